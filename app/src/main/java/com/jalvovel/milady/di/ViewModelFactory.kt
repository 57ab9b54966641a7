/*
 * Creates ViewModels from a Dagger multibound map of class to Provider, so each ViewModel receives
 * its injected constructor arguments.
 */
package com.jalvovel.milady.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // An exact class match is tried first; otherwise the loop takes the first registered key
         // that is the requested class or a subclass of it, so asking for ViewModel itself matches
         // whichever entry iterates first.
         var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) { // loop through the allowable keys (aka allowed classes)
             // find the first that matches
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class: $modelClass")
        }
        try {
            // The cast is unchecked; any exception thrown while the provider builds the instance
            // is rethrown wrapped in a RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
