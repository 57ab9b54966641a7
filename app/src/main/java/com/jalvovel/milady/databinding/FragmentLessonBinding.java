/*
 * Gives typed access to the lesson screen's views. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or hand an inflated root to bind
 * directly. bind checks all views first and only then calls the private constructor, so every
 * public field of a returned binding refers to a real view. Nothing else is stored; the binding
 * points into the single view tree it was bound to.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the eleven ID'd views of R.layout.fragment_lesson under a RelativeLayout root: the
 * scrolling lesson page with its texts, timer, completion mark and WebView, the not-found text, the
 * progress bar and the back and next buttons. bind creates an instance only when all eleven are
 * found.
 */
public final class FragmentLessonBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; callers reach it only through getRoot, which is
   * the view to attach or return from a fragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final ImageView ivLessonCompleted;

  @NonNull
  public final ProgressBar pbLessonLoading;

  @NonNull
  public final ScrollView svLessonScrollView;

  @NonNull
  public final TextView tvLessonCount;

  @NonNull
  public final TextView tvLessonDescription;

  @NonNull
  public final TextView tvLessonNotFound;

  @NonNull
  public final TextView tvLessonTimer;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final WebView wvLessonWebView;

  /**
   * Only bind calls this, and it passes only views it has already found, so no field is ever null.
   */
  private FragmentLessonBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ImageView ivLessonCompleted, @NonNull ProgressBar pbLessonLoading,
      @NonNull ScrollView svLessonScrollView, @NonNull TextView tvLessonCount,
      @NonNull TextView tvLessonDescription, @NonNull TextView tvLessonNotFound,
      @NonNull TextView tvLessonTimer, @NonNull TextView tvLessonTitle,
      @NonNull WebView wvLessonWebView) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.ivLessonCompleted = ivLessonCompleted;
    this.pbLessonLoading = pbLessonLoading;
    this.svLessonScrollView = svLessonScrollView;
    this.tvLessonCount = tvLessonCount;
    this.tvLessonDescription = tvLessonDescription;
    this.tvLessonNotFound = tvLessonNotFound;
    this.tvLessonTimer = tvLessonTimer;
    this.tvLessonTitle = tvLessonTitle;
    this.wvLessonWebView = wvLessonWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's own layout attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks to attach; the parent only supplies
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view throws even after the
    // root was added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field-name order, so after a break id names the first missing view in that
    // order.
    missingId: {
      id = R.id.fabBack;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.ivLessonCompleted;
      ImageView ivLessonCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonCompleted == null) {
        break missingId;
      }

      id = R.id.pbLessonLoading;
      ProgressBar pbLessonLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLessonLoading == null) {
        break missingId;
      }

      id = R.id.svLessonScrollView;
      ScrollView svLessonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svLessonScrollView == null) {
        break missingId;
      }

      id = R.id.tvLessonCount;
      TextView tvLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonCount == null) {
        break missingId;
      }

      id = R.id.tvLessonDescription;
      TextView tvLessonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDescription == null) {
        break missingId;
      }

      id = R.id.tvLessonNotFound;
      TextView tvLessonNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNotFound == null) {
        break missingId;
      }

      id = R.id.tvLessonTimer;
      TextView tvLessonTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTimer == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eleven views were found.
      id = R.id.wvLessonWebView;
      WebView wvLessonWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvLessonWebView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even though every
      // view was found.
      return new FragmentLessonBinding((RelativeLayout) rootView, fabBack, fabNext,
          ivLessonCompleted, pbLessonLoading, svLessonScrollView, tvLessonCount,
          tvLessonDescription, tvLessonNotFound, tvLessonTimer, tvLessonTitle, wvLessonWebView);
    }
    // Only the first missing view in lookup order is named. If both fabNext and wvLessonWebView
    // are absent, the message names only com.jalvovel.milady:id/fabNext, because the fabNext
    // lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the full resource name, for example "Missing required
    // view with ID: com.jalvovel.milady:id/tvLessonTimer" when only the timer text is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
