/*
 * Binds a layout with a RelativeLayout root to typed references for a download progress bar, a
 * file-name text view, a thumbnail image and a CardView. inflate builds the view tree and hands
 * its root to bind; bind can also take a tree inflated elsewhere. All four views are looked up
 * before construction, so a returned binding never has a null field. A missing view ends in a
 * NullPointerException carrying the ID's resource name.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class ItemLibraryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fileDownloadProgressBar;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final CardView libraryCardView;

  private ItemLibraryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fileDownloadProgressBar, @NonNull TextView fileName,
      @NonNull ImageView ivThumbnail, @NonNull CardView libraryCardView) {
    this.rootView = rootView;
    this.fileDownloadProgressBar = fileDownloadProgressBar;
    this.fileName = fileName;
    this.ivThumbnail = ivThumbnail;
    this.libraryCardView = libraryCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned root is this layout's RelativeLayout.
    // If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_library_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order progress bar, file name, thumbnail, then card; the first null ends
    // the block with id holding that view's ID.
    missingId: {
      id = R.id.fileDownloadProgressBar;
      ProgressBar fileDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // libraryCardView is found as a descendant rather than taken from the root, because the root
      // here is a RelativeLayout, not the card.
      id = R.id.libraryCardView;
      CardView libraryCardView = ViewBindings.findChildViewById(rootView, id);
      if (libraryCardView == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a RelativeLayout fails with
      // ClassCastException only after all four children were found.
      return new ItemLibraryViewBinding((RelativeLayout) rootView, fileDownloadProgressBar,
          fileName, ivThumbnail, libraryCardView);
    }
    // The message carries the resource name, for example package:id/ivThumbnail, rather than the
    // raw integer, so the missing view can be identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
