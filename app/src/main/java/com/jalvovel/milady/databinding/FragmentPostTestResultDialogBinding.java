/*
 * Binds the fragment_post_test_result_dialog layout: a FrameLayout root holding an ImageView and a
 * CardView found by id. Either inflate overload ends in bind. bind builds the object only if both
 * views exist; otherwise it throws a NullPointerException naming the first missing id, checking
 * ivExitVideo before llObjectiveLayout.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentPostTestResultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExitVideo;

  @NonNull
  public final CardView llObjectiveLayout;

  private FragmentPostTestResultDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivExitVideo, @NonNull CardView llObjectiveLayout) {
    this.rootView = rootView;
    this.ivExitVideo = ivExitVideo;
    this.llObjectiveLayout = llObjectiveLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostTestResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostTestResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it after an
    // inflation that does not attach.
    View root = inflater.inflate(R.layout.fragment_post_test_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostTestResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExitVideo;
      ImageView ivExitVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivExitVideo == null) {
        break missingId;
      }

      id = R.id.llObjectiveLayout;
      CardView llObjectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (llObjectiveLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a FrameLayout. It runs only after
      // both lookups have succeeded.
      return new FragmentPostTestResultDialogBinding((FrameLayout) rootView, ivExitVideo,
          llObjectiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
