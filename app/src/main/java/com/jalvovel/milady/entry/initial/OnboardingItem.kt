/*
 * Holds the drawable and string resource ids that SliderAdapter shows on one slider page.
 */
package com.jalvovel.milady.entry.initial

data class OnboardingItem(

    val onboardingImage: Int, val title: Int

)
