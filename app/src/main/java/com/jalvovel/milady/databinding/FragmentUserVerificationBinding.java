/*
 * Wraps the verification screen layout, whose root is a ScrollView, in an object holding typed,
 * non-null references to eighteen views, one of which is the root ScrollView itself. Callers get
 * an instance from either inflate overload, which both end in bind, or by calling bind directly on
 * a tree that is already inflated. bind resolves every view by ID before it constructs anything,
 * so an instance exists only when the whole set was found. A single absent ID aborts with a
 * NullPointerException naming that ID. The fields are final and assigned once, so the references
 * stay fixed for the life of the binding.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputLayout;

import in.aabhasjindal.otptextview.OtpTextView;

public final class FragmentUserVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * the public scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoBackLogin;

  @NonNull
  public final Button btnGoBackVerificationEntry;

  @NonNull
  public final Button btnSendOTPCode;

  @NonNull
  public final LinearLayout llRegisterPhoneLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final OtpTextView registerOTPView;

  @NonNull
  public final RelativeLayout requestVerificationRelativeLayout;

  /**
   * Not a separate child: bind passes the root view here as well, so scrollView and getRoot() are
   * one object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sentOTPMessage;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextInputLayout tfEmailLayout;

  @NonNull
  public final TextInputLayout tfPhoneLayout;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final AppCompatEditText txtRegisterEmail;

  @NonNull
  public final AppCompatEditText txtRegisterPhoneNo;

  @NonNull
  public final TextView verifyInstructionTextView;

  @NonNull
  public final RelativeLayout verifyOTPCodeRelativeLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentUserVerificationBinding(@NonNull ScrollView rootView, @NonNull Button btnGoBackLogin,
      @NonNull Button btnGoBackVerificationEntry, @NonNull Button btnSendOTPCode,
      @NonNull LinearLayout llRegisterPhoneLayout, @NonNull ContentLoadingProgressBar loadingBar,
      @NonNull LinearLayout otpContainer, @NonNull OtpTextView registerOTPView,
      @NonNull RelativeLayout requestVerificationRelativeLayout, @NonNull ScrollView scrollView,
      @NonNull TextView sentOTPMessage, @NonNull TextView signUp, @NonNull TextInputLayout tfEmailLayout,
      @NonNull TextInputLayout tfPhoneLayout, @NonNull TextView tvPrefix,
      @NonNull AppCompatEditText txtRegisterEmail, @NonNull AppCompatEditText txtRegisterPhoneNo,
      @NonNull TextView verifyInstructionTextView,
      @NonNull RelativeLayout verifyOTPCodeRelativeLayout) {
    this.rootView = rootView;
    this.btnGoBackLogin = btnGoBackLogin;
    this.btnGoBackVerificationEntry = btnGoBackVerificationEntry;
    this.btnSendOTPCode = btnSendOTPCode;
    this.llRegisterPhoneLayout = llRegisterPhoneLayout;
    this.loadingBar = loadingBar;
    this.otpContainer = otpContainer;
    this.registerOTPView = registerOTPView;
    this.requestVerificationRelativeLayout = requestVerificationRelativeLayout;
    this.scrollView = scrollView;
    this.sentOTPMessage = sentOTPMessage;
    this.signUp = signUp;
    this.tfEmailLayout = tfEmailLayout;
    this.tfPhoneLayout = tfPhoneLayout;
    this.tvPrefix = tvPrefix;
    this.txtRegisterEmail = txtRegisterEmail;
    this.txtRegisterPhoneNo = txtRegisterPhoneNo;
    this.verifyInstructionTextView = verifyInstructionTextView;
    this.verifyOTPCodeRelativeLayout = verifyOTPCodeRelativeLayout;
  }

  /**
   * Declared to return ScrollView rather than View, so callers can use ScrollView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need LayoutParams from a container are
   * not applied to the returned view.
   */
  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. A non-null parent
    // still supplies LayoutParams for the root. Attaching separately below keeps the returned view
    // as this layout's ScrollView, because an inflater call that attaches returns the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_user_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree, not only one from inflate, as long as its root is a ScrollView and seventeen
   * descendant IDs resolve to views of the declared types. A view of another type fails with
   * ClassCastException at the assignment, because the lookup's return type is inferred from the
   * variable.
   */
  @NonNull
  public static FragmentUserVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the error
    // code. id is set before every lookup, so after a break it still holds the ID that failed. If
    // two IDs are missing, the one checked first is reported; for example, btnGoBackLogin is
    // reported before loadingBar.
    missingId: {
      id = R.id.btnGoBackLogin;
      Button btnGoBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackLogin == null) {
        break missingId;
      }

      id = R.id.btnGoBackVerificationEntry;
      Button btnGoBackVerificationEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackVerificationEntry == null) {
        break missingId;
      }

      id = R.id.btnSendOTPCode;
      Button btnSendOTPCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTPCode == null) {
        break missingId;
      }

      id = R.id.llRegisterPhoneLayout;
      LinearLayout llRegisterPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterPhoneLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The field name is the camel-case form of the layout ID (otp_container to otpContainer), as
      // also for sign_up and tv_prefix below.
      id = R.id.otp_container;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.registerOTPView;
      OtpTextView registerOTPView = ViewBindings.findChildViewById(rootView, id);
      if (registerOTPView == null) {
        break missingId;
      }

      id = R.id.requestVerificationRelativeLayout;
      RelativeLayout requestVerificationRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestVerificationRelativeLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here because this view is the root itself. The cast
      // throws ClassCastException if the root has another type. id is not set at this step, so
      // this step is never the one reported as missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.sentOTPMessage;
      TextView sentOTPMessage = ViewBindings.findChildViewById(rootView, id);
      if (sentOTPMessage == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.tfEmailLayout;
      TextInputLayout tfEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfEmailLayout == null) {
        break missingId;
      }

      id = R.id.tfPhoneLayout;
      TextInputLayout tfPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tfPhoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.txtRegisterEmail;
      AppCompatEditText txtRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.txtRegisterPhoneNo;
      AppCompatEditText txtRegisterPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterPhoneNo == null) {
        break missingId;
      }

      id = R.id.verifyInstructionTextView;
      TextView verifyInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (verifyInstructionTextView == null) {
        break missingId;
      }

      id = R.id.verifyOTPCodeRelativeLayout;
      RelativeLayout verifyOTPCodeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyOTPCodeRelativeLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root is cast again and also
      // passed as scrollView, so both fields point at the same object.
      return new FragmentUserVerificationBinding((ScrollView) rootView, btnGoBackLogin,
          btnGoBackVerificationEntry, btnSendOTPCode, llRegisterPhoneLayout, loadingBar,
          otpContainer, registerOTPView, requestVerificationRelativeLayout, scrollView,
          sentOTPMessage, signUp, tfEmailLayout, tfPhoneLayout, tvPrefix, txtRegisterEmail,
          txtRegisterPhoneNo, verifyInstructionTextView, verifyOTPCodeRelativeLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, giving a message such as
    // "Missing required view with ID: package:id/tfPhoneLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, so the @NonNull fields are
    // never left holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
