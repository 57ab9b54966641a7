/*
 * Gives ReinjectionCheckListFragment its injected fields and a Hilt-backed default
 * ViewModelProvider.Factory. Injection runs inside onAttach, after super.onAttach, through the
 * component that componentManager returns for this fragment, cast to the fragment's injector
 * interface. The injected flag is set before the inject call, so later attaches of the same
 * instance do not inject again.
 */
package com.jalvovel.milady.feature.library.tools;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Superclass of ReinjectionCheckListFragment, written as Hilt's Gradle plugin would make it.
 * Fills the fragment's injected fields in onAttach; its viewModels() go through Hilt's factory.
 */
public abstract class Hilt_ReinjectionCheckListFragment extends Fragment implements GeneratedComponentManager<Object> {
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);
  /**
   * Kept per instance, so each new fragment instance is injected on its own first attach.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((ReinjectionCheckListFragment_GeneratedInjector) generatedComponent()).injectReinjectionCheckListFragment((ReinjectionCheckListFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's default factory is passed to Hilt's factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
