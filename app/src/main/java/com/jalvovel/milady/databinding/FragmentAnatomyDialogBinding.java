/*
 * Binds the fragment_anatomy_dialog layout: a NestedScrollView root holding a card, a close image,
 * a linear layout, and two text views for a label and a description. inflate creates the tree from
 * the layout resource and passes its root to bind, and bind can also be called alone on a root
 * obtained elsewhere. bind looks up the five children in order and returns a binding only when
 * every one is found, so each public field is non-null. Otherwise it throws an exception naming
 * the first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentAnatomyDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvAnatomyDialog;

  @NonNull
  public final ImageView ivExitAnatomy;

  @NonNull
  public final LinearLayout llAnatomyLayout;

  @NonNull
  public final TextView tvAnatomyDescription;

  @NonNull
  public final TextView tvAnatomyLabel;

  /**
   * Private and called only from bind with views already found, so every field is set once and is
   * never null.
   */
  private FragmentAnatomyDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvAnatomyDialog, @NonNull ImageView ivExitAnatomy,
      @NonNull LinearLayout llAnatomyLayout, @NonNull TextView tvAnatomyDescription,
      @NonNull TextView tvAnatomyLabel) {
    this.rootView = rootView;
    this.cvAnatomyDialog = cvAnatomyDialog;
    this.ivExitAnatomy = ivExitAnatomy;
    this.llAnatomyLayout = llAnatomyLayout;
    this.tvAnatomyDescription = tvAnatomyDescription;
    this.tvAnatomyLabel = tvAnatomyLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnatomyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnatomyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent, and parent only
    // supplies layout params. The view is attached only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anatomy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnatomyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cvAnatomyDialog;
      CardView cvAnatomyDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvAnatomyDialog == null) {
        break missingId;
      }

      id = R.id.ivExitAnatomy;
      ImageView ivExitAnatomy = ViewBindings.findChildViewById(rootView, id);
      if (ivExitAnatomy == null) {
        break missingId;
      }

      id = R.id.llAnatomyLayout;
      LinearLayout llAnatomyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAnatomyLayout == null) {
        break missingId;
      }

      id = R.id.tvAnatomyDescription;
      TextView tvAnatomyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAnatomyDescription == null) {
        break missingId;
      }

      id = R.id.tvAnatomyLabel;
      TextView tvAnatomyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnatomyLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type makes this line throw
      // ClassCastException, even after all five children were found.
      return new FragmentAnatomyDialogBinding((NestedScrollView) rootView, cvAnatomyDialog,
          ivExitAnatomy, llAnatomyLayout, tvAnatomyDescription, tvAnatomyLabel);
    }
    // id holds the ID of the lookup that failed. For example, if tvAnatomyDescription is absent,
    // the first three lookups pass, id is R.id.tvAnatomyDescription and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
