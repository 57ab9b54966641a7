/*
 * Binds a layout whose ConstraintLayout root contains a ProgressBar and a WebView, giving callers
 * typed references to both. Either inflate overload leads to bind. bind looks up the progress bar
 * first and then the web view, and throws a NullPointerException naming the first of them that is
 * missing.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentWhowheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar whoWheelLoadingBar;

  @NonNull
  public final WebView wvWhoWheel;

  private FragmentWhowheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar whoWheelLoadingBar, @NonNull WebView wvWhoWheel) {
    this.rootView = rootView;
    this.whoWheelLoadingBar = whoWheelLoadingBar;
    this.wvWhoWheel = wvWhoWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhowheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhowheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root rather than the
    // parent; a non-null parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_whowheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhowheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found, for example R.id.wvWhoWheel when only the WebView is absent.
    missingId: {
      id = R.id.whoWheelLoadingBar;
      ProgressBar whoWheelLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (whoWheelLoadingBar == null) {
        break missingId;
      }

      id = R.id.wvWhoWheel;
      WebView wvWhoWheel = ViewBindings.findChildViewById(rootView, id);
      if (wvWhoWheel == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both children were found.
      return new FragmentWhowheelBinding((ConstraintLayout) rootView, whoWheelLoadingBar,
          wvWhoWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
