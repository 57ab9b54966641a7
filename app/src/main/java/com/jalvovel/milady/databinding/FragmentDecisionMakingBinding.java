/*
 * Binds the fragment_decision_making layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind, which finds twenty-seven child views by ID
 * and hands them, with the root, to the private constructor. Callers get the ScrollView root from
 * getRoot and the children as public final fields that keep the same instances for the binding's
 * life. An instance can only come from inflate or bind. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class FragmentDecisionMakingBinding implements ViewBinding {
  /**
   * The layout's top-level view is private and exposed only through getRoot. bind casts whatever
   * view it receives to ScrollView, so a root of another type fails with ClassCastException at
   * that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and set once from bind's lookups, so none is null once a
   * binding exists. They all point into the same tree that getRoot returns.
   */
  @NonNull
  public final TextView decisionTitle;

  @NonNull
  public final RadioButton emergencyContraception;

  @NonNull
  public final LinearLayout llChoiceCompleteBlockPregnant;

  @NonNull
  public final LinearLayout llChoicetoStopMedicineAndGetPregancy;

  @NonNull
  public final LinearLayout llDIYContraceptive;

  @NonNull
  public final LinearLayout llHormoneContraceptive;

  @NonNull
  public final LinearLayout llMethodList;

  @NonNull
  public final LinearLayout llOver3yearsContraceptive;

  @NonNull
  public final RadioButton noCompleteBlock;

  @NonNull
  public final RadioButton noDIYMethod;

  @NonNull
  public final RadioButton noOver3yrs;

  @NonNull
  public final RadioButton noStopPillAndGetPregnant;

  @NonNull
  public final RadioButton noUseHormone;

  @NonNull
  public final RadioButton normalContraception;

  @NonNull
  public final RadioGroup rdGrpCompleteBlock;

  @NonNull
  public final RadioGroup rdGrpDIYMethod;

  @NonNull
  public final RadioGroup rdGrpFirstQuestion;

  @NonNull
  public final RadioGroup rdGrpOver3Years;

  @NonNull
  public final RadioGroup rdGrpStopPillGetPregnant;

  @NonNull
  public final RadioGroup rdGrpUseHormone;

  @NonNull
  public final RecyclerView rvPostListView;

  @NonNull
  public final TextView tvNoMethodFound;

  @NonNull
  public final RadioButton yesCompleteBlock;

  @NonNull
  public final RadioButton yesDIYMethod;

  @NonNull
  public final RadioButton yesOver3yrs;

  @NonNull
  public final RadioButton yesStopPillAndGetPregnant;

  @NonNull
  public final RadioButton yesUseHormone;

  /**
   * The constructor is private, so instances come only through bind, directly or via inflate. Its
   * parameter order must match the argument list at the end of bind: many neighbouring parameters
   * share a type, so a swapped pair would still compile and silently bind the wrong view.
   */
  private FragmentDecisionMakingBinding(@NonNull ScrollView rootView,
      @NonNull TextView decisionTitle, @NonNull RadioButton emergencyContraception,
      @NonNull LinearLayout llChoiceCompleteBlockPregnant,
      @NonNull LinearLayout llChoicetoStopMedicineAndGetPregancy,
      @NonNull LinearLayout llDIYContraceptive, @NonNull LinearLayout llHormoneContraceptive,
      @NonNull LinearLayout llMethodList, @NonNull LinearLayout llOver3yearsContraceptive,
      @NonNull RadioButton noCompleteBlock, @NonNull RadioButton noDIYMethod,
      @NonNull RadioButton noOver3yrs, @NonNull RadioButton noStopPillAndGetPregnant,
      @NonNull RadioButton noUseHormone, @NonNull RadioButton normalContraception,
      @NonNull RadioGroup rdGrpCompleteBlock, @NonNull RadioGroup rdGrpDIYMethod,
      @NonNull RadioGroup rdGrpFirstQuestion, @NonNull RadioGroup rdGrpOver3Years,
      @NonNull RadioGroup rdGrpStopPillGetPregnant, @NonNull RadioGroup rdGrpUseHormone,
      @NonNull RecyclerView rvPostListView, @NonNull TextView tvNoMethodFound,
      @NonNull RadioButton yesCompleteBlock, @NonNull RadioButton yesDIYMethod,
      @NonNull RadioButton yesOver3yrs, @NonNull RadioButton yesStopPillAndGetPregnant,
      @NonNull RadioButton yesUseHormone) {
    this.rootView = rootView;
    this.decisionTitle = decisionTitle;
    this.emergencyContraception = emergencyContraception;
    this.llChoiceCompleteBlockPregnant = llChoiceCompleteBlockPregnant;
    this.llChoicetoStopMedicineAndGetPregancy = llChoicetoStopMedicineAndGetPregancy;
    this.llDIYContraceptive = llDIYContraceptive;
    this.llHormoneContraceptive = llHormoneContraceptive;
    this.llMethodList = llMethodList;
    this.llOver3yearsContraceptive = llOver3yearsContraceptive;
    this.noCompleteBlock = noCompleteBlock;
    this.noDIYMethod = noDIYMethod;
    this.noOver3yrs = noOver3yrs;
    this.noStopPillAndGetPregnant = noStopPillAndGetPregnant;
    this.noUseHormone = noUseHormone;
    this.normalContraception = normalContraception;
    this.rdGrpCompleteBlock = rdGrpCompleteBlock;
    this.rdGrpDIYMethod = rdGrpDIYMethod;
    this.rdGrpFirstQuestion = rdGrpFirstQuestion;
    this.rdGrpOver3Years = rdGrpOver3Years;
    this.rdGrpStopPillGetPregnant = rdGrpStopPillGetPregnant;
    this.rdGrpUseHormone = rdGrpUseHormone;
    this.rvPostListView = rvPostListView;
    this.tvNoMethodFound = tvNoMethodFound;
    this.yesCompleteBlock = yesCompleteBlock;
    this.yesDIYMethod = yesDIYMethod;
    this.yesOver3yrs = yesOver3yrs;
    this.yesStopPillAndGetPregnant = yesStopPillAndGetPregnant;
    this.yesUseHormone = yesUseHormone;
  }

  /**
   * Returns the exact view object that was given to bind, not a copy, typed as ScrollView so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. With a null parent the inflater has
   * nothing to build layout params from, so the root's layout_ attributes from the XML are not
   * turned into layout params.
   */
  @NonNull
  public static FragmentDecisionMakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecisionMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // still passed so the inflater can build the root's layout params from it. Attaching is done
    // by hand below so the inflated layout root, rather than the parent, stays the view handed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_decision_making, parent, false);
    // With attachToParent true the parent must be non-null; a null parent here throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a missing view is reported only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ScrollView, not only one made by inflate.
   * Each view is found with ViewBindings.findChildViewById, which returns null when no view under
   * rootView carries the ID.
   */
  @NonNull
  public static FragmentDecisionMakingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. Each step sets id before its lookup for the same reason.
    missingId: {
      // Checks run in field order, so the first absent view in that order is the one reported. For
      // example, if decisionTitle is found and emergencyContraception is not, id is left at
      // R.id.emergencyContraception and none of the later views are looked up.
      id = R.id.decisionTitle;
      TextView decisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (decisionTitle == null) {
        break missingId;
      }

      id = R.id.emergencyContraception;
      RadioButton emergencyContraception = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContraception == null) {
        break missingId;
      }

      id = R.id.llChoiceCompleteBlockPregnant;
      LinearLayout llChoiceCompleteBlockPregnant = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceCompleteBlockPregnant == null) {
        break missingId;
      }

      id = R.id.llChoicetoStopMedicineAndGetPregancy;
      LinearLayout llChoicetoStopMedicineAndGetPregancy = ViewBindings.findChildViewById(rootView, id);
      if (llChoicetoStopMedicineAndGetPregancy == null) {
        break missingId;
      }

      id = R.id.llDIYContraceptive;
      LinearLayout llDIYContraceptive = ViewBindings.findChildViewById(rootView, id);
      if (llDIYContraceptive == null) {
        break missingId;
      }

      id = R.id.llHormoneContraceptive;
      LinearLayout llHormoneContraceptive = ViewBindings.findChildViewById(rootView, id);
      if (llHormoneContraceptive == null) {
        break missingId;
      }

      id = R.id.llMethodList;
      LinearLayout llMethodList = ViewBindings.findChildViewById(rootView, id);
      if (llMethodList == null) {
        break missingId;
      }

      id = R.id.llOver3yearsContraceptive;
      LinearLayout llOver3yearsContraceptive = ViewBindings.findChildViewById(rootView, id);
      if (llOver3yearsContraceptive == null) {
        break missingId;
      }

      id = R.id.noCompleteBlock;
      RadioButton noCompleteBlock = ViewBindings.findChildViewById(rootView, id);
      if (noCompleteBlock == null) {
        break missingId;
      }

      id = R.id.noDIYMethod;
      RadioButton noDIYMethod = ViewBindings.findChildViewById(rootView, id);
      if (noDIYMethod == null) {
        break missingId;
      }

      id = R.id.noOver3yrs;
      RadioButton noOver3yrs = ViewBindings.findChildViewById(rootView, id);
      if (noOver3yrs == null) {
        break missingId;
      }

      id = R.id.noStopPillAndGetPregnant;
      RadioButton noStopPillAndGetPregnant = ViewBindings.findChildViewById(rootView, id);
      if (noStopPillAndGetPregnant == null) {
        break missingId;
      }

      id = R.id.noUseHormone;
      RadioButton noUseHormone = ViewBindings.findChildViewById(rootView, id);
      if (noUseHormone == null) {
        break missingId;
      }

      id = R.id.normalContraception;
      RadioButton normalContraception = ViewBindings.findChildViewById(rootView, id);
      if (normalContraception == null) {
        break missingId;
      }

      id = R.id.rdGrpCompleteBlock;
      RadioGroup rdGrpCompleteBlock = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpCompleteBlock == null) {
        break missingId;
      }

      id = R.id.rdGrpDIYMethod;
      RadioGroup rdGrpDIYMethod = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpDIYMethod == null) {
        break missingId;
      }

      id = R.id.rdGrpFirstQuestion;
      RadioGroup rdGrpFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpFirstQuestion == null) {
        break missingId;
      }

      id = R.id.rdGrpOver3Years;
      RadioGroup rdGrpOver3Years = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpOver3Years == null) {
        break missingId;
      }

      id = R.id.rdGrpStopPillGetPregnant;
      RadioGroup rdGrpStopPillGetPregnant = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpStopPillGetPregnant == null) {
        break missingId;
      }

      id = R.id.rdGrpUseHormone;
      RadioGroup rdGrpUseHormone = ViewBindings.findChildViewById(rootView, id);
      if (rdGrpUseHormone == null) {
        break missingId;
      }

      id = R.id.rvPostListView;
      RecyclerView rvPostListView = ViewBindings.findChildViewById(rootView, id);
      if (rvPostListView == null) {
        break missingId;
      }

      id = R.id.tvNoMethodFound;
      TextView tvNoMethodFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMethodFound == null) {
        break missingId;
      }

      id = R.id.yesCompleteBlock;
      RadioButton yesCompleteBlock = ViewBindings.findChildViewById(rootView, id);
      if (yesCompleteBlock == null) {
        break missingId;
      }

      id = R.id.yesDIYMethod;
      RadioButton yesDIYMethod = ViewBindings.findChildViewById(rootView, id);
      if (yesDIYMethod == null) {
        break missingId;
      }

      id = R.id.yesOver3yrs;
      RadioButton yesOver3yrs = ViewBindings.findChildViewById(rootView, id);
      if (yesOver3yrs == null) {
        break missingId;
      }

      id = R.id.yesStopPillAndGetPregnant;
      RadioButton yesStopPillAndGetPregnant = ViewBindings.findChildViewById(rootView, id);
      if (yesStopPillAndGetPregnant == null) {
        break missingId;
      }

      id = R.id.yesUseHormone;
      RadioButton yesUseHormone = ViewBindings.findChildViewById(rootView, id);
      if (yesUseHormone == null) {
        break missingId;
      }

      // This is reached only when all twenty-seven lookups succeed. Because the cast to ScrollView
      // comes last, a wrong root type is detected only after every child was found.
      return new FragmentDecisionMakingBinding((ScrollView) rootView, decisionTitle,
          emergencyContraception, llChoiceCompleteBlockPregnant,
          llChoicetoStopMedicineAndGetPregancy, llDIYContraceptive, llHormoneContraceptive,
          llMethodList, llOver3yearsContraceptive, noCompleteBlock, noDIYMethod, noOver3yrs,
          noStopPillAndGetPregnant, noUseHormone, normalContraception, rdGrpCompleteBlock,
          rdGrpDIYMethod, rdGrpFirstQuestion, rdGrpOver3Years, rdGrpStopPillGetPregnant,
          rdGrpUseHormone, rvPostListView, tvNoMethodFound, yesCompleteBlock, yesDIYMethod,
          yesOver3yrs, yesStopPillAndGetPregnant, yesUseHormone);
    }
    // getResourceName turns the integer ID back into its package:type/entry name, ending for
    // example in id/emergencyContraception, so the message names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
