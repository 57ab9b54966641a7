/*
 * Returns view-model creation extras for a fragment: the producer passed in is used when present,
 * otherwise the hosting activity's default extras.
 */
package com.jalvovel.milady.feature.training

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
