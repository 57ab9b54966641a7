/*
 * Supplies RegisterFragment's injected fields at its first onAttach. It takes the component from
 * the manager, casts it to RegisterFragment_GeneratedInjector and passes this fragment, cast to
 * RegisterFragment. The injected flag stays true afterwards, so later attaches leave the fields as
 * they are.
 */
package com.jalvovel.milady.feature.authentication.register;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Superclass of RegisterFragment, written as Hilt's Gradle plugin would make it.
 * Fills the fragment's injected fields in onAttach; its viewModels() go through Hilt's factory.
 */
public abstract class Hilt_RegisterFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Single source for generatedComponent(); it is tied to this fragment instance.
   */
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      // Raised before injecting, so a repeated onAttach on the same instance skips injection.
      injected = true;
      ((RegisterFragment_GeneratedInjector) generatedComponent()).injectRegisterFragment((RegisterFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super goes in as the delegate, so it is still reachable.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
