/*
 * Binds a layout with a LinearLayout root to typed references for its button, MaterialCardView,
 * image and title text. The two inflate overloads differ only in whether a parent supplies
 * LayoutParams and receives the view; both return bind's result. bind checks the four IDs in
 * order. It either returns a complete binding or throws a NullPointerException naming the first ID
 * that did not resolve.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTitle;

  @NonNull
  public final MaterialCardView cvPostItem;

  @NonNull
  public final ImageView removeFavItem;

  @NonNull
  public final TextView tvPostTitle;

  private ItemHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnTitle,
      @NonNull MaterialCardView cvPostItem, @NonNull ImageView removeFavItem,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.cvPostItem = cvPostItem;
    this.removeFavItem = removeFavItem;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that need LayoutParams from a container are not
    // applied. The three-argument overload with a non-null parent applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns this layout's root; the manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id still set to that view's ID. The checks run
    // btnTitle, cvPostItem, removeFavItem, then tvPostTitle, and that order decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.btnTitle;
      Button btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.cvPostItem;
      MaterialCardView cvPostItem = ViewBindings.findChildViewById(rootView, id);
      if (cvPostItem == null) {
        break missingId;
      }

      id = R.id.removeFavItem;
      ImageView removeFavItem = ViewBindings.findChildViewById(rootView, id);
      if (removeFavItem == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root comes after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemHeaderViewBinding((LinearLayout) rootView, btnTitle, cvPostItem, removeFavItem,
          tvPostTitle);
    }
    // getResourceName turns the ID from the failed lookup into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
