/*
 * Binds the views of the cp_dialog layout into one object so callers can reach them without
 * repeated lookups. The layout has a RelativeLayout root holding a title, a query field with a
 * clear icon, a list and a clear-selection button. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root straight to bind. bind builds
 * an instance only when all six children are found, so each public field is non-null for the life
 * of the binding.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class CpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClearSelection;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView imgClearQuery;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes in only views it has
   * found.
   */
  private CpDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClearSelection, @NonNull ConstraintLayout clParent,
      @NonNull EditText etQuery, @NonNull ImageView imgClearQuery,
      @NonNull RecyclerView rvCountryList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearSelection = btnClearSelection;
    this.clParent = clParent;
    this.etQuery = etQuery;
    this.imgClearQuery = imgClearQuery;
    this.rvCountryList = rvCountryList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent. Attaching is then done by hand, and passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view's ID. For example, if etQuery is absent, the first two lookups
    // succeed, id is R.id.etQuery and the error names that entry.
    missingId: {
      id = R.id.btnClearSelection;
      AppCompatButton btnClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelection == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.etQuery;
      EditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.imgClearQuery;
      ImageView imgClearQuery = ViewBindings.findChildViewById(rootView, id);
      if (imgClearQuery == null) {
        break missingId;
      }

      id = R.id.rvCountryList;
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all six lookups succeed.
      return new CpDialogBinding((RelativeLayout) rootView, btnClearSelection, clParent, etQuery,
          imgClearQuery, rvCountryList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
