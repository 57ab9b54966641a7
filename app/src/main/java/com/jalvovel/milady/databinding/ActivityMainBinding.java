/*
 * Binds the activity_main layout: a ConstraintLayout holding the toolbar with a logo and title
 * text, the navigation host container and a bottom navigation bar. The inflate overloads produce
 * the view tree and pass it to bind. bind resolves all five children in a fixed order and either
 * returns a binding with every field non-null or throws on the first missing one. Callers get the
 * tree's top view back through getRoot.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbarMain;

  @NonNull
  public final TextView tvBarTitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbarMain,
      @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.toolbarMain = toolbarMain;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; the manual addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides the report: if both ivLogo and nav_view are missing, only ivLogo's id
      // reaches the exception.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      MaterialToolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the cast still needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivLogo,
          navHostFragmentActivityMain, navView, toolbarMain, tvBarTitle);
    }
    // Gives the id's full resource name, e.g. "com.jalvovel.milady:id/nav_view", so the failure
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached if getResourceName resolved the id; an id absent from the view's resources
    // makes that call throw Resources.NotFoundException first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
