/*
 * Holds no state of its own; it only forwards the walkthrough-watched flag to the injected
 * PreferenceStorage.
 */
package com.jalvovel.milady.feature.onboarding

import androidx.lifecycle.ViewModel
import com.jalvovel.milady.data.preference.PreferenceStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage
): ViewModel() {
    /**
     * Persists whether the walkthrough has been watched through preferenceStorage.
     */
    fun saveWatchedWalkThrough(isWatched: Boolean) {
       // Both onboarding buttons pass true here before navigating away.
       preferenceStorage.saveWalkThrough(isWatched)
    }
}
