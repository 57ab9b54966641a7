/*
 * Gives typed access to the lecture screen's views. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated root
 * straight to bind. bind resolves every view before it calls the private constructor, so a caller
 * never holds a half-filled binding. The instance keeps no state beyond references into the one
 * view tree it was bound to.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

/**
 * Holds the ten ID'd views of R.layout.fragment_lecture under a LinearLayout root: the objective,
 * pre-test, post-test and certificate cards with their completion marks, the lecture list and its
 * progress bar. bind creates an instance only when all ten are found.
 */
public final class FragmentLectureBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot hands it out, so callers attach or
   * return this view rather than one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCertificate;

  @NonNull
  public final CardView cvObjectiveCard;

  @NonNull
  public final CardView cvPostTest;

  @NonNull
  public final CardView cvPretest;

  @NonNull
  public final ImageView ivCertificateCompleted;

  @NonNull
  public final ImageView ivObjectiveCompleted;

  @NonNull
  public final ImageView ivPostTestCompleted;

  @NonNull
  public final ImageView ivPreTestCompleted;

  @NonNull
  public final ProgressBar pbLectureLoading;

  @NonNull
  public final RecyclerView rvLectureView;

  /**
   * Private so that bind is the only way in; every argument is a view that bind has already
   * checked for null.
   */
  private FragmentLectureBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCertificate,
      @NonNull CardView cvObjectiveCard, @NonNull CardView cvPostTest, @NonNull CardView cvPretest,
      @NonNull ImageView ivCertificateCompleted, @NonNull ImageView ivObjectiveCompleted,
      @NonNull ImageView ivPostTestCompleted, @NonNull ImageView ivPreTestCompleted,
      @NonNull ProgressBar pbLectureLoading, @NonNull RecyclerView rvLectureView) {
    this.rootView = rootView;
    this.cvCertificate = cvCertificate;
    this.cvObjectiveCard = cvObjectiveCard;
    this.cvPostTest = cvPostTest;
    this.cvPretest = cvPretest;
    this.ivCertificateCompleted = ivCertificateCompleted;
    this.ivObjectiveCompleted = ivObjectiveCompleted;
    this.ivPostTestCompleted = ivPostTestCompleted;
    this.ivPreTestCompleted = ivPreTestCompleted;
    this.pbLectureLoading = pbLectureLoading;
    this.rvLectureView = rvLectureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's layout
   * attributes get no parent to turn them into LayoutParams.
   */
  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams of that parent's
    // type, but attach is always false here; attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_lecture, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLectureBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field-name order, so after a break id names the first missing view in that
    // order.
    missingId: {
      // The id is saved before each lookup so that, if this lookup fails, the code after the block
      // can report exactly this view.
      id = R.id.cvCertificate;
      CardView cvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cvCertificate == null) {
        break missingId;
      }

      id = R.id.cvObjectiveCard;
      CardView cvObjectiveCard = ViewBindings.findChildViewById(rootView, id);
      if (cvObjectiveCard == null) {
        break missingId;
      }

      id = R.id.cvPostTest;
      CardView cvPostTest = ViewBindings.findChildViewById(rootView, id);
      if (cvPostTest == null) {
        break missingId;
      }

      id = R.id.cvPretest;
      CardView cvPretest = ViewBindings.findChildViewById(rootView, id);
      if (cvPretest == null) {
        break missingId;
      }

      id = R.id.ivCertificateCompleted;
      ImageView ivCertificateCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateCompleted == null) {
        break missingId;
      }

      id = R.id.ivObjectiveCompleted;
      ImageView ivObjectiveCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivObjectiveCompleted == null) {
        break missingId;
      }

      id = R.id.ivPostTestCompleted;
      ImageView ivPostTestCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivPostTestCompleted == null) {
        break missingId;
      }

      id = R.id.ivPreTestCompleted;
      ImageView ivPreTestCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivPreTestCompleted == null) {
        break missingId;
      }

      id = R.id.pbLectureLoading;
      ProgressBar pbLectureLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLectureLoading == null) {
        break missingId;
      }

      id = R.id.rvLectureView;
      RecyclerView rvLectureView = ViewBindings.findChildViewById(rootView, id);
      if (rvLectureView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though every
      // view was found.
      return new FragmentLectureBinding((LinearLayout) rootView, cvCertificate, cvObjectiveCard,
          cvPostTest, cvPretest, ivCertificateCompleted, ivObjectiveCompleted, ivPostTestCompleted,
          ivPreTestCompleted, pbLectureLoading, rvLectureView);
    }
    // Reached only through a break. For example, if the certificate card is found but the
    // objective card is not, id is R.id.cvObjectiveCard, and getResourceName turns it into
    // com.jalvovel.milady:id/cvObjectiveCard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames any of these IDs fails here, when it is bound, rather than
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
