/*
 * Declares three callbacks with no arguments and no results for an implementer to handle.
 */
package com.jalvovel.milady.feature.training

interface TrainingEventListener {
    fun isPretestTaken()
    fun goLecture()
    fun goPretest()
}
