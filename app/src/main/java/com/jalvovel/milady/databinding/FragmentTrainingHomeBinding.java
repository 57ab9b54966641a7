package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

/**
 * Holds the disclaimer text and the two buttons of R.layout.fragment_training_home under a
 * ScrollView root. bind creates an instance only when all three are found.
 */
public final class FragmentTrainingHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button goBacktoHome;

  @NonNull
  public final Button startTraining;

  @NonNull
  public final TextView tvTrainingDisclaimerText;

  private FragmentTrainingHomeBinding(@NonNull ScrollView rootView, @NonNull Button goBacktoHome,
      @NonNull Button startTraining, @NonNull TextView tvTrainingDisclaimerText) {
    this.rootView = rootView;
    this.goBacktoHome = goBacktoHome;
    this.startTraining = startTraining;
    this.tvTrainingDisclaimerText = tvTrainingDisclaimerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind receives the layout root instead of the
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_training_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // After a break, id names the first missing view in the order goBacktoHome, startTraining,
    // tvTrainingDisclaimerText.
    missingId: {
      id = R.id.goBacktoHome;
      Button goBacktoHome = ViewBindings.findChildViewById(rootView, id);
      if (goBacktoHome == null) {
        break missingId;
      }

      id = R.id.startTraining;
      Button startTraining = ViewBindings.findChildViewById(rootView, id);
      if (startTraining == null) {
        break missingId;
      }

      id = R.id.tvTrainingDisclaimerText;
      TextView tvTrainingDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingDisclaimerText == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, even though every view
      // was found.
      return new FragmentTrainingHomeBinding((ScrollView) rootView, goBacktoHome, startTraining,
          tvTrainingDisclaimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
