/*
 * Inflates the fragment_reset_password layout and exposes six of its child views as final typed
 * fields: two TextInputEditText fields, two TextInputLayouts, a Button and a
 * ContentLoadingProgressBar. Both inflate overloads pass through bind, which finds each child by
 * id in declaration order. It calls the private constructor only when all six are present;
 * otherwise it throws a NullPointerException naming the first missing id. The root ScrollView is
 * kept privately and is reached through getRoot.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final TextInputEditText resetPassword;

  @NonNull
  public final TextInputEditText resetPasswordConfirm;

  @NonNull
  public final TextInputLayout resetPasswordConfirmTextInputLayout;

  @NonNull
  public final TextInputLayout resetPasswordTextInputLayout;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check;
   * arguments are positional and must stay in step with the call in bind.
   */
  private FragmentResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnResetPassword, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull TextInputEditText resetPassword, @NonNull TextInputEditText resetPasswordConfirm,
      @NonNull TextInputLayout resetPasswordConfirmTextInputLayout,
      @NonNull TextInputLayout resetPasswordTextInputLayout) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.loadingBar = loadingBar;
    this.resetPassword = resetPassword;
    this.resetPasswordConfirm = resetPasswordConfirm;
    this.resetPasswordConfirmTextInputLayout = resetPasswordConfirmTextInputLayout;
    this.resetPasswordTextInputLayout = resetPasswordTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to its container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the parent only supplies layout parameters, and
   * attaching happens through the explicit addView below, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root is checked by bind, so a layout lacking one of the six ids fails here.
    return bind(root);
  }

  /**
   * Lookups search below the root, and the root itself must be a ScrollView, because it is cast
   * when the binding is constructed.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks here to the error path with id naming it. For example, a missing
    // loadingBar leaves id at R.id.loadingBar, and the four later lookups are skipped.
    missingId: {
      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      TextInputEditText resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.resetPasswordConfirm;
      TextInputEditText resetPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.resetPasswordConfirmTextInputLayout;
      TextInputLayout resetPasswordConfirmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordTextInputLayout;
      TextInputLayout resetPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentResetPasswordBinding((ScrollView) rootView, btnResetPassword, loadingBar,
          resetPassword, resetPasswordConfirm, resetPasswordConfirmTextInputLayout,
          resetPasswordTextInputLayout);
    }
    // Turns the numeric id into its package:type/entry resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
