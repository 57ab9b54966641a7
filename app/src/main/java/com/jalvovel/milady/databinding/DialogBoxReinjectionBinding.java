/*
 * Holds the views of the dialog_box_reinjection layout: a LinearLayout root with an OK button, an
 * image and a message text. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks up the three children in a fixed order and returns a binding only when all are
 * found; otherwise it throws, naming the first absent one.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;

public final class DialogBoxReinjectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final ImageView dialogReInjectionImage;

  @NonNull
  public final TextView dialogReinjectionMessage;

  private DialogBoxReinjectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogButtonOK, @NonNull ImageView dialogReInjectionImage,
      @NonNull TextView dialogReinjectionMessage) {
    this.rootView = rootView;
    this.dialogButtonOK = dialogButtonOK;
    this.dialogReInjectionImage = dialogReInjectionImage;
    this.dialogReinjectionMessage = dialogReinjectionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxReinjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxReinjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params, because attachToRoot is false; with
    // attachToParent true, a non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.dialog_box_reinjection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxReinjectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run button, then image, then message. If both the image and the message are missing,
    // the exception reports dialogReInjectionImage, because the block is left at the first null.
    missingId: {
      id = R.id.dialogButtonOK;
      Button dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.dialogReInjectionImage;
      ImageView dialogReInjectionImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReInjectionImage == null) {
        break missingId;
      }

      id = R.id.dialogReinjectionMessage;
      TextView dialogReinjectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogReinjectionMessage == null) {
        break missingId;
      }

      return new DialogBoxReinjectionBinding((LinearLayout) rootView, dialogButtonOK,
          dialogReInjectionImage, dialogReinjectionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
