/*
 * Inflates the fragment_service_directory layout and binds twelve child views under a
 * ConstraintLayout root. These are an AppCompatEditText, a TextInputLayout, two Spinners, a
 * RecyclerView, a ContentLoadingProgressBar, three LinearLayouts, an ImageButton, a Button and a
 * TextView. Both inflate overloads funnel into bind, which looks the ids up one by one in
 * declaration order and calls the private constructor only when every lookup succeeds. A missing
 * id stops the lookups at that point and becomes a NullPointerException carrying the id's resource
 * name. All fields are final and set once, and the binding holds no other state.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentServiceDirectoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ContentLoadingProgressBar paginationProgressBar;

  @NonNull
  public final ImageButton resetSearchImageButton;

  @NonNull
  public final RecyclerView rvServiceDirectory;

  @NonNull
  public final LinearLayout searchBoxLinearLayout;

  @NonNull
  public final LinearLayout searchDescriptionLayout;

  @NonNull
  public final TextInputLayout searchTextInputLayout;

  @NonNull
  public final LinearLayout selectDropDownLinearLayout;

  @NonNull
  public final Button showSearchBoxButton;

  @NonNull
  public final Spinner stateRegionSpinner;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final Spinner townshipSpinner;

  /**
   * Private, with bind as its only caller; bind passes the thirteen arguments positionally, so
   * reordering parameters here must be mirrored there.
   */
  private FragmentServiceDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ContentLoadingProgressBar paginationProgressBar,
      @NonNull ImageButton resetSearchImageButton, @NonNull RecyclerView rvServiceDirectory,
      @NonNull LinearLayout searchBoxLinearLayout, @NonNull LinearLayout searchDescriptionLayout,
      @NonNull TextInputLayout searchTextInputLayout,
      @NonNull LinearLayout selectDropDownLinearLayout, @NonNull Button showSearchBoxButton,
      @NonNull Spinner stateRegionSpinner, @NonNull TextView totalCount,
      @NonNull Spinner townshipSpinner) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.paginationProgressBar = paginationProgressBar;
    this.resetSearchImageButton = resetSearchImageButton;
    this.rvServiceDirectory = rvServiceDirectory;
    this.searchBoxLinearLayout = searchBoxLinearLayout;
    this.searchDescriptionLayout = searchDescriptionLayout;
    this.searchTextInputLayout = searchTextInputLayout;
    this.selectDropDownLinearLayout = selectDropDownLinearLayout;
    this.showSearchBoxButton = showSearchBoxButton;
    this.stateRegionSpinner = stateRegionSpinner;
    this.totalCount = totalCount;
    this.townshipSpinner = townshipSpinner;
  }

  /**
   * Returns the ConstraintLayout that bind received; the caller places this view into its
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static FragmentServiceDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only through an explicit addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentServiceDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take the root's layout
    // parameters from it without attaching it.
    View root = inflater.inflate(R.layout.fragment_service_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, so a layout lacking any of the twelve ids fails
    // before a binding exists.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; lookups search below the root, and the root must
   * be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentServiceDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup jumps past the constructor call to the error code with id still set. For
    // example, a missing searchTextInputLayout, the seventh lookup, stops after six successes with
    // id at R.id.searchTextInputLayout, and the five later lookups are never done.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ContentLoadingProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.resetSearchImageButton;
      ImageButton resetSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (resetSearchImageButton == null) {
        break missingId;
      }

      id = R.id.rvServiceDirectory;
      RecyclerView rvServiceDirectory = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceDirectory == null) {
        break missingId;
      }

      id = R.id.searchBoxLinearLayout;
      LinearLayout searchBoxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLinearLayout == null) {
        break missingId;
      }

      id = R.id.searchDescriptionLayout;
      LinearLayout searchDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.searchTextInputLayout;
      TextInputLayout searchTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTextInputLayout == null) {
        break missingId;
      }

      id = R.id.selectDropDownLinearLayout;
      LinearLayout selectDropDownLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDropDownLinearLayout == null) {
        break missingId;
      }

      id = R.id.showSearchBoxButton;
      Button showSearchBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (showSearchBoxButton == null) {
        break missingId;
      }

      id = R.id.stateRegionSpinner;
      Spinner stateRegionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateRegionSpinner == null) {
        break missingId;
      }

      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.townshipSpinner;
      Spinner townshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (townshipSpinner == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the cast throws
      // ClassCastException if the root is another view type.
      return new FragmentServiceDirectoryBinding((ConstraintLayout) rootView, etSearch,
          paginationProgressBar, resetSearchImageButton, rvServiceDirectory, searchBoxLinearLayout,
          searchDescriptionLayout, searchTextInputLayout, selectDropDownLinearLayout,
          showSearchBoxButton, stateRegionSpinner, totalCount, townshipSpinner);
    }
    // Converts the numeric id into its package:type/entry resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
