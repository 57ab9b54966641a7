/*
 * Binds a layout whose NestedScrollView root holds a RecyclerView and a linear progress indicator.
 * inflate loads it and calls bind. bind finds both children by ID in order and constructs the
 * object, or throws with the name of the first child it could not find.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearProgressIndicator pbNotificationLoading;

  @NonNull
  public final RecyclerView rvNotificationView;

  /**
   * Called only from bind after both lookups succeed, so both public fields are non-null.
   */
  private FragmentNotificationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearProgressIndicator pbNotificationLoading,
      @NonNull RecyclerView rvNotificationView) {
    this.rootView = rootView;
    this.pbNotificationLoading = pbNotificationLoading;
    this.rvNotificationView = rvNotificationView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from the
    // parent while still returning the root itself, which bind needs; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The progress indicator is tried first, so if both children were missing the message would
    // name pbNotificationLoading.
    missingId: {
      id = R.id.pbNotificationLoading;
      LinearProgressIndicator pbNotificationLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbNotificationLoading == null) {
        break missingId;
      }

      id = R.id.rvNotificationView;
      RecyclerView rvNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a NestedScrollView.
      return new FragmentNotificationBinding((NestedScrollView) rootView, pbNotificationLoading,
          rvNotificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
