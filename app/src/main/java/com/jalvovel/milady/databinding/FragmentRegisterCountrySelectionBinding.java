/*
 * Binds the views of the country-selection registration layout to typed fields so callers can
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind; both routes end in bind. bind
 * looks up each required child by id and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first missing id. All fields are final and set once in the
 * private constructor.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.hbb20.CountryPickerView;

public final class FragmentRegisterCountrySelectionBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind supplies it by casting the view it was given, so a root that
   * is not a ScrollView fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGoBackLogin;

  @NonNull
  public final Button btnRegisterNext;

  @NonNull
  public final CountryPickerView countryPicker;

  @NonNull
  public final LinearLayout llRegisterCountryLayout;

  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  /**
   * Holds the same object as rootView, since bind fills it from the cast root rather than from an
   * id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectCountryLinearLayout;

  @NonNull
  public final TextView selectCountryTextView;

  @NonNull
  public final TextView signUp;

  /**
   * Private, so instances come only from bind, which passes the views in exactly this parameter
   * order.
   */
  private FragmentRegisterCountrySelectionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGoBackLogin, @NonNull Button btnRegisterNext,
      @NonNull CountryPickerView countryPicker, @NonNull LinearLayout llRegisterCountryLayout,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectCountryLinearLayout, @NonNull TextView selectCountryTextView,
      @NonNull TextView signUp) {
    this.rootView = rootView;
    this.btnGoBackLogin = btnGoBackLogin;
    this.btnRegisterNext = btnRegisterNext;
    this.countryPicker = countryPicker;
    this.llRegisterCountryLayout = llRegisterCountryLayout;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.selectCountryLinearLayout = selectCountryLinearLayout;
    this.selectCountryTextView = selectCountryTextView;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_register_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCountrySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error below.
    int id;
    // A break from any failed lookup skips the return and falls to the throw after the block, so
    // the first missing id in this lookup order is the one reported.
    missingId: {
      id = R.id.btnGoBackLogin;
      Button btnGoBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBackLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterNext;
      Button btnRegisterNext = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CountryPickerView countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.llRegisterCountryLayout;
      LinearLayout llRegisterCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterCountryLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // No lookup here: findChildViewById searches below the root, so the root itself is reused
      // through a cast.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.selectCountryLinearLayout;
      LinearLayout selectCountryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryLinearLayout == null) {
        break missingId;
      }

      id = R.id.selectCountryTextView;
      TextView selectCountryTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryTextView == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      return new FragmentRegisterCountrySelectionBinding((ScrollView) rootView, btnGoBackLogin,
          btnRegisterNext, countryPicker, llRegisterCountryLayout, loadingBar, scrollView,
          selectCountryLinearLayout, selectCountryTextView, signUp);
    }
    // getResourceName turns the int id into its package:id/name form; for example, a missing Next
    // button leaves id at R.id.btnRegisterNext and the message ends in id/btnRegisterNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
