/*
 * Binds the activity_language layout, a ScrollView holding text, images and a radio group with two
 * language buttons. It exposes each looked-up view as a final field. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then call bind. bind looks up the ten views in a
 * fixed order and builds the binding only if every one is found; the first missing view makes it
 * throw with that view's resource name.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout chooseLanguageLayout;

  @NonNull
  public final RadioButton rdEnglish;

  /**
   * Group that contains the two language buttons; the buttons are also exposed separately as
   * rdEnglish and rdMyanmar.
   */
  @NonNull
  public final RadioGroup rdGrpLanguage;

  @NonNull
  public final RadioButton rdMyanmar;

  @NonNull
  public final TextView sloganName;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView txtChooseLanguage;

  private ActivityLanguageBinding(@NonNull ScrollView rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull ImageView backgroundImage,
      @NonNull RelativeLayout chooseLanguageLayout, @NonNull RadioButton rdEnglish,
      @NonNull RadioGroup rdGrpLanguage, @NonNull RadioButton rdMyanmar,
      @NonNull TextView sloganName, @NonNull ImageView splashLogo,
      @NonNull TextView txtChooseLanguage) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.backgroundImage = backgroundImage;
    this.chooseLanguageLayout = chooseLanguageLayout;
    this.rdEnglish = rdEnglish;
    this.rdGrpLanguage = rdGrpLanguage;
    this.rdMyanmar = rdMyanmar;
    this.sloganName = sloganName;
    this.splashLogo = splashLogo;
    this.txtChooseLanguage = txtChooseLanguage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the earliest one,
      // starting with app_name, is reported.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.chooseLanguageLayout;
      RelativeLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageLayout == null) {
        break missingId;
      }

      // The two buttons are found from the root, not through rdGrpLanguage, so the lookup does not
      // depend on which group holds them.
      id = R.id.rdEnglish;
      RadioButton rdEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rdEnglish == null) {
        break missingId;
      }

      id = R.id.rdGrpLanguage;
      RadioGroup rdGrpLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpLanguage == null) {
        break missingId;
      }

      id = R.id.rdMyanmar;
      RadioButton rdMyanmar = ViewBindings.findChildViewById(rootView, id);
      if (rdMyanmar == null) {
        break missingId;
      }

      id = R.id.slogan_name;
      TextView sloganName = ViewBindings.findChildViewById(rootView, id);
      if (sloganName == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.txtChooseLanguage;
      TextView txtChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseLanguage == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast needs the root to be a ScrollView and
      // throws ClassCastException for any other view type.
      return new ActivityLanguageBinding((ScrollView) rootView, appName, appVersion,
          backgroundImage, chooseLanguageLayout, rdEnglish, rdGrpLanguage, rdMyanmar, sloganName,
          splashLogo, txtChooseLanguage);
    }
    // The error carries the resource name, such as "com.jalvovel.milady:id/rdMyanmar", rather than
    // the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when getResourceName succeeds; for an id unknown to the view's resources, that
    // call throws Resources.NotFoundException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
