/*
 * Collects direct references to the 34 views found under the ScrollView root of the fragment_home
 * layout, so code can reach its buttons, containers, images and spacers without its own id
 * lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * every required view in a fixed order, casts the root to ScrollView and feeds all of them to the
 * private constructor. Every group is required: the btn* and btnNormal* buttons, and both the
 * health_provider_container and normal_user_container views. The layout must therefore contain all
 * of them whichever is shown, and a single missing view aborts binding with a NullPointerException
 * naming its id.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

/**
 * Field names follow the layout ids. Most ids are used as they are, even FPOverviewLayout with its
 * leading capital, while snake_case ids such as health_provider_container become camelCase fields
 * such as healthProviderContainer.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ScrollView because bind casts the root
   * to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout FPOverviewLayout;

  @NonNull
  public final LinearLayout FPOverviewLayout1;

  /**
   * The buttons without Normal in their names form one group and the btnNormal* buttons another.
   * Several titles appear in both, for example btnFPOverview and btnNormalFPOverview, yet each is
   * a separate view with its own id, so a listener set on one does not cover the other.
   */
  @NonNull
  public final Button btnAbout;

  @NonNull
  public final Button btnContraceptiveMethods;

  @NonNull
  public final Button btnFPCounselling;

  @NonNull
  public final Button btnFPOverview;

  @NonNull
  public final Button btnLibrary;

  @NonNull
  public final Button btnMenstrualHealth;

  /**
   * First of the eight btnNormal* buttons. The two sets do not match one to one: only this set has
   * btnNormalCounselling and btnNormalDecisionMaking, while btnFPCounselling, btnLibrary,
   * btnTraining and btnWhoWheel exist only in the other.
   */
  @NonNull
  public final Button btnNormalAbout;

  @NonNull
  public final Button btnNormalContraceptiveMethods;

  @NonNull
  public final Button btnNormalCounselling;

  @NonNull
  public final Button btnNormalDecisionMaking;

  @NonNull
  public final Button btnNormalFPOverview;

  @NonNull
  public final Button btnNormalMenstrualHealth;

  @NonNull
  public final Button btnNormalReproductiveAnatomy;

  @NonNull
  public final Button btnNormalServiceDirectory;

  @NonNull
  public final Button btnReproductiveAnatomy;

  @NonNull
  public final Button btnServiceDirectory;

  @NonNull
  public final Button btnTraining;

  @NonNull
  public final Button btnWhoWheel;

  /**
   * Looked up by the id health_provider_container; its sibling normalUserContainer comes from
   * normal_user_container, and both must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout healthProviderContainer;

  /**
   * Two image views, ivNonProviderImage and ivProviderImage, each required under its own id.
   */
  @NonNull
  public final ImageView ivNonProviderImage;

  @NonNull
  public final ImageView ivProviderImage;

  @NonNull
  public final LinearLayout libraryLinearLayout;

  @NonNull
  public final LinearLayout normalFPOverviewLayout;

  @NonNull
  public final LinearLayout normalFPOverviewLayout1;

  @NonNull
  public final LinearLayout normalFPOverviewLayout2;

  @NonNull
  public final LinearLayout normalFPOverviewLayout3;

  @NonNull
  public final RelativeLayout normalUserContainer;

  /**
   * Space views carry no content but are still required; removing a spacer from the layout without
   * removing it here makes bind throw.
   */
  @NonNull
  public final Space providerSpacer1;

  @NonNull
  public final Space providerSpacer2;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final LinearLayout trainingLinearLayout;

  /**
   * Arguments must come in exactly this order because bind passes them by position. Many share a
   * type, for example 18 Buttons, so a swap would still compile and would wire the wrong view to a
   * field.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout FPOverviewLayout,
      @NonNull LinearLayout FPOverviewLayout1, @NonNull Button btnAbout,
      @NonNull Button btnContraceptiveMethods, @NonNull Button btnFPCounselling,
      @NonNull Button btnFPOverview, @NonNull Button btnLibrary, @NonNull Button btnMenstrualHealth,
      @NonNull Button btnNormalAbout, @NonNull Button btnNormalContraceptiveMethods,
      @NonNull Button btnNormalCounselling, @NonNull Button btnNormalDecisionMaking,
      @NonNull Button btnNormalFPOverview, @NonNull Button btnNormalMenstrualHealth,
      @NonNull Button btnNormalReproductiveAnatomy, @NonNull Button btnNormalServiceDirectory,
      @NonNull Button btnReproductiveAnatomy, @NonNull Button btnServiceDirectory,
      @NonNull Button btnTraining, @NonNull Button btnWhoWheel,
      @NonNull RelativeLayout healthProviderContainer, @NonNull ImageView ivNonProviderImage,
      @NonNull ImageView ivProviderImage, @NonNull LinearLayout libraryLinearLayout,
      @NonNull LinearLayout normalFPOverviewLayout, @NonNull LinearLayout normalFPOverviewLayout1,
      @NonNull LinearLayout normalFPOverviewLayout2, @NonNull LinearLayout normalFPOverviewLayout3,
      @NonNull RelativeLayout normalUserContainer, @NonNull Space providerSpacer1,
      @NonNull Space providerSpacer2, @NonNull Space spacer, @NonNull Space spacer1,
      @NonNull LinearLayout trainingLinearLayout) {
    this.rootView = rootView;
    this.FPOverviewLayout = FPOverviewLayout;
    this.FPOverviewLayout1 = FPOverviewLayout1;
    this.btnAbout = btnAbout;
    this.btnContraceptiveMethods = btnContraceptiveMethods;
    this.btnFPCounselling = btnFPCounselling;
    this.btnFPOverview = btnFPOverview;
    this.btnLibrary = btnLibrary;
    this.btnMenstrualHealth = btnMenstrualHealth;
    this.btnNormalAbout = btnNormalAbout;
    this.btnNormalContraceptiveMethods = btnNormalContraceptiveMethods;
    this.btnNormalCounselling = btnNormalCounselling;
    this.btnNormalDecisionMaking = btnNormalDecisionMaking;
    this.btnNormalFPOverview = btnNormalFPOverview;
    this.btnNormalMenstrualHealth = btnNormalMenstrualHealth;
    this.btnNormalReproductiveAnatomy = btnNormalReproductiveAnatomy;
    this.btnNormalServiceDirectory = btnNormalServiceDirectory;
    this.btnReproductiveAnatomy = btnReproductiveAnatomy;
    this.btnServiceDirectory = btnServiceDirectory;
    this.btnTraining = btnTraining;
    this.btnWhoWheel = btnWhoWheel;
    this.healthProviderContainer = healthProviderContainer;
    this.ivNonProviderImage = ivNonProviderImage;
    this.ivProviderImage = ivProviderImage;
    this.libraryLinearLayout = libraryLinearLayout;
    this.normalFPOverviewLayout = normalFPOverviewLayout;
    this.normalFPOverviewLayout1 = normalFPOverviewLayout1;
    this.normalFPOverviewLayout2 = normalFPOverviewLayout2;
    this.normalFPOverviewLayout3 = normalFPOverviewLayout3;
    this.normalUserContainer = normalUserContainer;
    this.providerSpacer1 = providerSpacer1;
    this.providerSpacer2 = providerSpacer2;
    this.spacer = spacer;
    this.spacer1 = spacer1;
    this.trainingLinearLayout = trainingLinearLayout;
  }

  /**
   * Returns the exact ScrollView given to bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and no
   * container-derived layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated ScrollView; with true it
    // would return parent, and bind would search and cast the wrong view. The parent is still
    // passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attaching, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree with this layout's ids. All 34 children are checked before the
   * constructor runs, so a returned binding never has a null field.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the exact
      // failing view. With several missing, the earliest in this sequence, starting here with
      // FPOverviewLayout, is the one reported.
      id = R.id.FPOverviewLayout;
      LinearLayout FPOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (FPOverviewLayout == null) {
        break missingId;
      }

      id = R.id.FPOverviewLayout1;
      LinearLayout FPOverviewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (FPOverviewLayout1 == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      Button btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnContraceptiveMethods;
      Button btnContraceptiveMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnContraceptiveMethods == null) {
        break missingId;
      }

      id = R.id.btnFPCounselling;
      Button btnFPCounselling = ViewBindings.findChildViewById(rootView, id);
      if (btnFPCounselling == null) {
        break missingId;
      }

      id = R.id.btnFPOverview;
      Button btnFPOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnFPOverview == null) {
        break missingId;
      }

      id = R.id.btnLibrary;
      Button btnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.btnMenstrualHealth;
      Button btnMenstrualHealth = ViewBindings.findChildViewById(rootView, id);
      if (btnMenstrualHealth == null) {
        break missingId;
      }

      id = R.id.btnNormalAbout;
      Button btnNormalAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalAbout == null) {
        break missingId;
      }

      id = R.id.btnNormalContraceptiveMethods;
      Button btnNormalContraceptiveMethods = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalContraceptiveMethods == null) {
        break missingId;
      }

      id = R.id.btnNormalCounselling;
      Button btnNormalCounselling = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalCounselling == null) {
        break missingId;
      }

      id = R.id.btnNormalDecisionMaking;
      Button btnNormalDecisionMaking = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalDecisionMaking == null) {
        break missingId;
      }

      id = R.id.btnNormalFPOverview;
      Button btnNormalFPOverview = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalFPOverview == null) {
        break missingId;
      }

      id = R.id.btnNormalMenstrualHealth;
      Button btnNormalMenstrualHealth = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalMenstrualHealth == null) {
        break missingId;
      }

      id = R.id.btnNormalReproductiveAnatomy;
      Button btnNormalReproductiveAnatomy = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalReproductiveAnatomy == null) {
        break missingId;
      }

      id = R.id.btnNormalServiceDirectory;
      Button btnNormalServiceDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalServiceDirectory == null) {
        break missingId;
      }

      id = R.id.btnReproductiveAnatomy;
      Button btnReproductiveAnatomy = ViewBindings.findChildViewById(rootView, id);
      if (btnReproductiveAnatomy == null) {
        break missingId;
      }

      id = R.id.btnServiceDirectory;
      Button btnServiceDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceDirectory == null) {
        break missingId;
      }

      id = R.id.btnTraining;
      Button btnTraining = ViewBindings.findChildViewById(rootView, id);
      if (btnTraining == null) {
        break missingId;
      }

      id = R.id.btnWhoWheel;
      Button btnWhoWheel = ViewBindings.findChildViewById(rootView, id);
      if (btnWhoWheel == null) {
        break missingId;
      }

      id = R.id.health_provider_container;
      RelativeLayout healthProviderContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthProviderContainer == null) {
        break missingId;
      }

      id = R.id.ivNonProviderImage;
      ImageView ivNonProviderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNonProviderImage == null) {
        break missingId;
      }

      id = R.id.ivProviderImage;
      ImageView ivProviderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderImage == null) {
        break missingId;
      }

      id = R.id.libraryLinearLayout;
      LinearLayout libraryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryLinearLayout == null) {
        break missingId;
      }

      id = R.id.normalFPOverviewLayout;
      LinearLayout normalFPOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalFPOverviewLayout == null) {
        break missingId;
      }

      id = R.id.normalFPOverviewLayout1;
      LinearLayout normalFPOverviewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (normalFPOverviewLayout1 == null) {
        break missingId;
      }

      id = R.id.normalFPOverviewLayout2;
      LinearLayout normalFPOverviewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (normalFPOverviewLayout2 == null) {
        break missingId;
      }

      id = R.id.normalFPOverviewLayout3;
      LinearLayout normalFPOverviewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (normalFPOverviewLayout3 == null) {
        break missingId;
      }

      id = R.id.normal_user_container;
      RelativeLayout normalUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalUserContainer == null) {
        break missingId;
      }

      id = R.id.providerSpacer1;
      Space providerSpacer1 = ViewBindings.findChildViewById(rootView, id);
      if (providerSpacer1 == null) {
        break missingId;
      }

      id = R.id.providerSpacer2;
      Space providerSpacer2 = ViewBindings.findChildViewById(rootView, id);
      if (providerSpacer2 == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call, so views are
      // never partly bound.
      id = R.id.trainingLinearLayout;
      LinearLayout trainingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingLinearLayout == null) {
        break missingId;
      }

      // Passes the root cast to ScrollView; a root of any other type throws ClassCastException
      // here, after all children have already been found.
      return new FragmentHomeBinding((ScrollView) rootView, FPOverviewLayout, FPOverviewLayout1,
          btnAbout, btnContraceptiveMethods, btnFPCounselling, btnFPOverview, btnLibrary,
          btnMenstrualHealth, btnNormalAbout, btnNormalContraceptiveMethods, btnNormalCounselling,
          btnNormalDecisionMaking, btnNormalFPOverview, btnNormalMenstrualHealth,
          btnNormalReproductiveAnatomy, btnNormalServiceDirectory, btnReproductiveAnatomy,
          btnServiceDirectory, btnTraining, btnWhoWheel, healthProviderContainer,
          ivNonProviderImage, ivProviderImage, libraryLinearLayout, normalFPOverviewLayout,
          normalFPOverviewLayout1, normalFPOverviewLayout2, normalFPOverviewLayout3,
          normalUserContainer, providerSpacer1, providerSpacer2, spacer, spacer1,
          trainingLinearLayout);
    }
    // Reached only by a break from the block above. getResourceName gives the id in
    // package:type/entry form, so a missing spacer1 yields a message ending in id/spacer1.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is fatal instead of leaving null fields, which keeps the @NonNull marking on
    // every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
