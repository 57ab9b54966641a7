/*
 * Binds the fragment_favorite layout. inflate builds the tree from the layout resource and passes
 * its root to bind, which looks up two text views, a ContentLoadingProgressBar and a RecyclerView
 * by ID and hands them, with the ConstraintLayout root, to the private constructor. The four views
 * become public final fields, and getRoot returns the root exactly as passed to bind. If any
 * lookup fails, bind throws with the resource name of the first missing ID instead of building the
 * binding.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteEmpty;

  @NonNull
  public final ContentLoadingProgressBar favoriteProgressBar;

  @NonNull
  public final TextView favoriteTitle;

  @NonNull
  public final RecyclerView rvFavoritePost;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteEmpty, @NonNull ContentLoadingProgressBar favoriteProgressBar,
      @NonNull TextView favoriteTitle, @NonNull RecyclerView rvFavoritePost) {
    this.rootView = rootView;
    this.favoriteEmpty = favoriteEmpty;
    this.favoriteProgressBar = favoriteProgressBar;
    this.favoriteTitle = favoriteTitle;
    this.rvFavoritePost = rvFavoritePost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from the
    // parent's layout params while keeping the inflated root as the return value. Attaching
    // happens only in the next step, and only when requested.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. If favoriteEmpty is found but
      // favoriteProgressBar is missing, id stays at R.id.favoriteProgressBar and the remaining
      // lookups are skipped.
      id = R.id.favoriteEmpty;
      TextView favoriteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (favoriteEmpty == null) {
        break missingId;
      }

      id = R.id.favoriteProgressBar;
      ContentLoadingProgressBar favoriteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteProgressBar == null) {
        break missingId;
      }

      id = R.id.favoriteTitle;
      TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.rvFavoritePost;
      RecyclerView rvFavoritePost = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoritePost == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a ConstraintLayout surfaces
      // as ClassCastException only when every child exists.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, favoriteEmpty,
          favoriteProgressBar, favoriteTitle, rvFavoritePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
