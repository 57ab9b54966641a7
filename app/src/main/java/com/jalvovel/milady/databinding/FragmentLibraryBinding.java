/*
 * Holds typed references to a layout whose ConstraintLayout root contains a tab strip, a
 * ViewPager2 and a LinearLayout. inflate loads the layout and defers to bind. bind looks up each
 * child by ID and either builds the object or throws, naming the first child it could not find.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvovel.milady.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 libraryPager;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Reached only from bind after all three lookups have succeeded, so none of the fields is ever
   * null.
   */
  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 libraryPager, @NonNull TabLayout libraryTabLayout,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.libraryPager = libraryPager;
    this.libraryTabLayout = libraryTabLayout;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params derived from
    // the parent but still returns the root itself; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run pager, then tab layout, then linear layout. On a null result the break skips
    // the constructor, and id still names the view that failed.
    missingId: {
      id = R.id.libraryPager;
      ViewPager2 libraryPager = ViewBindings.findChildViewById(rootView, id);
      if (libraryPager == null) {
        break missingId;
      }

      id = R.id.libraryTabLayout;
      TabLayout libraryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a ConstraintLayout, even when all the
      // children exist.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, libraryPager, libraryTabLayout,
          linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
