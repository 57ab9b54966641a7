/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView, a progress bar and a
 * group of error views. Callers either inflate the layout or pass an existing root to bind. bind
 * resolves all six children by ID before constructing the object. The references then stay fixed,
 * and showing or hiding the list, the progress bar or the error parts is left to the code holding
 * the binding.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentLibraryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorRetry;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView errorView;

  @NonNull
  public final ProgressBar pbLibraryStatus;

  @NonNull
  public final RecyclerView rvLibraryItem;

  /**
   * Only bind calls this, and only after each child has been found, so every field refers to a
   * real view in the same inflated tree.
   */
  private FragmentLibraryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorRetry,
      @NonNull TextView errorText, @NonNull ImageView errorView,
      @NonNull ProgressBar pbLibraryStatus, @NonNull RecyclerView rvLibraryItem) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorRetry = errorRetry;
    this.errorText = errorText;
    this.errorView = errorView;
    this.pbLibraryStatus = pbLibraryStatus;
    this.rvLibraryItem = rvLibraryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, leaving the root without container layout params until the caller
   * adds it to one.
   */
  @NonNull
  public static FragmentLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind receives the layout's own top view. Attaching
    // happens afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups start with the error views and end with the list. If both the error container
      // and the list were missing, only the error container would be reported, because it is tried
      // first.
      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view;
      ImageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pbLibraryStatus;
      ProgressBar pbLibraryStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbLibraryStatus == null) {
        break missingId;
      }

      id = R.id.rv_library_item;
      RecyclerView rvLibraryItem = ViewBindings.findChildViewById(rootView, id);
      if (rvLibraryItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with a
      // ClassCastException after all six lookups succeed.
      return new FragmentLibraryItemBinding((ConstraintLayout) rootView, errorContainer, errorRetry,
          errorText, errorView, pbLibraryStatus, rvLibraryItem);
    }
    // The failure is reported with the ID's full resource name, which ends in id/rv_library_item
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
