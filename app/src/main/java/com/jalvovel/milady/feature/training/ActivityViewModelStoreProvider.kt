/*
 * Returns the hosting activity's view-model store, so view models obtained through it live as long
 * as that activity.
 */
package com.jalvovel.milady.feature.training

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
