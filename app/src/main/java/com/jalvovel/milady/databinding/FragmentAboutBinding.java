/*
 * Binds the fragment_about layout, whose ConstraintLayout root is exposed both through getRoot and
 * as fragmentAboutus, together with the tvAboutUsContent text view. inflate produces the tree and
 * calls bind, and bind builds a binding only when the text view is found.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root itself here instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout fragmentAboutus;

  @NonNull
  public final TextView tvAboutUsContent;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAboutus, @NonNull TextView tvAboutUsContent) {
    this.rootView = rootView;
    this.fragmentAboutus = fragmentAboutus;
    this.tvAboutUsContent = tvAboutUsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself is taken by cast rather than looked up, and a root of any other type
      // throws ClassCastException here.
      ConstraintLayout fragmentAboutus = (ConstraintLayout) rootView;

      id = R.id.tvAboutUsContent;
      TextView tvAboutUsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsContent == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, fragmentAboutus,
          tvAboutUsContent);
    }
    // Only tvAboutUsContent can be missing, so id is always R.id.tvAboutUsContent when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
