/*
 * Binds the views of the fragment_register layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Control runs one way. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves every child id in a fixed order and then
 * calls the private constructor once. Because bind throws as soon as one id is absent, any
 * instance that exists holds a non-null reference in every field. The layout root must be a
 * ScrollView; it is kept as rootView, returned by getRoot, and also exposed as the public
 * scrollView field.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one final reference per bound view. Instances come only from bind, because the constructor
 * is private, so the fields are set once and never reassigned.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout. It is typed as ScrollView because bind casts the
   * root to that type, and the same object is stored again in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout ageInputLayout;

  @NonNull
  public final Button btnSignUp;

  /**
   * Most fields with the chk prefix are RadioButton or RadioGroup views. chkTerms is the only
   * CheckBox among them, so code that treats every chk field as a checkbox would be wrong.
   */
  @NonNull
  public final RadioButton chkFemale;

  /**
   * A RadioGroup keeps at most one of its child RadioButtons checked. The current choice can
   * therefore be read from the group's checked id instead of testing each button.
   */
  @NonNull
  public final RadioGroup chkGrpGender;

  @NonNull
  public final RadioGroup chkGrpLanguage;

  @NonNull
  public final RadioGroup chkGrpMaritalStatus;

  @NonNull
  public final RadioGroup chkGrpUserType;

  @NonNull
  public final RadioButton chkMale;

  @NonNull
  public final RadioButton chkMarried;

  @NonNull
  public final RadioButton chkNoNormalUser;

  @NonNull
  public final RadioButton chkOther;

  @NonNull
  public final RadioButton chkSingle;

  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final RadioButton chkYesHealthWorker;

  @NonNull
  public final TextView countryTextView;

  /**
   * Text inputs use two types: AppCompatEditText for age, password, email, phone and full name,
   * and plain EditText for organization and other provider. AppCompatEditText extends EditText, so
   * code that reads or sets text works on either.
   */
  @NonNull
  public final AppCompatEditText etAge;

  @NonNull
  public final EditText etOrganization;

  @NonNull
  public final EditText etOtherProvider;

  @NonNull
  public final AppCompatEditText etRegisterPassword;

  @NonNull
  public final AppCompatEditText etVerifiedEmail;

  @NonNull
  public final AppCompatEditText etVerifiedPhoneNo;

  /**
   * TextInputLayout is the Material wrapper that shows hint and error text for the field inside
   * it. The binding holds the wrapper and its inner edit field as two separate references.
   */
  @NonNull
  public final TextInputLayout fullNameLayout;

  @NonNull
  public final RelativeLayout healthProviderLayout;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelIsHealthWorker;

  @NonNull
  public final TextView labelMaritalStatus;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final LinearLayout llAgeLayout;

  @NonNull
  public final LinearLayout llRegisterPhoneLayout;

  /**
   * ContentLoadingProgressBar adds a minimum delay and a minimum display time to its show and hide
   * calls, so very short loads do not flash. It is still a ProgressBar, so setting its visibility
   * directly bypasses that timing.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingBar;

  @NonNull
  public final ImageView miladyLogo;

  @NonNull
  public final RelativeLayout normalUserLayout;

  @NonNull
  public final TextInputLayout organizationTextInputLayout;

  @NonNull
  public final TextInputLayout otherProviderTextInputLayout;

  @NonNull
  public final TextView providerLabel;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbMyanmar;

  @NonNull
  public final TextInputLayout regPasswordLayout;

  /**
   * This is the same instance as rootView. bind casts the root instead of looking this view up by
   * id, so the two fields always refer to one object.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from the layout id sign_up, which becomes this camel-case field name. Every other id
   * here already matches its field name exactly.
   */
  @NonNull
  public final TextView signUp;

  @NonNull
  public final Spinner spinnerProviderType;

  @NonNull
  public final Spinner spinnerStateRegion;

  @NonNull
  public final TextView stateRegionLabel;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFillFieldNotice;

  @NonNull
  public final TextView tvRegisterSubTitle;

  @NonNull
  public final AppCompatEditText txtFullName;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final RelativeLayout userProfileRelativeLayout;

  @NonNull
  public final TextInputLayout verifiedEmailInputLayout;

  @NonNull
  public final TextInputLayout verifiedPhoneInputLayout;

  /**
   * Only stores references and performs no checks; it relies on bind to pass a non-null view for
   * each parameter in declared order. Adding a view means adding a field, a parameter here, an
   * assignment below, and a matching lookup and argument in bind.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout ageInputLayout, @NonNull Button btnSignUp,
      @NonNull RadioButton chkFemale, @NonNull RadioGroup chkGrpGender,
      @NonNull RadioGroup chkGrpLanguage, @NonNull RadioGroup chkGrpMaritalStatus,
      @NonNull RadioGroup chkGrpUserType, @NonNull RadioButton chkMale,
      @NonNull RadioButton chkMarried, @NonNull RadioButton chkNoNormalUser,
      @NonNull RadioButton chkOther, @NonNull RadioButton chkSingle, @NonNull CheckBox chkTerms,
      @NonNull RadioButton chkYesHealthWorker, @NonNull TextView countryTextView,
      @NonNull AppCompatEditText etAge, @NonNull EditText etOrganization,
      @NonNull EditText etOtherProvider, @NonNull AppCompatEditText etRegisterPassword,
      @NonNull AppCompatEditText etVerifiedEmail, @NonNull AppCompatEditText etVerifiedPhoneNo,
      @NonNull TextInputLayout fullNameLayout, @NonNull RelativeLayout healthProviderLayout,
      @NonNull TextView labelGender, @NonNull TextView labelIsHealthWorker,
      @NonNull TextView labelMaritalStatus, @NonNull TextView languageLabel,
      @NonNull LinearLayout llAgeLayout, @NonNull LinearLayout llRegisterPhoneLayout,
      @NonNull ContentLoadingProgressBar loadingBar, @NonNull ImageView miladyLogo,
      @NonNull RelativeLayout normalUserLayout,
      @NonNull TextInputLayout organizationTextInputLayout,
      @NonNull TextInputLayout otherProviderTextInputLayout, @NonNull TextView providerLabel,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbMyanmar,
      @NonNull TextInputLayout regPasswordLayout, @NonNull ScrollView scrollView,
      @NonNull TextView signUp, @NonNull Spinner spinnerProviderType,
      @NonNull Spinner spinnerStateRegion, @NonNull TextView stateRegionLabel,
      @NonNull LinearLayout termsLayout, @NonNull TextView tvAge,
      @NonNull TextView tvFillFieldNotice, @NonNull TextView tvRegisterSubTitle,
      @NonNull AppCompatEditText txtFullName, @NonNull TextView txtTerms,
      @NonNull RelativeLayout userProfileRelativeLayout,
      @NonNull TextInputLayout verifiedEmailInputLayout,
      @NonNull TextInputLayout verifiedPhoneInputLayout) {
    // Assignments mirror the parameter list one to one. A swapped pair of same-typed parameters
    // would still compile but bind the wrong views, for example chkGrpGender and chkGrpLanguage,
    // which are both RadioGroup.
    this.rootView = rootView;
    this.ageInputLayout = ageInputLayout;
    this.btnSignUp = btnSignUp;
    this.chkFemale = chkFemale;
    this.chkGrpGender = chkGrpGender;
    this.chkGrpLanguage = chkGrpLanguage;
    this.chkGrpMaritalStatus = chkGrpMaritalStatus;
    this.chkGrpUserType = chkGrpUserType;
    this.chkMale = chkMale;
    this.chkMarried = chkMarried;
    this.chkNoNormalUser = chkNoNormalUser;
    this.chkOther = chkOther;
    this.chkSingle = chkSingle;
    this.chkTerms = chkTerms;
    this.chkYesHealthWorker = chkYesHealthWorker;
    this.countryTextView = countryTextView;
    this.etAge = etAge;
    this.etOrganization = etOrganization;
    this.etOtherProvider = etOtherProvider;
    this.etRegisterPassword = etRegisterPassword;
    this.etVerifiedEmail = etVerifiedEmail;
    this.etVerifiedPhoneNo = etVerifiedPhoneNo;
    this.fullNameLayout = fullNameLayout;
    this.healthProviderLayout = healthProviderLayout;
    this.labelGender = labelGender;
    this.labelIsHealthWorker = labelIsHealthWorker;
    this.labelMaritalStatus = labelMaritalStatus;
    this.languageLabel = languageLabel;
    this.llAgeLayout = llAgeLayout;
    this.llRegisterPhoneLayout = llRegisterPhoneLayout;
    this.loadingBar = loadingBar;
    this.miladyLogo = miladyLogo;
    this.normalUserLayout = normalUserLayout;
    this.organizationTextInputLayout = organizationTextInputLayout;
    this.otherProviderTextInputLayout = otherProviderTextInputLayout;
    this.providerLabel = providerLabel;
    this.rbEnglish = rbEnglish;
    this.rbMyanmar = rbMyanmar;
    this.regPasswordLayout = regPasswordLayout;
    this.scrollView = scrollView;
    this.signUp = signUp;
    this.spinnerProviderType = spinnerProviderType;
    this.spinnerStateRegion = spinnerStateRegion;
    this.stateRegionLabel = stateRegionLabel;
    this.termsLayout = termsLayout;
    this.tvAge = tvAge;
    this.tvFillFieldNotice = tvFillFieldNotice;
    this.tvRegisterSubTitle = tvRegisterSubTitle;
    this.txtFullName = txtFullName;
    this.txtTerms = txtTerms;
    this.userProfileRelativeLayout = userProfileRelativeLayout;
    this.verifiedEmailInputLayout = verifiedEmailInputLayout;
    this.verifiedPhoneInputLayout = verifiedPhoneInputLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView. Callers can then use
   * scroll methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. This keeps the null parent away from the addView
    // branch in the other overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. addView is called on it
   * directly, and a null parent raises a NullPointerException there.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent when it attaches, but bind needs the layout's own
    // root. Passing parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the root is added as the last child of parent.
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException from bind. When attachToParent is
    // true, this happens after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Takes an already-inflated root and does no inflating itself. The root must be a ScrollView, or
   * the cast inside the labeled block throws ClassCastException.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes id before searching, so a break leaves id naming exactly the view that
    // failed. Lookups run in a fixed order and stop at the first absence. If two views are
    // missing, only the earlier one in this sequence is reported.
    missingId: {
      id = R.id.ageInputLayout;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. It returns null instead of throwing when nothing matches, which is what the
      // null checks rely on.
      TextInputLayout ageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageInputLayout == null) {
        break missingId;
      }

      // The assignment to id must stay before its lookup. If it followed the null check, a missing
      // btnSignUp would be reported under the name ageInputLayout.
      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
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

      id = R.id.chkGrpLanguage;
      RadioGroup chkGrpLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chkGrpLanguage == null) {
        break missingId;
      }

      id = R.id.chkGrpMaritalStatus;
      RadioGroup chkGrpMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (chkGrpMaritalStatus == null) {
        break missingId;
      }

      id = R.id.chkGrpUserType;
      RadioGroup chkGrpUserType = ViewBindings.findChildViewById(rootView, id);
      if (chkGrpUserType == null) {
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

      id = R.id.chkNoNormalUser;
      RadioButton chkNoNormalUser = ViewBindings.findChildViewById(rootView, id);
      if (chkNoNormalUser == null) {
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

      id = R.id.chkTerms;
      // The lookup's result type comes from the declared local type. If the view with this id is
      // not a CheckBox, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      CheckBox chkTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkTerms == null) {
        break missingId;
      }

      id = R.id.chkYesHealthWorker;
      RadioButton chkYesHealthWorker = ViewBindings.findChildViewById(rootView, id);
      if (chkYesHealthWorker == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.etAge;
      AppCompatEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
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

      id = R.id.etRegisterPassword;
      AppCompatEditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.etVerifiedEmail;
      AppCompatEditText etVerifiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedEmail == null) {
        break missingId;
      }

      id = R.id.etVerifiedPhoneNo;
      AppCompatEditText etVerifiedPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etVerifiedPhoneNo == null) {
        break missingId;
      }

      id = R.id.fullNameLayout;
      TextInputLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.healthProviderLayout;
      RelativeLayout healthProviderLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthProviderLayout == null) {
        break missingId;
      }

      id = R.id.labelGender;
      TextView labelGender = ViewBindings.findChildViewById(rootView, id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.labelIsHealthWorker;
      TextView labelIsHealthWorker = ViewBindings.findChildViewById(rootView, id);
      if (labelIsHealthWorker == null) {
        break missingId;
      }

      id = R.id.labelMaritalStatus;
      TextView labelMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelMaritalStatus == null) {
        break missingId;
      }

      id = R.id.languageLabel;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.llAgeLayout;
      LinearLayout llAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgeLayout == null) {
        break missingId;
      }

      id = R.id.llRegisterPhoneLayout;
      LinearLayout llRegisterPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterPhoneLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ContentLoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.miladyLogo;
      ImageView miladyLogo = ViewBindings.findChildViewById(rootView, id);
      if (miladyLogo == null) {
        break missingId;
      }

      id = R.id.normalUserLayout;
      RelativeLayout normalUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalUserLayout == null) {
        break missingId;
      }

      id = R.id.organizationTextInputLayout;
      TextInputLayout organizationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.otherProviderTextInputLayout;
      TextInputLayout otherProviderTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherProviderTextInputLayout == null) {
        break missingId;
      }

      id = R.id.providerLabel;
      TextView providerLabel = ViewBindings.findChildViewById(rootView, id);
      if (providerLabel == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbMyanmar;
      RadioButton rbMyanmar = ViewBindings.findChildViewById(rootView, id);
      if (rbMyanmar == null) {
        break missingId;
      }

      id = R.id.regPasswordLayout;
      TextInputLayout regPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (regPasswordLayout == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no id is assigned or searched. id still holds the
      // regPasswordLayout value here, which is harmless because no break can happen before sign_up
      // resets it.
      ScrollView scrollView = (ScrollView) rootView;

      // Resets id after the cast, so a missing sign_up view is reported under its own resource
      // name rather than the previous one.
      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.spinnerProviderType;
      Spinner spinnerProviderType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProviderType == null) {
        break missingId;
      }

      id = R.id.spinnerStateRegion;
      Spinner spinnerStateRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateRegion == null) {
        break missingId;
      }

      id = R.id.stateRegionLabel;
      TextView stateRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateRegionLabel == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvFillFieldNotice;
      TextView tvFillFieldNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvFillFieldNotice == null) {
        break missingId;
      }

      id = R.id.tvRegisterSubTitle;
      TextView tvRegisterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSubTitle == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      AppCompatEditText txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.userProfileRelativeLayout;
      RelativeLayout userProfileRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileRelativeLayout == null) {
        break missingId;
      }

      id = R.id.verifiedEmailInputLayout;
      TextInputLayout verifiedEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedEmailInputLayout == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the required child
      // views was found.
      id = R.id.verifiedPhoneInputLayout;
      TextInputLayout verifiedPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifiedPhoneInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters position for position. The root is
      // cast to ScrollView for the first argument, and the earlier cast of the same object is
      // passed again as scrollView.
      return new FragmentRegisterBinding((ScrollView) rootView, ageInputLayout, btnSignUp,
          chkFemale, chkGrpGender, chkGrpLanguage, chkGrpMaritalStatus, chkGrpUserType, chkMale,
          chkMarried, chkNoNormalUser, chkOther, chkSingle, chkTerms, chkYesHealthWorker,
          countryTextView, etAge, etOrganization, etOtherProvider, etRegisterPassword,
          etVerifiedEmail, etVerifiedPhoneNo, fullNameLayout, healthProviderLayout, labelGender,
          labelIsHealthWorker, labelMaritalStatus, languageLabel, llAgeLayout,
          llRegisterPhoneLayout, loadingBar, miladyLogo, normalUserLayout,
          organizationTextInputLayout, otherProviderTextInputLayout, providerLabel, rbEnglish,
          rbMyanmar, regPasswordLayout, scrollView, signUp, spinnerProviderType, spinnerStateRegion,
          stateRegionLabel, termsLayout, tvAge, tvFillFieldNotice, tvRegisterSubTitle, txtFullName,
          txtTerms, userProfileRelativeLayout, verifiedEmailInputLayout, verifiedPhoneInputLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, so the message names the view rather than a bare number. If the id
    // is unknown to these resources, this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, keeps the @NonNull
    // annotation true for every field. concat appends the resolved name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
