/*
 * Binds a layout whose LinearLayout root holds a date text view and a title text view. The root is
 * stored twice, as the private rootView and as the public llNotificationLayout, because the root
 * itself fills that role and is taken by cast instead of lookup. bind then resolves the two text
 * views in order and throws a NullPointerException naming the first missing one.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class ItemNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), so changes to the layout made through this field apply to the root.
   */
  @NonNull
  public final LinearLayout llNotificationLayout;

  @NonNull
  public final TextView tvNotificationDate;

  @NonNull
  public final TextView tvNotificationTitle;

  private ItemNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotificationLayout, @NonNull TextView tvNotificationDate,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.llNotificationLayout = llNotificationLayout;
    this.tvNotificationDate = tvNotificationDate;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding wraps this layout's root and not
    // the parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens before the labeled block, so a root that is not a LinearLayout throws
   * ClassCastException before either text view is looked up.
   */
  @NonNull
  public static ItemNotificationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llNotificationLayout = (LinearLayout) rootView;

    int id;
    // With the root already bound, only tvNotificationDate and tvNotificationTitle can be reported
    // missing, and the date is checked first.
    missingId: {
      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and llNotificationLayout, so the two fields always
      // refer to the same LinearLayout.
      return new ItemNotificationViewBinding((LinearLayout) rootView, llNotificationLayout,
          tvNotificationDate, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
