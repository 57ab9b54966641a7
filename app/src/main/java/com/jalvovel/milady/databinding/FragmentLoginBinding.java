/*
 * Binds a scrolling form layout whose ScrollView root holds text inputs with their wrapping
 * layouts, several buttons and text links, a switch, a version label and a content-loading
 * progress bar. inflate loads the layout and passes its root to bind. bind resolves all seventeen
 * children by ID, one after another, and constructs the binding only when every one is present.
 * Any absent child stops the lookups and raises an exception naming that child; otherwise the
 * object holds fixed references for the caller to wire up.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly as its layout ID R.id.ForgotPasswordLink, capital letter included, whereas
   * loginProgress is filled from R.id.login_progress.
   */
  @NonNull
  public final TextView ForgotPasswordLink;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginEmail;

  @NonNull
  public final Button btnLoginMobileNo;

  /**
   * Typed as TextView, as is btnTestRegister; bind looks both up under that type, so only TextView
   * methods are available on them.
   */
  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TextView btnTestRegister;

  @NonNull
  public final SwitchCompat darkModeSwitchCompact;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Each text input has one field for the edit text and another for its wrapping TextInputLayout;
   * the edit text holds the entered text, while the wrapper is where hints and error messages are
   * set.
   */
  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputLayout loginEmailLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final TextInputEditText loginPhoneNo;

  @NonNull
  public final TextInputLayout loginPhoneNoLayout;

  /**
   * A ContentLoadingProgressBar rather than a plain ProgressBar: its show and hide calls apply a
   * minimum delay and a minimum display time, so a very short load may never make it appear.
   */
  @NonNull
  public final ContentLoadingProgressBar loginProgress;

  /**
   * Private; bind is the only caller and passes all seventeen views only after each lookup has
   * succeeded, so none of the public fields is null.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView ForgotPasswordLink, @NonNull TextView appVersion, @NonNull Button btnLogin,
      @NonNull Button btnLoginEmail, @NonNull Button btnLoginMobileNo, @NonNull TextView btnSignUp,
      @NonNull TextView btnTestRegister, @NonNull SwitchCompat darkModeSwitchCompact,
      @NonNull LinearLayout linearLayout, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputLayout loginEmailLayout, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText loginPassword,
      @NonNull TextInputLayout loginPasswordLayout,
      @NonNull TextInputEditText loginPhoneNo, @NonNull TextInputLayout loginPhoneNoLayout,
      @NonNull ContentLoadingProgressBar loginProgress) {
    this.rootView = rootView;
    this.ForgotPasswordLink = ForgotPasswordLink;
    this.appVersion = appVersion;
    this.btnLogin = btnLogin;
    this.btnLoginEmail = btnLoginEmail;
    this.btnLoginMobileNo = btnLoginMobileNo;
    this.btnSignUp = btnSignUp;
    this.btnTestRegister = btnTestRegister;
    this.darkModeSwitchCompact = darkModeSwitchCompact;
    this.linearLayout = linearLayout;
    this.loginEmail = loginEmail;
    this.loginEmailLayout = loginEmailLayout;
    this.loginLayout = loginLayout;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginPhoneNo = loginPhoneNo;
    this.loginPhoneNoLayout = loginPhoneNoLayout;
    this.loginProgress = loginProgress;
  }

  /**
   * Returns the ScrollView type instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root then carries no parent-derived layout params until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, while attachToRoot stays false so
    // that the inflater returns the root itself for bind; with attachToParent true the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this labeled block, and each stores its ID in id before
    // searching, so a break leaves id pointing at the one that failed.
    missingId: {
      id = R.id.ForgotPasswordLink;
      TextView ForgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginEmail;
      Button btnLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginEmail == null) {
        break missingId;
      }

      id = R.id.btnLoginMobileNo;
      Button btnLoginMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMobileNo == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnTestRegister;
      TextView btnTestRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRegister == null) {
        break missingId;
      }

      id = R.id.darkModeSwitchCompact;
      SwitchCompat darkModeSwitchCompact = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitchCompact == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      // Example: if the email input exists but its wrapping layout does not, the loginEmail lookup
      // passes and this one breaks with id set to R.id.loginEmailLayout. The six lookups after it
      // never run.
      id = R.id.loginEmailLayout;
      TextInputLayout loginEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLayout == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordLayout;
      TextInputLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginPhoneNo;
      TextInputEditText loginPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNo == null) {
        break missingId;
      }

      id = R.id.loginPhoneNoLayout;
      TextInputLayout loginPhoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNoLayout == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ContentLoadingProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      // The ScrollView cast is unconditional; a layout with a different root type fails here with
      // a ClassCastException rather than with the missing-view message.
      return new FragmentLoginBinding((ScrollView) rootView, ForgotPasswordLink, appVersion,
          btnLogin, btnLoginEmail, btnLoginMobileNo, btnSignUp, btnTestRegister,
          darkModeSwitchCompact, linearLayout, loginEmail, loginEmailLayout, loginLayout,
          loginPassword, loginPasswordLayout, loginPhoneNo, loginPhoneNoLayout, loginProgress);
    }
    // getResourceName turns the int ID into its package:id/name string, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
