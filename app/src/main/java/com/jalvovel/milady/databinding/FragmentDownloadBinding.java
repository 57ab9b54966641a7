/*
 * Wraps the fragment_download layout, whose FrameLayout root is the only view this binding
 * exposes. inflate builds the tree and passes the root to bind, which checks it for null and wraps
 * it without any child lookups.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvovel.milady.R;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDownloadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the @NonNull annotation, since the annotation is not
    // enforced at run time. The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDownloadBinding((FrameLayout) rootView);
  }
}
