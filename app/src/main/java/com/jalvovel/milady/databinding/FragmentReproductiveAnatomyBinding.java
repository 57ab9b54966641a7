/*
 * Inflates the fragment_reproductive_anatomy layout and holds typed references to fifteen of its
 * views, one of which is the root ScrollView itself, stored both as rootView and as svScrollView.
 * Both inflate overloads end in bind, which looks up each required child id in a fixed order and
 * only then calls the private constructor. A built instance therefore never holds a null view. If
 * any id is absent, bind throws a NullPointerException naming the first missing resource instead
 * of returning. Every field is final and set once in the constructor, and the class keeps no other
 * state.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentReproductiveAnatomyBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as svScrollView because
   * bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PhotoView anatomyImageView;

  @NonNull
  public final ProgressBar anatomyProgressBar;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnMale;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout relativeHotspots;

  @NonNull
  public final LinearLayout reproductiveContentLayout;

  @NonNull
  public final LinearLayout reproductiveLayout;

  @NonNull
  public final TextView reproductiveTextView;

  @NonNull
  public final WebView reproductiveWebView;

  /**
   * Unlike the other views, this is not found among the root's children: bind fills it from the
   * root view itself, so it is the very instance getRoot returns.
   */
  @NonNull
  public final ScrollView svScrollView;

  @NonNull
  public final TextView tvCurrentMatrix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check;
   * the arguments are positional, so any change to this parameter order must be mirrored at the
   * call in bind.
   */
  private FragmentReproductiveAnatomyBinding(@NonNull ScrollView rootView,
      @NonNull PhotoView anatomyImageView, @NonNull ProgressBar anatomyProgressBar,
      @NonNull Button btnFemale, @NonNull Button btnGoBack, @NonNull Button btnMale,
      @NonNull TextView instructionTextView, @NonNull ImageView ivPhoto,
      @NonNull RelativeLayout relativeHotspots, @NonNull LinearLayout reproductiveContentLayout,
      @NonNull LinearLayout reproductiveLayout, @NonNull TextView reproductiveTextView,
      @NonNull WebView reproductiveWebView, @NonNull ScrollView svScrollView,
      @NonNull TextView tvCurrentMatrix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anatomyImageView = anatomyImageView;
    this.anatomyProgressBar = anatomyProgressBar;
    this.btnFemale = btnFemale;
    this.btnGoBack = btnGoBack;
    this.btnMale = btnMale;
    this.instructionTextView = instructionTextView;
    this.ivPhoto = ivPhoto;
    this.relativeHotspots = relativeHotspots;
    this.reproductiveContentLayout = reproductiveContentLayout;
    this.reproductiveLayout = reproductiveLayout;
    this.reproductiveTextView = reproductiveTextView;
    this.reproductiveWebView = reproductiveWebView;
    this.svScrollView = svScrollView;
    this.tvCurrentMatrix = tvCurrentMatrix;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the top-level ScrollView that bind received; this is the view a caller places into a
   * window or container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentReproductiveAnatomyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout parameters
   * for the root; attaching, when asked, is a separate addView. Because addView is called on it, a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentReproductiveAnatomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reproductive_anatomy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root whether or not it was attached, so a layout
    // missing an id fails here with an exception rather than later with a null field.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the root must be a ScrollView, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentReproductiveAnatomyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block straight to the error path, skipping the
    // constructor call; only a full pass through all lookups reaches the return. For example, if
    // btnGoBack is absent, id still holds R.id.btnGoBack at the break, so the message names that
    // id and the lookups from btnMale onward never run.
    missingId: {
      id = R.id.anatomyImageView;
      PhotoView anatomyImageView = ViewBindings.findChildViewById(rootView, id);
      if (anatomyImageView == null) {
        break missingId;
      }

      id = R.id.anatomyProgressBar;
      ProgressBar anatomyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (anatomyProgressBar == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnMale;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.relativeHotspots;
      RelativeLayout relativeHotspots = ViewBindings.findChildViewById(rootView, id);
      if (relativeHotspots == null) {
        break missingId;
      }

      id = R.id.reproductiveContentLayout;
      LinearLayout reproductiveContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reproductiveContentLayout == null) {
        break missingId;
      }

      id = R.id.reproductiveLayout;
      LinearLayout reproductiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (reproductiveLayout == null) {
        break missingId;
      }

      id = R.id.reproductiveTextView;
      TextView reproductiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (reproductiveTextView == null) {
        break missingId;
      }

      id = R.id.reproductiveWebView;
      WebView reproductiveWebView = ViewBindings.findChildViewById(rootView, id);
      if (reproductiveWebView == null) {
        break missingId;
      }

      // The root is cast rather than searched for among its children, which makes svScrollView the
      // same object as rootView; a root of another type throws ClassCastException here.
      ScrollView svScrollView = (ScrollView) rootView;

      id = R.id.tv_current_matrix;
      TextView tvCurrentMatrix = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMatrix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen child lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentReproductiveAnatomyBinding((ScrollView) rootView, anatomyImageView,
          anatomyProgressBar, btnFemale, btnGoBack, btnMale, instructionTextView, ivPhoto,
          relativeHotspots, reproductiveContentLayout, reproductiveLayout, reproductiveTextView,
          reproductiveWebView, svScrollView, tvCurrentMatrix, tvTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, ending in
    // id/btnGoBack for the example above, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception and never a null return, so callers can never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
