/*
 * Binds the views of layout R.layout.fragment_user_profile to typed fields, so callers can reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated root to bind. Both paths end in bind, which
 * finds each required child by id. If a child is absent, bind stops at that view and throws with
 * its resource name; otherwise it passes every view to the private constructor. The resulting
 * object holds only final references and does no further work, and getRoot returns the top
 * ScrollView, which the scrollView field also points to.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryPickerView;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one inflated view tree, not copies of it, so it reflects that tree's current
 * state and is only as long-lived as that tree is useful to the caller.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The view that was handed to bind, kept private and exposed through getRoot. It is the same
   * object as the public scrollView field, because bind casts the root once for each of these
   * constructor slots.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field from here on holds a view found under the root by the id of the same name.
   * bind builds an instance only after all of those lookups return non-null, so none of these
   * fields can hold null once an instance exists.
   */
  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final MaterialButton btnUpdateProfile;

  @NonNull
  public final RadioButton chkFemale;

  @NonNull
  public final RadioGroup chkGrpGender;

  @NonNull
  public final RadioGroup chkGrpMaritalStatus;

  @NonNull
  public final RadioButton chkMale;

  @NonNull
  public final RadioButton chkMarried;

  @NonNull
  public final RadioButton chkOther;

  @NonNull
  public final RadioButton chkSingle;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final CountryPickerView countryPicker;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final TextView dpAge;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etOrganization;

  @NonNull
  public final EditText etOtherProvider;

  @NonNull
  public final TextInputLayout fullNameTextInputLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelMaritalStatus;

  @NonNull
  public final LinearLayout marriedLayout;

  @NonNull
  public final LinearLayout organizationLayout;

  @NonNull
  public final TextInputLayout organizationTextInputLayout;

  @NonNull
  public final TextView otherProvider;

  @NonNull
  public final TextInputLayout otherProviderInputLayout;

  @NonNull
  public final LinearLayout otherProviderLayout;

  @NonNull
  public final LinearLayout phoneNoLayout;

  @NonNull
  public final TextView providerLabel;

  @NonNull
  public final LinearLayout providerLayout;

  /**
   * Not looked up by id like the other fields. bind casts the root view itself to ScrollView and
   * stores the result here, so this field and getRoot always return the same instance.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner spinnerProviderType;

  @NonNull
  public final AppCompatSpinner spinnerStateRegion;

  @NonNull
  public final TextView stateRegionLabel;

  @NonNull
  public final LinearLayout stateRegionLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Parameters arrive in the same order as the fields are declared, and many of them share a type,
   * such as TextView, LinearLayout or RadioButton. Swapping two arguments of the same type at the
   * call in bind would still compile but would wire a field to the wrong view, so the call and
   * this signature must be kept in step.
   */
  private FragmentUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout ageInputLayout, @NonNull LinearLayout ageLayout,
      @NonNull MaterialButton btnUpdateProfile, @NonNull RadioButton chkFemale,
      @NonNull RadioGroup chkGrpGender, @NonNull RadioGroup chkGrpMaritalStatus,
      @NonNull RadioButton chkMale, @NonNull RadioButton chkMarried, @NonNull RadioButton chkOther,
      @NonNull RadioButton chkSingle, @NonNull TextView countryLabel,
      @NonNull LinearLayout countryLayout, @NonNull CountryPickerView countryPicker,
      @NonNull TextInputLayout countryTextInputLayout, @NonNull TextView dpAge,
      @NonNull LinearLayout emailLayout, @NonNull EditText etAge, @NonNull EditText etFullName,
      @NonNull EditText etOrganization, @NonNull EditText etOtherProvider,
      @NonNull TextInputLayout fullNameTextInputLayout, @NonNull LinearLayout genderLayout,
      @NonNull TextView labelGender, @NonNull TextView labelMaritalStatus,
      @NonNull LinearLayout marriedLayout, @NonNull LinearLayout organizationLayout,
      @NonNull TextInputLayout organizationTextInputLayout, @NonNull TextView otherProvider,
      @NonNull TextInputLayout otherProviderInputLayout,
      @NonNull LinearLayout otherProviderLayout, @NonNull LinearLayout phoneNoLayout,
      @NonNull TextView providerLabel, @NonNull LinearLayout providerLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatSpinner spinnerProviderType,
      @NonNull AppCompatSpinner spinnerStateRegion, @NonNull TextView stateRegionLabel,
      @NonNull LinearLayout stateRegionLayout, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvOrganization, @NonNull TextView tvPhoneNo,
      @NonNull LinearLayout userNameLayout) {
    // Plain assignments with no null checks. The @NonNull promise on each field rests entirely on
    // bind having tested every lookup before it calls this constructor.
    this.rootView = rootView;
    this.ageInputLayout = ageInputLayout;
    this.ageLayout = ageLayout;
    this.btnUpdateProfile = btnUpdateProfile;
    this.chkFemale = chkFemale;
    this.chkGrpGender = chkGrpGender;
    this.chkGrpMaritalStatus = chkGrpMaritalStatus;
    this.chkMale = chkMale;
    this.chkMarried = chkMarried;
    this.chkOther = chkOther;
    this.chkSingle = chkSingle;
    this.countryLabel = countryLabel;
    this.countryLayout = countryLayout;
    this.countryPicker = countryPicker;
    this.countryTextInputLayout = countryTextInputLayout;
    this.dpAge = dpAge;
    this.emailLayout = emailLayout;
    this.etAge = etAge;
    this.etFullName = etFullName;
    this.etOrganization = etOrganization;
    this.etOtherProvider = etOtherProvider;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.genderLayout = genderLayout;
    this.labelGender = labelGender;
    this.labelMaritalStatus = labelMaritalStatus;
    this.marriedLayout = marriedLayout;
    this.organizationLayout = organizationLayout;
    this.organizationTextInputLayout = organizationTextInputLayout;
    this.otherProvider = otherProvider;
    this.otherProviderInputLayout = otherProviderInputLayout;
    this.otherProviderLayout = otherProviderLayout;
    this.phoneNoLayout = phoneNoLayout;
    this.providerLabel = providerLabel;
    this.providerLayout = providerLayout;
    this.scrollView = scrollView;
    this.spinnerProviderType = spinnerProviderType;
    this.spinnerStateRegion = spinnerStateRegion;
    this.stateRegionLabel = stateRegionLabel;
    this.stateRegionLayout = stateRegionLayout;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
    this.tvPhoneNo = tvPhoneNo;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView at the top of the bound tree. Because that view was passed in to
    // bind, or inflated by this class, the call does no lookup and simply hands back the stored
    // reference.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root therefore
    // gets no layout params derived from a container, and it is left unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes the inflater return the layout's own root
    // rather than parent, and bind needs that root. When a parent is given, it still lets the
    // inflater build layout params for the root. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true flag requires a non-null parent. With a null parent and true, the addView call throws
    // NullPointerException after the tree is already inflated, and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the checks in bind. A layout that lacks one of the expected ids
    // therefore fails here at inflation time, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labeled block and lands on the throw that follows it.
    // The return inside the block runs only when every lookup has succeeded, so the code after the
    // block is reached solely on failure, with id holding the lookup that failed.
    missingId: {
      id = R.id.ageInputLayout;
      // findChildViewById searches the children of rootView and not rootView itself. The lookups
      // run in field order, and the first null ends the search. For example, if both etAge and
      // tvName were absent from the layout, only etAge would be reported, because its check comes
      // first.
      TextInputLayout ageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageInputLayout == null) {
        break missingId;
      }

      id = R.id.ageLayout;
      LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.btnUpdateProfile;
      MaterialButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.chkFemale;
      RadioButton chkFemale = ViewBindings.findChildViewById(rootView, id);
      if (chkFemale == null) {
        break missingId;
      }

      id = R.id.chkGrpGender;
      RadioGroup chkGrpGender = ViewBindings.findChildViewById(rootView, id);
      if (chkGrpGender == null) {
        break missingId;
      }

      id = R.id.chkGrpMaritalStatus;
      RadioGroup chkGrpMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (chkGrpMaritalStatus == null) {
        break missingId;
      }

      id = R.id.chkMale;
      RadioButton chkMale = ViewBindings.findChildViewById(rootView, id);
      if (chkMale == null) {
        break missingId;
      }

      id = R.id.chkMarried;
      RadioButton chkMarried = ViewBindings.findChildViewById(rootView, id);
      if (chkMarried == null) {
        break missingId;
      }

      id = R.id.chkOther;
      RadioButton chkOther = ViewBindings.findChildViewById(rootView, id);
      if (chkOther == null) {
        break missingId;
      }

      id = R.id.chkSingle;
      RadioButton chkSingle = ViewBindings.findChildViewById(rootView, id);
      if (chkSingle == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CountryPickerView countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dpAge;
      TextView dpAge = ViewBindings.findChildViewById(rootView, id);
      if (dpAge == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etAge;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etOrganization;
      EditText etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.etOtherProvider;
      EditText etOtherProvider = ViewBindings.findChildViewById(rootView, id);
      if (etOtherProvider == null) {
        break missingId;
      }

      id = R.id.fullNameTextInputLayout;
      TextInputLayout fullNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.labelGender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.labelMaritalStatus;
      TextView labelMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMaritalStatus == null) {
        break missingId;
      }

      id = R.id.marriedLayout;
      LinearLayout marriedLayout = ViewBindings.findChildViewById(rootView, id);
      if (marriedLayout == null) {
        break missingId;
      }

      id = R.id.organizationLayout;
      LinearLayout organizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationLayout == null) {
        break missingId;
      }

      id = R.id.organizationTextInputLayout;
      TextInputLayout organizationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otherProvider;
      TextView otherProvider = ViewBindings.findChildViewById(rootView, id);
      if (otherProvider == null) {
        break missingId;
      }

      id = R.id.otherProviderInputLayout;
      TextInputLayout otherProviderInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProviderInputLayout == null) {
        break missingId;
      }

      id = R.id.otherProviderLayout;
      LinearLayout otherProviderLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProviderLayout == null) {
        break missingId;
      }

      id = R.id.phoneNoLayout;
      LinearLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      id = R.id.providerLabel;
      TextView providerLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerLabel == null) {
        break missingId;
      }

      id = R.id.providerLayout;
      LinearLayout providerLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerLayout == null) {
        break missingId;
      }

      // The root is not found by id but cast directly, because the child search would skip it. If
      // the root is not a ScrollView, this throws ClassCastException. That exception replaces any
      // missing-view error that the lookups below would otherwise have raised.
      ScrollView scrollView = (ScrollView) rootView;

      // The remaining lookups continue after the cast exactly as before. A missing view here is
      // reported the same way, through the id recorded just before the lookup.
      id = R.id.spinnerProviderType;
      AppCompatSpinner spinnerProviderType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProviderType == null) {
        break missingId;
      }

      id = R.id.spinnerStateRegion;
      AppCompatSpinner spinnerStateRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateRegion == null) {
        break missingId;
      }

      id = R.id.stateRegionLabel;
      TextView stateRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateRegionLabel == null) {
        break missingId;
      }

      id = R.id.stateRegionLayout;
      LinearLayout stateRegionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRegionLayout == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null. The root is cast again for the
      // rootView parameter, and scrollView is passed separately, so those two constructor slots
      // receive the same object.
      return new FragmentUserProfileBinding((ScrollView) rootView, ageInputLayout, ageLayout,
          btnUpdateProfile, chkFemale, chkGrpGender, chkGrpMaritalStatus, chkMale, chkMarried,
          chkOther, chkSingle, countryLabel, countryLayout, countryPicker, countryTextInputLayout,
          dpAge, emailLayout, etAge, etFullName, etOrganization, etOtherProvider,
          fullNameTextInputLayout, genderLayout, labelGender, labelMaritalStatus, marriedLayout,
          organizationLayout, organizationTextInputLayout, otherProvider, otherProviderInputLayout,
          otherProviderLayout, phoneNoLayout, providerLabel, providerLayout, scrollView,
          spinnerProviderType, spinnerStateRegion, stateRegionLabel, stateRegionLayout, tvEmail,
          tvName, tvOrganization, tvPhoneNo, userNameLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into the package:type/entry form.
    // For a missing tvEmail, that gives com.jalvovel.milady:id/tvEmail, so the message names the
    // view that is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no try
    // block. The message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
