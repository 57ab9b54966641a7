/*
 * Binds the fragment_file_viewer layout. inflate builds the view tree and passes its root to bind,
 * which finds an ImageButton and a PDFView by ID and wraps them with the FrameLayout root. Both
 * views are exposed as public final fields, and getRoot returns the root given to bind. A missing
 * view makes bind throw with that view's resource name, checking the button first and then the PDF
 * view.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alamin5g.pdf.PDFView;
import com.jalvovel.milady.R;

public final class FragmentFileViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton fileDownloadImageButton;

  @NonNull
  public final PDFView pdfView;

  private FragmentFileViewerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton fileDownloadImageButton, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.fileDownloadImageButton = fileDownloadImageButton;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params. The root is added to it
    // afterwards only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileViewerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fileDownloadImageButton;
      ImageButton fileDownloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadImageButton == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the FrameLayout cast is the last check.
      return new FragmentFileViewerBinding((FrameLayout) rootView, fileDownloadImageButton, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
