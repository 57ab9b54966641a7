/*
 * Holds typed references to the views of the fragment_pretest layout: a ScrollView root and
 * fourteen descendants found by id. Both inflate overloads end in bind, which can also be called
 * on an existing hierarchy. bind looks up each id in a fixed order and constructs the object only
 * when every view is present, so all public fields are non-null on any instance. Otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private. getRoot satisfies
 * ViewBinding.
 */
public final class FragmentPretestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A LinearLayout here, whereas the post-test binding types its TrainingHomeDisclaimer field as
   * ConstraintLayout. The element under this id must be a LinearLayout, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout TrainingHomeDiclaimer;

  @NonNull
  public final LinearLayout answerExplanationLayout;

  /**
   * The only button typed as MaterialButton; startPretest is a plain Button.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout llPretestLayout;

  @NonNull
  public final LinearLayout llYesNoAnswerLayout;

  @NonNull
  public final ProgressBar pbloadQuestion;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgpYesNo;

  @NonNull
  public final Button startPretest;

  @NonNull
  public final TextView tvAnswerExplanation;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind, after every view has been found. The argument order must match that
   * call exactly, because several parameters share a type (four TextViews, three LinearLayouts),
   * and a swap would compile without error.
   */
  private FragmentPretestBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout TrainingHomeDiclaimer, @NonNull LinearLayout answerExplanationLayout,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout llPretestLayout,
      @NonNull LinearLayout llYesNoAnswerLayout, @NonNull ProgressBar pbloadQuestion,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgpYesNo,
      @NonNull Button startPretest, @NonNull TextView tvAnswerExplanation,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvQuestionText,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.TrainingHomeDiclaimer = TrainingHomeDiclaimer;
    this.answerExplanationLayout = answerExplanationLayout;
    this.btnSubmit = btnSubmit;
    this.llPretestLayout = llPretestLayout;
    this.llYesNoAnswerLayout = llYesNoAnswerLayout;
    this.pbloadQuestion = pbloadQuestion;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgpYesNo = rgpYesNo;
    this.startPretest = startPretest;
    this.tvAnswerExplanation = tvAnswerExplanation;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionText = tvQuestionText;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the same ScrollView on every call, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPretestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentPretestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root, so the addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_pretest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing view throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPretestBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.TrainingHomeDiclaimer;
      LinearLayout TrainingHomeDiclaimer = ViewBindings.findChildViewById(rootView, id);
      if (TrainingHomeDiclaimer == null) {
        break missingId;
      }

      // Lookups run in the listed order and stop at the first null. For example, if both btnSubmit
      // and tvTimer are missing, the error names btnSubmit.
      id = R.id.answerExplanationLayout;
      LinearLayout answerExplanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerExplanationLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llPretestLayout;
      LinearLayout llPretestLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPretestLayout == null) {
        break missingId;
      }

      id = R.id.llYesNoAnswerLayout;
      LinearLayout llYesNoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llYesNoAnswerLayout == null) {
        break missingId;
      }

      id = R.id.pbloadQuestion;
      ProgressBar pbloadQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pbloadQuestion == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgpYesNo;
      RadioGroup rgpYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rgpYesNo == null) {
        break missingId;
      }

      id = R.id.startPretest;
      Button startPretest = ViewBindings.findChildViewById(rootView, id);
      if (startPretest == null) {
        break missingId;
      }

      id = R.id.tvAnswerExplanation;
      TextView tvAnswerExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerExplanation == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      TextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a ScrollView. It is reached only
      // when all fourteen lookups have succeeded.
      return new FragmentPretestBinding((ScrollView) rootView, TrainingHomeDiclaimer,
          answerExplanationLayout, btnSubmit, llPretestLayout, llYesNoAnswerLayout, pbloadQuestion,
          rbNo, rbYes, rgpYesNo, startPretest, tvAnswerExplanation, tvQuestionCount, tvQuestionText,
          tvTimer);
    }
    // Resolves the numeric id to its package:type/name string for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
