/*
 * Callback contract for a method click; DecisionMakingFragment implements it with an empty body.
 */
package com.jalvovel.milady.feature.content

interface DecisionMakingEventListener {
     fun onMethodClick()
}
