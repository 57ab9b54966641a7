/*
 * Binds the fragment_certificate layout: a LinearLayout root with a download button, an image, a
 * progress bar and an info text. inflate creates the tree and hands its root to bind. bind
 * searches for each of the four children in order and builds the binding only when all exist;
 * otherwise it throws with the name of the first missing ID.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadCertificate;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final ProgressBar pbLoadingCertificate;

  @NonNull
  public final TextView tvCertificateInfo;

  /**
   * Reached only from bind once all four lookups succeed, so no field of a built binding is null.
   */
  private FragmentCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadCertificate, @NonNull ImageView ivCertificate,
      @NonNull ProgressBar pbLoadingCertificate, @NonNull TextView tvCertificateInfo) {
    this.rootView = rootView;
    this.btnDownloadCertificate = btnDownloadCertificate;
    this.ivCertificate = ivCertificate;
    this.pbLoadingCertificate = pbLoadingCertificate;
    this.tvCertificateInfo = tvCertificateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind works on. When
    // attachToParent is true the root is added to parent afterwards, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, a missing pbLoadingCertificate leaves id as R.id.pbLoadingCertificate after the
    // button and image were found.
    missingId: {
      id = R.id.btnDownloadCertificate;
      Button btnDownloadCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCertificate == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.pbLoadingCertificate;
      ProgressBar pbLoadingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingCertificate == null) {
        break missingId;
      }

      id = R.id.tvCertificateInfo;
      TextView tvCertificateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateInfo == null) {
        break missingId;
      }

      return new FragmentCertificateBinding((LinearLayout) rootView, btnDownloadCertificate,
          ivCertificate, pbLoadingCertificate, tvCertificateInfo);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
