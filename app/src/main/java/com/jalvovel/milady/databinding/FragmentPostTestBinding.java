/*
 * Holds typed references to the views of the fragment_post_test layout: a ScrollView root and
 * twenty-seven descendants, each found by id. Both inflate overloads end in bind, and callers that
 * already have the view hierarchy can call bind directly. bind looks up every id in a fixed order
 * and builds the object only when all of them are present. As a result, every public field is
 * non-null once an instance exists; otherwise bind throws, naming the first missing id. All fields
 * are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentPostTestBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root. It is private and exposed only through getRoot, with its
   * concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ConstraintLayout. If the layout puts a view of another type under this id, bind fails
   * with a ClassCastException at the assignment rather than with the missing-view error, so
   * changing the element type in the layout means changing this field too.
   */
  @NonNull
  public final ConstraintLayout TrainingHomeDisclaimer;

  @NonNull
  public final LinearLayout answerExplanationLayout;

  @NonNull
  public final Button btnGetCertificate;

  @NonNull
  public final Button btnGoBacktoLecture;

  /**
   * The only button held as MaterialButton; the other buttons are plain Button, so
   * Material-specific methods are available through this field alone.
   */
  @NonNull
  public final MaterialButton btnPostTestSubmit;

  @NonNull
  public final Button btnRetryPostTest;

  /**
   * A view from the Konfetti library. bind requires it just like every other field, so the layout
   * must keep an element with this id or binding fails.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LinearLayout llPostTestLayout;

  @NonNull
  public final LinearLayout llPostTestNoticeLayout;

  @NonNull
  public final LinearLayout llPostTestResult;

  @NonNull
  public final LinearLayout llYesNoAnswerLayout;

  @NonNull
  public final ProgressBar pbloadPostTestQuestion;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  /**
   * Held separately from rbYes and rbNo. The binding records no link between the three, so any
   * grouping comes from the layout itself.
   */
  @NonNull
  public final RadioGroup rgpYesNo;

  @NonNull
  public final Button startPostTest;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvPostTestAnswerExplanation;

  @NonNull
  public final TextView tvPostTestAnswerExplanationTitle;

  @NonNull
  public final TextView tvPostTestNotice1;

  @NonNull
  public final TextView tvPostTestNotice2;

  @NonNull
  public final TextView tvPostTestQuestion;

  @NonNull
  public final TextView tvPostTestQuestionCount;

  @NonNull
  public final TextView tvPostTestTimer;

  @NonNull
  public final TextView tvPostTestTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuccess;

  private FragmentPostTestBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout TrainingHomeDisclaimer, @NonNull LinearLayout answerExplanationLayout,
      @NonNull Button btnGetCertificate, @NonNull Button btnGoBacktoLecture,
      @NonNull MaterialButton btnPostTestSubmit, @NonNull Button btnRetryPostTest,
      @NonNull KonfettiView konfettiView, @NonNull LinearLayout llPostTestLayout,
      @NonNull LinearLayout llPostTestNoticeLayout, @NonNull LinearLayout llPostTestResult,
      @NonNull LinearLayout llYesNoAnswerLayout, @NonNull ProgressBar pbloadPostTestQuestion,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgpYesNo,
      @NonNull Button startPostTest, @NonNull TextView tvFail,
      @NonNull TextView tvPostTestAnswerExplanation,
      @NonNull TextView tvPostTestAnswerExplanationTitle, @NonNull TextView tvPostTestNotice1,
      @NonNull TextView tvPostTestNotice2, @NonNull TextView tvPostTestQuestion,
      @NonNull TextView tvPostTestQuestionCount, @NonNull TextView tvPostTestTimer,
      @NonNull TextView tvPostTestTitle, @NonNull TextView tvScore, @NonNull TextView tvSuccess) {
    // These lines only store references. No view is changed, so building a binding has no visible
    // effect on the hierarchy.
    this.rootView = rootView;
    this.TrainingHomeDisclaimer = TrainingHomeDisclaimer;
    this.answerExplanationLayout = answerExplanationLayout;
    this.btnGetCertificate = btnGetCertificate;
    this.btnGoBacktoLecture = btnGoBacktoLecture;
    this.btnPostTestSubmit = btnPostTestSubmit;
    this.btnRetryPostTest = btnRetryPostTest;
    this.konfettiView = konfettiView;
    this.llPostTestLayout = llPostTestLayout;
    this.llPostTestNoticeLayout = llPostTestNoticeLayout;
    this.llPostTestResult = llPostTestResult;
    this.llYesNoAnswerLayout = llYesNoAnswerLayout;
    this.pbloadPostTestQuestion = pbloadPostTestQuestion;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgpYesNo = rgpYesNo;
    this.startPostTest = startPostTest;
    this.tvFail = tvFail;
    this.tvPostTestAnswerExplanation = tvPostTestAnswerExplanation;
    this.tvPostTestAnswerExplanationTitle = tvPostTestAnswerExplanationTitle;
    this.tvPostTestNotice1 = tvPostTestNotice1;
    this.tvPostTestNotice2 = tvPostTestNotice2;
    this.tvPostTestQuestion = tvPostTestQuestion;
    this.tvPostTestQuestionCount = tvPostTestQuestionCount;
    this.tvPostTestTimer = tvPostTestTimer;
    this.tvPostTestTitle = tvPostTestTitle;
    this.tvScore = tvScore;
    this.tvSuccess = tvSuccess;
  }

  /**
   * Narrows ViewBinding's return type to ScrollView, so callers need no cast. It returns the same
   * object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no parent from which to build the root's layout
   * params, and nothing gets attached.
   */
  @NonNull
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root. The explicit addView below is therefore the only attachment.
    View root = inflater.inflate(R.layout.fragment_post_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment. If a view is missing, bind still throws, even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-seven ids; the lookups search below the root.
   * The root itself must be a ScrollView for the final cast.
   */
  @NonNull
  public static FragmentPostTestBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id kept for the error message.
    int id;
    // The block ends in a return, so control can never fall out of it normally. Reaching the code
    // after the block therefore always means some lookup returned null.
    missingId: {
      id = R.id.TrainingHomeDisclaimer;
      ConstraintLayout TrainingHomeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (TrainingHomeDisclaimer == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the earliest missing view is reported. For example,
      // with both answerExplanationLayout and tvScore absent, the message names
      // answerExplanationLayout and tvScore is never searched.
      id = R.id.answerExplanationLayout;
      LinearLayout answerExplanationLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerExplanationLayout == null) {
        break missingId;
      }

      id = R.id.btnGetCertificate;
      Button btnGetCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCertificate == null) {
        break missingId;
      }

      id = R.id.btnGoBacktoLecture;
      Button btnGoBacktoLecture = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBacktoLecture == null) {
        break missingId;
      }

      id = R.id.btnPostTestSubmit;
      MaterialButton btnPostTestSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnPostTestSubmit == null) {
        break missingId;
      }

      id = R.id.btnRetryPostTest;
      Button btnRetryPostTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPostTest == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.llPostTestLayout;
      LinearLayout llPostTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPostTestLayout == null) {
        break missingId;
      }

      id = R.id.llPostTestNoticeLayout;
      LinearLayout llPostTestNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPostTestNoticeLayout == null) {
        break missingId;
      }

      id = R.id.llPostTestResult;
      LinearLayout llPostTestResult = ViewBindings.findChildViewById(rootView, id);
      if (llPostTestResult == null) {
        break missingId;
      }

      id = R.id.llYesNoAnswerLayout;
      LinearLayout llYesNoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llYesNoAnswerLayout == null) {
        break missingId;
      }

      id = R.id.pbloadPostTestQuestion;
      ProgressBar pbloadPostTestQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pbloadPostTestQuestion == null) {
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

      id = R.id.startPostTest;
      Button startPostTest = ViewBindings.findChildViewById(rootView, id);
      if (startPostTest == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvPostTestAnswerExplanation;
      TextView tvPostTestAnswerExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestAnswerExplanation == null) {
        break missingId;
      }

      id = R.id.tvPostTestAnswerExplanationTitle;
      TextView tvPostTestAnswerExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestAnswerExplanationTitle == null) {
        break missingId;
      }

      id = R.id.tvPostTestNotice1;
      TextView tvPostTestNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestNotice1 == null) {
        break missingId;
      }

      id = R.id.tvPostTestNotice2;
      TextView tvPostTestNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestNotice2 == null) {
        break missingId;
      }

      id = R.id.tvPostTestQuestion;
      TextView tvPostTestQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestQuestion == null) {
        break missingId;
      }

      id = R.id.tvPostTestQuestionCount;
      TextView tvPostTestQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvPostTestTimer;
      TextView tvPostTestTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestTimer == null) {
        break missingId;
      }

      id = R.id.tvPostTestTitle;
      TextView tvPostTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTestTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ScrollView. It is reached only
      // after every lookup has succeeded, so a missing view is always reported before a wrong root
      // type.
      return new FragmentPostTestBinding((ScrollView) rootView, TrainingHomeDisclaimer,
          answerExplanationLayout, btnGetCertificate, btnGoBacktoLecture, btnPostTestSubmit,
          btnRetryPostTest, konfettiView, llPostTestLayout, llPostTestNoticeLayout, llPostTestResult,
          llYesNoAnswerLayout, pbloadPostTestQuestion, rbNo, rbYes, rgpYesNo, startPostTest, tvFail,
          tvPostTestAnswerExplanation, tvPostTestAnswerExplanationTitle, tvPostTestNotice1,
          tvPostTestNotice2, tvPostTestQuestion, tvPostTestQuestionCount, tvPostTestTimer,
          tvPostTestTitle, tvScore, tvSuccess);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the layout, with the resource name resolved above in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
