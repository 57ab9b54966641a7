/*
 * Registers OnBoardingViewModel in the ViewModel map under its own class key and binds
 * ViewModelFactory as the ViewModelProvider.Factory, so requesting the factory yields one that can
 * construct OnBoardingViewModel.
 */
package com.jalvovel.milady.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalvovel.milady.feature.onboarding.OnBoardingViewModel

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
abstract class ViewModelModule {
    /**
     * Each new ViewModel needs an entry like this one, or the factory throws Unknown model class
     * for it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingViewModel::class)
    abstract fun bindOnBoardingViewModel(viewModel: OnBoardingViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory):ViewModelProvider.Factory

}
