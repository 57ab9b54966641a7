package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Holds the five ID'd views of R.layout.fragment_otp under a ScrollView root: the OTP prefix, the
 * code entry, its progress bar and the two buttons. bind creates an instance only when all five are
 * found.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRequestOTP;

  @NonNull
  public final ProgressBar otpLoading;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvOtpPrefix;

  private FragmentOtpBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnRequestOTP, @NonNull ProgressBar otpLoading, @NonNull OtpTextView otpView,
      @NonNull TextView tvOtpPrefix) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRequestOTP = btnRequestOTP;
    this.otpLoading = otpLoading;
    this.otpView = otpView;
    this.tvOtpPrefix = tvOtpPrefix;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind receives the layout root instead of the
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // After a break, id names the first missing view in the order btnCancel, btnRequestOTP,
    // otpLoading, otpView, tvOtpPrefix.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRequestOTP;
      Button btnRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOTP == null) {
        break missingId;
      }

      id = R.id.otpLoading;
      ProgressBar otpLoading = ViewBindings.findChildViewById(rootView, id);
      if (otpLoading == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvOtpPrefix;
      TextView tvOtpPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpPrefix == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, even though every view
      // was found.
      return new FragmentOtpBinding((ScrollView) rootView, btnCancel, btnRequestOTP, otpLoading,
          otpView, tvOtpPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
