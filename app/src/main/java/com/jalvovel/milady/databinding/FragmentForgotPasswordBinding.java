/*
 * Holds direct references to the ten views of the fragment_forgot_password layout, so callers can
 * reach them without their own id lookups. An instance comes only from bind, which both inflate
 * overloads reach after inflating the layout. bind finds every required child of the root, casts
 * the root to ScrollView and hands all of them to the private constructor. If any required view is
 * absent, no instance is built and a NullPointerException naming the missing id is thrown instead.
 * The references are final and are never reassigned after construction.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so that code working with any binding can still get the root through
 * getRoot.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind requires this root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelForgotPassword;

  @NonNull
  public final Button btnForgotPasswordEmail;

  @NonNull
  public final Button btnForgotPasswordMobileNo;

  @NonNull
  public final Button btnSubmitForgotPassword;

  @NonNull
  public final RelativeLayout forgotActionRelativeLayout;

  @NonNull
  public final TextInputEditText forgotPasswordEmail;

  @NonNull
  public final TextInputLayout forgotPasswordEmailLayout;

  @NonNull
  public final TextInputEditText forgotPasswordPhoneNo;

  @NonNull
  public final TextInputLayout forgotPasswordPhoneNoLayout;

  @NonNull
  public final ContentLoadingProgressBar forgotProgress;

  /**
   * Private, so bind is the only way to build one, and every field is known to be non-null once
   * construction returns.
   */
  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancelForgotPassword, @NonNull Button btnForgotPasswordEmail,
      @NonNull Button btnForgotPasswordMobileNo, @NonNull Button btnSubmitForgotPassword,
      @NonNull RelativeLayout forgotActionRelativeLayout,
      @NonNull TextInputEditText forgotPasswordEmail,
      @NonNull TextInputLayout forgotPasswordEmailLayout,
      @NonNull TextInputEditText forgotPasswordPhoneNo,
      @NonNull TextInputLayout forgotPasswordPhoneNoLayout,
      @NonNull ContentLoadingProgressBar forgotProgress) {
    this.rootView = rootView;
    this.btnCancelForgotPassword = btnCancelForgotPassword;
    this.btnForgotPasswordEmail = btnForgotPasswordEmail;
    this.btnForgotPasswordMobileNo = btnForgotPasswordMobileNo;
    this.btnSubmitForgotPassword = btnSubmitForgotPassword;
    this.forgotActionRelativeLayout = forgotActionRelativeLayout;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordEmailLayout = forgotPasswordEmailLayout;
    this.forgotPasswordPhoneNo = forgotPasswordPhoneNo;
    this.forgotPasswordPhoneNoLayout = forgotPasswordPhoneNoLayout;
    this.forgotProgress = forgotProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent is still used to create layout
    // params, and the attach is done by hand below so the inflater returns the inflated ScrollView
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that holds the ten ids, not only one made by inflate, but
   * the root itself must be a ScrollView or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id still holds the one not
      // found; the order of these steps decides which id is reported when several are missing.
      id = R.id.btnCancelForgotPassword;
      Button btnCancelForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnForgotPasswordEmail;
      Button btnForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.btnForgotPasswordMobileNo;
      Button btnForgotPasswordMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasswordMobileNo == null) {
        break missingId;
      }

      id = R.id.btnSubmitForgotPassword;
      Button btnSubmitForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForgotPassword == null) {
        break missingId;
      }

      id = R.id.forgotActionRelativeLayout;
      RelativeLayout forgotActionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotActionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmail;
      TextInputEditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmailLayout;
      TextInputLayout forgotPasswordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordPhoneNo;
      TextInputEditText forgotPasswordPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordPhoneNo == null) {
        break missingId;
      }

      id = R.id.forgotPasswordPhoneNoLayout;
      TextInputLayout forgotPasswordPhoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordPhoneNoLayout == null) {
        break missingId;
      }

      id = R.id.forgotProgress;
      ContentLoadingProgressBar forgotProgress = ViewBindings.findChildViewById(rootView, id);
      if (forgotProgress == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast comes last, so a missing child is
      // reported before a wrong root type.
      return new FragmentForgotPasswordBinding((ScrollView) rootView, btnCancelForgotPassword,
          btnForgotPasswordEmail, btnForgotPasswordMobileNo, btnSubmitForgotPassword,
          forgotActionRelativeLayout, forgotPasswordEmail, forgotPasswordEmailLayout,
          forgotPasswordPhoneNo, forgotPasswordPhoneNoLayout, forgotProgress);
    }
    // Turns the numeric id into its full package:type/entry resource name, for example one ending
    // in id/forgotProgress when the progress bar is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
