/*
 * Holds direct, typed references to the sub-views of one inflated layout: a video view, two
 * floating buttons, a seek bar, a duration label, a spinner and the containers around them. Both
 * inflate overloads load the layout and hand its root to bind. bind resolves each child by ID and
 * builds the object through the private constructor. It can also be called on a root inflated
 * elsewhere. If any expected child is absent, no object is built and bind throws instead.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLessonVideoDialogBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's top RelativeLayout; callers reach it through getRoot,
   * which returns this same instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabPauseVideo;

  @NonNull
  public final FloatingActionButton fabPlayPauseVideo;

  @NonNull
  public final ImageView ivExitQuiz;

  @NonNull
  public final CardView llObjectiveLayout;

  @NonNull
  public final LinearLayout llVideoContinue;

  @NonNull
  public final LinearLayout llVideoDuration;

  @NonNull
  public final ProgressBar mySpinner;

  @NonNull
  public final SeekBar sbLessonSeekBar;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final FrameLayout videoViewWrapper;

  @NonNull
  public final VideoView vvLessonVideo;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found;
   * every public field is therefore non-null for the object's lifetime.
   */
  private FragmentLessonVideoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabPauseVideo, @NonNull FloatingActionButton fabPlayPauseVideo,
      @NonNull ImageView ivExitQuiz, @NonNull CardView llObjectiveLayout,
      @NonNull LinearLayout llVideoContinue, @NonNull LinearLayout llVideoDuration,
      @NonNull ProgressBar mySpinner, @NonNull SeekBar sbLessonSeekBar,
      @NonNull TextView tvVideoDuration, @NonNull FrameLayout videoViewWrapper,
      @NonNull VideoView vvLessonVideo) {
    this.rootView = rootView;
    this.fabPauseVideo = fabPauseVideo;
    this.fabPlayPauseVideo = fabPlayPauseVideo;
    this.ivExitQuiz = ivExitQuiz;
    this.llObjectiveLayout = llObjectiveLayout;
    this.llVideoContinue = llVideoContinue;
    this.llVideoDuration = llVideoDuration;
    this.mySpinner = mySpinner;
    this.sbLessonSeekBar = sbLessonSeekBar;
    this.tvVideoDuration = tvVideoDuration;
    this.videoViewWrapper = videoViewWrapper;
    this.vvLessonVideo = vvLessonVideo;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static FragmentLessonVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, which lets the inflater build
   * layout params for the root that suit the parent's type.
   */
  @NonNull
  public static FragmentLessonVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lesson_video_dialog, parent, false);
    // Attaching here with addView, instead of asking the inflater to attach, keeps root as the
    // layout's own top view rather than the parent, which bind needs; a true attachToParent
    // requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each expected child under rootView in a fixed order and stops at the first missing
   * one. The labeled block lets any failed lookup jump past the return straight to the error path.
   * Because id is set before each search, it names the view that failed.
   */
  @NonNull
  public static FragmentLessonVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabPauseVideo;
      FloatingActionButton fabPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabPauseVideo == null) {
        break missingId;
      }

      id = R.id.fabPlayPauseVideo;
      FloatingActionButton fabPlayPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayPauseVideo == null) {
        break missingId;
      }

      id = R.id.ivExitQuiz;
      ImageView ivExitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivExitQuiz == null) {
        break missingId;
      }

      id = R.id.llObjectiveLayout;
      CardView llObjectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (llObjectiveLayout == null) {
        break missingId;
      }

      id = R.id.llVideoContinue;
      LinearLayout llVideoContinue = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContinue == null) {
        break missingId;
      }

      id = R.id.llVideoDuration;
      LinearLayout llVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDuration == null) {
        break missingId;
      }

      // Example: if this lookup returns null, the block is left with id equal to R.id.my_spinner,
      // and the three lookups after it never run.
      id = R.id.my_spinner;
      ProgressBar mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.sbLessonSeekBar;
      SeekBar sbLessonSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbLessonSeekBar == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.vvLessonVideo;
      VideoView vvLessonVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvLessonVideo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new FragmentLessonVideoDialogBinding((RelativeLayout) rootView, fabPauseVideo,
          fabPlayPauseVideo, ivExitQuiz, llObjectiveLayout, llVideoContinue, llVideoDuration,
          mySpinner, sbLessonSeekBar, tvVideoDuration, videoViewWrapper, vvLessonVideo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form, so a missing video view gives a message ending in id/vvLessonVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
