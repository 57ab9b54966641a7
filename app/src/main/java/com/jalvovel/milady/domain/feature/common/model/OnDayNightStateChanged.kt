/*
 * Callback for an applied theme state, encoded as DAY (1) or NIGHT (2).
 */
package com.jalvovel.milady.domain.feature.common.model

interface OnDayNightStateChanged {
    fun onDayNightApplied(state : Int)

    companion object {
        const val DAY: Int = 1
        const val NIGHT: Int = 2
    }
}
