package com.jalvovel.milady.common.validator

/**
 * A screen that wants Back first. The host activity calls onBackPressed and does its own Back only
 * when this returns false.
 */
interface BackPressAwareComponent {
    fun onBackPressed(): Boolean
}
