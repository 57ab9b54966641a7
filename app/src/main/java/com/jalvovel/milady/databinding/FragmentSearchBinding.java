/*
 * Inflates the fragment_search layout and binds three children under a ConstraintLayout root: an
 * EditText, a ContentLoadingProgressBar and a RecyclerView. Both inflate overloads end in bind,
 * which checks the ids in field order. It either builds the binding with all three views present
 * or throws a NullPointerException naming the first absent id.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ContentLoadingProgressBar paginationProgressBar;

  @NonNull
  public final RecyclerView rvSearchPost;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ContentLoadingProgressBar paginationProgressBar,
      @NonNull RecyclerView rvSearchPost) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.paginationProgressBar = paginationProgressBar;
    this.rvSearchPost = rvSearchPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters through the inflater; attaching is a separate addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if etSearch exists but paginationProgressBar does not, id is left at
    // R.id.paginationProgressBar, and rvSearchPost is never looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ContentLoadingProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchPost;
      RecyclerView rvSearchPost = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, paginationProgressBar,
          rvSearchPost);
    }
    // Resolves the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
