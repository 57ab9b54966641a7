/*
 * Binds a layout whose root is a CardView, exposing its completion icon, inner LinearLayout,
 * progress indicator and three text views as typed, non-null fields. The root serves twice:
 * getRoot returns it, and it is also stored as cvLectureCard, taken by cast rather than by lookup.
 * bind casts the root first, then resolves six child IDs in order. It throws a
 * NullPointerException naming the first missing ID, and constructs the binding only when all six
 * are present.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemLectureViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and not looked up among the children, so changing its properties
   * changes the root returned by getRoot.
   */
  @NonNull
  public final CardView cvLectureCard;

  @NonNull
  public final ImageView ivLectureCompleted;

  @NonNull
  public final LinearLayout llLectureLayout;

  @NonNull
  public final LinearProgressIndicator lpILectureProgress;

  @NonNull
  public final TextView tvLectureDescription;

  @NonNull
  public final TextView tvLecturePercentage;

  @NonNull
  public final TextView tvLectureTitle;

  private ItemLectureViewBinding(@NonNull CardView rootView, @NonNull CardView cvLectureCard,
      @NonNull ImageView ivLectureCompleted, @NonNull LinearLayout llLectureLayout,
      @NonNull LinearProgressIndicator lpILectureProgress, @NonNull TextView tvLectureDescription,
      @NonNull TextView tvLecturePercentage, @NonNull TextView tvLectureTitle) {
    this.rootView = rootView;
    this.cvLectureCard = cvLectureCard;
    this.ivLectureCompleted = ivLectureCompleted;
    this.llLectureLayout = llLectureLayout;
    this.lpILectureProgress = lpILectureProgress;
    this.tvLectureDescription = tvLectureDescription;
    this.tvLecturePercentage = tvLecturePercentage;
    this.tvLectureTitle = tvLectureTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLectureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLectureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with a non-null parent, the inflater still builds the root's
    // LayoutParams. The manual addView below keeps the returned view as the CardView rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_lecture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast at the top runs before any lookup, so a tree with a different root type
   * fails with ClassCastException before any missing-ID check. That cast sets no id, so the root
   * is never reported as a missing view.
   */
  @NonNull
  public static ItemLectureViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView cvLectureCard = (CardView) rootView;

    // Declared outside the labeled block so that its last value can still be read in the error
    // path after a break.
    int id;
    missingId: {
      // Each lookup sets id first. After a failed lookup, the break skips the remaining ones, so
      // only the first missing ID in this order is reported.
      id = R.id.ivLectureCompleted;
      ImageView ivLectureCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivLectureCompleted == null) {
        break missingId;
      }

      id = R.id.llLectureLayout;
      LinearLayout llLectureLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLectureLayout == null) {
        break missingId;
      }

      id = R.id.lpILectureProgress;
      LinearProgressIndicator lpILectureProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpILectureProgress == null) {
        break missingId;
      }

      id = R.id.tvLectureDescription;
      TextView tvLectureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureDescription == null) {
        break missingId;
      }

      id = R.id.tvLecturePercentage;
      TextView tvLecturePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturePercentage == null) {
        break missingId;
      }

      id = R.id.tvLectureTitle;
      TextView tvLectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvLectureCard, so both fields hold
      // the same CardView.
      return new ItemLectureViewBinding((CardView) rootView, cvLectureCard, ivLectureCompleted,
          llLectureLayout, lpILectureProgress, tvLectureDescription, tvLecturePercentage,
          tvLectureTitle);
    }
    // The message carries the resource name of the first missing child, for example
    // package:id/tvLecturePercentage, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
