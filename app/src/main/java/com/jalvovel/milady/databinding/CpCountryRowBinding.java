/*
 * Binds the cp_country_row layout, one row showing a flag as an image or as emoji text next to
 * primary, secondary and highlighted text. The root ConstraintLayout serves both as rootView and
 * as countryRow, and flagHolder is a nested ConstraintLayout. The inflate overloads create the
 * row, optionally add it to a parent, and call bind. bind checks the six child views in order and
 * throws with the resource name of the first one missing.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class CpCountryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout countryRow;

  @NonNull
  public final ConstraintLayout flagHolder;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvEmojiFlag;

  @NonNull
  public final TextView tvHighlightedInfo;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  private CpCountryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryRow, @NonNull ConstraintLayout flagHolder,
      @NonNull ImageView imgFlag, @NonNull TextView tvEmojiFlag,
      @NonNull TextView tvHighlightedInfo, @NonNull TextView tvPrimaryText,
      @NonNull TextView tvSecondaryText) {
    this.rootView = rootView;
    this.countryRow = countryRow;
    this.flagHolder = flagHolder;
    this.imgFlag = imgFlag;
    this.tvEmojiFlag = tvEmojiFlag;
    this.tvHighlightedInfo = tvHighlightedInfo;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own root is returned; adding it to parent is done
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpCountryRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // countryRow is not looked up: the root itself is cast, so this step cannot fail with a
      // missing id and no reported id ever names it; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout countryRow = (ConstraintLayout) rootView;

      // The first view missing in the order flagHolder, imgFlag, tvEmojiFlag, tvHighlightedInfo,
      // tvPrimaryText, tvSecondaryText decides which id is reported.
      id = R.id.flagHolder;
      ConstraintLayout flagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flagHolder == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tvEmojiFlag;
      TextView tvEmojiFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiFlag == null) {
        break missingId;
      }

      id = R.id.tvHighlightedInfo;
      TextView tvHighlightedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedInfo == null) {
        break missingId;
      }

      id = R.id.tvPrimaryText;
      TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryText;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside countryRow, so both fields end up pointing at
      // the same root.
      return new CpCountryRowBinding((ConstraintLayout) rootView, countryRow, flagHolder, imgFlag,
          tvEmojiFlag, tvHighlightedInfo, tvPrimaryText, tvSecondaryText);
    }
    // Reports the name, e.g. "com.jalvovel.milady:id/imgFlag", instead of the bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when getResourceName succeeds; an id the resources do not know makes that call
    // throw Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
