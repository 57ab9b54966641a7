/*
 * Binds the views of a twelve-item yes/no checklist layout to typed fields: a submit button, a
 * table, guide text, a second title, twelve radio groups and twenty-four radio buttons. Each group
 * name has a matching pair of buttons with the same number word and a Yes or No suffix. Callers
 * either inflate the layout with one of the inflate overloads or pass an inflated root to bind,
 * and both paths end in bind. bind performs forty required id lookups in a fixed order and builds
 * the instance only when all succeed. If any lookup fails, it throws a NullPointerException naming
 * the first missing id. Every field is final and set once in the private constructor.
 */
package com.jalvovel.milady.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvovel.milady.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FragmentReinjectionCheckListBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind supplies it by casting the bound view, so it is always a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btnSubmit is the first lookup in bind, so when several views are missing, an error naming
   * btnSubmit hides all the others.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * firstTable and secondTitle are held only as typed references; nothing here reads their
   * contents or ties them to particular radio groups.
   */
  @NonNull
  public final TableLayout firstTable;

  @NonNull
  public final TextView guideText;

  /**
   * The twenty-four button fields pair up per number word, One through Twelve, and are declared in
   * alphabetical order of that word rather than numeric order: Eight, Eleven, Five, Four, and so
   * on. The constructor parameters, the lookups in bind and the arguments of its return all keep
   * this same sequence.
   */
  @NonNull
  public final MaterialRadioButton rbEightNo;

  @NonNull
  public final MaterialRadioButton rbEightYes;

  @NonNull
  public final MaterialRadioButton rbElevenNo;

  @NonNull
  public final MaterialRadioButton rbElevenYes;

  @NonNull
  public final MaterialRadioButton rbFiveNo;

  @NonNull
  public final MaterialRadioButton rbFiveYes;

  @NonNull
  public final MaterialRadioButton rbFourNo;

  @NonNull
  public final MaterialRadioButton rbFourYes;

  @NonNull
  public final MaterialRadioButton rbNineNo;

  @NonNull
  public final MaterialRadioButton rbNineYes;

  @NonNull
  public final MaterialRadioButton rbOneNo;

  @NonNull
  public final MaterialRadioButton rbOneYes;

  @NonNull
  public final MaterialRadioButton rbSevenNo;

  @NonNull
  public final MaterialRadioButton rbSevenYes;

  @NonNull
  public final MaterialRadioButton rbSixNo;

  @NonNull
  public final MaterialRadioButton rbSixYes;

  @NonNull
  public final MaterialRadioButton rbTenNo;

  @NonNull
  public final MaterialRadioButton rbTenYes;

  @NonNull
  public final MaterialRadioButton rbThreeNo;

  @NonNull
  public final MaterialRadioButton rbThreeYes;

  @NonNull
  public final MaterialRadioButton rbTwelveNo;

  @NonNull
  public final MaterialRadioButton rbTwelveYes;

  @NonNull
  public final MaterialRadioButton rbTwoNo;

  @NonNull
  public final MaterialRadioButton rbTwoYes;

  /**
   * There are twelve groups, one per number word, matching the button pairs above by name only;
   * nothing in this class links a group to its buttons or reads a checked state.
   */
  @NonNull
  public final RadioGroup rgEight;

  @NonNull
  public final RadioGroup rgEleven;

  @NonNull
  public final RadioGroup rgFive;

  @NonNull
  public final RadioGroup rgFour;

  @NonNull
  public final RadioGroup rgNine;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgSeven;

  @NonNull
  public final RadioGroup rgSix;

  @NonNull
  public final RadioGroup rgTen;

  @NonNull
  public final RadioGroup rgThree;

  @NonNull
  public final RadioGroup rgTwelve;

  @NonNull
  public final RadioGroup rgTwo;

  @NonNull
  public final TextView secondTitle;

  /**
   * This takes forty-one views: the root plus the forty looked up in bind. The argument list in
   * bind must follow this parameter order exactly; many neighbouring parameters share a type, so a
   * swapped pair such as rbEightNo and rbEightYes would still compile and bind each field to the
   * wrong button.
   */
  private FragmentReinjectionCheckListBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSubmit, @NonNull TableLayout firstTable, @NonNull TextView guideText,
      @NonNull MaterialRadioButton rbEightNo, @NonNull MaterialRadioButton rbEightYes,
      @NonNull MaterialRadioButton rbElevenNo, @NonNull MaterialRadioButton rbElevenYes,
      @NonNull MaterialRadioButton rbFiveNo, @NonNull MaterialRadioButton rbFiveYes,
      @NonNull MaterialRadioButton rbFourNo, @NonNull MaterialRadioButton rbFourYes,
      @NonNull MaterialRadioButton rbNineNo, @NonNull MaterialRadioButton rbNineYes,
      @NonNull MaterialRadioButton rbOneNo, @NonNull MaterialRadioButton rbOneYes,
      @NonNull MaterialRadioButton rbSevenNo, @NonNull MaterialRadioButton rbSevenYes,
      @NonNull MaterialRadioButton rbSixNo, @NonNull MaterialRadioButton rbSixYes,
      @NonNull MaterialRadioButton rbTenNo, @NonNull MaterialRadioButton rbTenYes,
      @NonNull MaterialRadioButton rbThreeNo, @NonNull MaterialRadioButton rbThreeYes,
      @NonNull MaterialRadioButton rbTwelveNo, @NonNull MaterialRadioButton rbTwelveYes,
      @NonNull MaterialRadioButton rbTwoNo, @NonNull MaterialRadioButton rbTwoYes,
      @NonNull RadioGroup rgEight, @NonNull RadioGroup rgEleven, @NonNull RadioGroup rgFive,
      @NonNull RadioGroup rgFour, @NonNull RadioGroup rgNine, @NonNull RadioGroup rgOne,
      @NonNull RadioGroup rgSeven, @NonNull RadioGroup rgSix, @NonNull RadioGroup rgTen,
      @NonNull RadioGroup rgThree, @NonNull RadioGroup rgTwelve, @NonNull RadioGroup rgTwo,
      @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.firstTable = firstTable;
    this.guideText = guideText;
    this.rbEightNo = rbEightNo;
    this.rbEightYes = rbEightYes;
    this.rbElevenNo = rbElevenNo;
    this.rbElevenYes = rbElevenYes;
    this.rbFiveNo = rbFiveNo;
    this.rbFiveYes = rbFiveYes;
    this.rbFourNo = rbFourNo;
    this.rbFourYes = rbFourYes;
    this.rbNineNo = rbNineNo;
    this.rbNineYes = rbNineYes;
    this.rbOneNo = rbOneNo;
    this.rbOneYes = rbOneYes;
    this.rbSevenNo = rbSevenNo;
    this.rbSevenYes = rbSevenYes;
    this.rbSixNo = rbSixNo;
    this.rbSixYes = rbSixYes;
    this.rbTenNo = rbTenNo;
    this.rbTenYes = rbTenYes;
    this.rbThreeNo = rbThreeNo;
    this.rbThreeYes = rbThreeYes;
    this.rbTwelveNo = rbTwelveNo;
    this.rbTwelveYes = rbTwelveYes;
    this.rbTwoNo = rbTwoNo;
    this.rbTwoYes = rbTwoYes;
    this.rgEight = rgEight;
    this.rgEleven = rgEleven;
    this.rgFive = rgFive;
    this.rgFour = rgFour;
    this.rgNine = rgNine;
    this.rgOne = rgOne;
    this.rgSeven = rgSeven;
    this.rgSix = rgSix;
    this.rgTen = rgTen;
    this.rgThree = rgThree;
    this.rgTwelve = rgTwelve;
    this.rgTwo = rgTwo;
    this.secondTitle = secondTitle;
  }

  /**
   * Returns the same object held as rootView, which bind obtained by casting the bound view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReinjectionCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReinjectionCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, since attaching is always false;
    // attachment happens through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_reinjection_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All forty lookups are required, and no partial binding is returned: either every field is
   * filled or the method throws. The root's own id is never searched, because findChildViewById
   * looks only below the root.
   */
  @NonNull
  public static FragmentReinjectionCheckListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error below.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; falling off the
    // end of the block never happens, because its last statement returns.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.firstTable;
      TableLayout firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // Button lookups run in alphabetical order of the number word, with No before Yes in each
      // pair. So if both buttons of pair Eight are absent, the message names rbEightNo.
      id = R.id.rbEightNo;
      MaterialRadioButton rbEightNo = ViewBindings.findChildViewById(rootView, id);
      if (rbEightNo == null) {
        break missingId;
      }

      id = R.id.rbEightYes;
      MaterialRadioButton rbEightYes = ViewBindings.findChildViewById(rootView, id);
      if (rbEightYes == null) {
        break missingId;
      }

      id = R.id.rbElevenNo;
      MaterialRadioButton rbElevenNo = ViewBindings.findChildViewById(rootView, id);
      if (rbElevenNo == null) {
        break missingId;
      }

      id = R.id.rbElevenYes;
      MaterialRadioButton rbElevenYes = ViewBindings.findChildViewById(rootView, id);
      if (rbElevenYes == null) {
        break missingId;
      }

      id = R.id.rbFiveNo;
      MaterialRadioButton rbFiveNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveNo == null) {
        break missingId;
      }

      id = R.id.rbFiveYes;
      MaterialRadioButton rbFiveYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveYes == null) {
        break missingId;
      }

      id = R.id.rbFourNo;
      MaterialRadioButton rbFourNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFourNo == null) {
        break missingId;
      }

      id = R.id.rbFourYes;
      MaterialRadioButton rbFourYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFourYes == null) {
        break missingId;
      }

      id = R.id.rbNineNo;
      MaterialRadioButton rbNineNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNineNo == null) {
        break missingId;
      }

      id = R.id.rbNineYes;
      MaterialRadioButton rbNineYes = ViewBindings.findChildViewById(rootView, id);
      if (rbNineYes == null) {
        break missingId;
      }

      id = R.id.rbOneNo;
      MaterialRadioButton rbOneNo = ViewBindings.findChildViewById(rootView, id);
      if (rbOneNo == null) {
        break missingId;
      }

      id = R.id.rbOneYes;
      MaterialRadioButton rbOneYes = ViewBindings.findChildViewById(rootView, id);
      if (rbOneYes == null) {
        break missingId;
      }

      id = R.id.rbSevenNo;
      MaterialRadioButton rbSevenNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenNo == null) {
        break missingId;
      }

      id = R.id.rbSevenYes;
      MaterialRadioButton rbSevenYes = ViewBindings.findChildViewById(rootView, id);
      if (rbSevenYes == null) {
        break missingId;
      }

      id = R.id.rbSixNo;
      MaterialRadioButton rbSixNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSixNo == null) {
        break missingId;
      }

      id = R.id.rbSixYes;
      MaterialRadioButton rbSixYes = ViewBindings.findChildViewById(rootView, id);
      if (rbSixYes == null) {
        break missingId;
      }

      id = R.id.rbTenNo;
      MaterialRadioButton rbTenNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTenNo == null) {
        break missingId;
      }

      id = R.id.rbTenYes;
      MaterialRadioButton rbTenYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTenYes == null) {
        break missingId;
      }

      id = R.id.rbThreeNo;
      MaterialRadioButton rbThreeNo = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeNo == null) {
        break missingId;
      }

      id = R.id.rbThreeYes;
      MaterialRadioButton rbThreeYes = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeYes == null) {
        break missingId;
      }

      id = R.id.rbTwelveNo;
      MaterialRadioButton rbTwelveNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelveNo == null) {
        break missingId;
      }

      id = R.id.rbTwelveYes;
      MaterialRadioButton rbTwelveYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTwelveYes == null) {
        break missingId;
      }

      id = R.id.rbTwoNo;
      MaterialRadioButton rbTwoNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoNo == null) {
        break missingId;
      }

      id = R.id.rbTwoYes;
      MaterialRadioButton rbTwoYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoYes == null) {
        break missingId;
      }

      // Groups are checked only after all twenty-four buttons, so a layout missing both rgOne and
      // rbOneYes reports rbOneYes.
      id = R.id.rgEight;
      RadioGroup rgEight = ViewBindings.findChildViewById(rootView, id);
      if (rgEight == null) {
        break missingId;
      }

      id = R.id.rgEleven;
      RadioGroup rgEleven = ViewBindings.findChildViewById(rootView, id);
      if (rgEleven == null) {
        break missingId;
      }

      id = R.id.rgFive;
      RadioGroup rgFive = ViewBindings.findChildViewById(rootView, id);
      if (rgFive == null) {
        break missingId;
      }

      id = R.id.rgFour;
      RadioGroup rgFour = ViewBindings.findChildViewById(rootView, id);
      if (rgFour == null) {
        break missingId;
      }

      id = R.id.rgNine;
      RadioGroup rgNine = ViewBindings.findChildViewById(rootView, id);
      if (rgNine == null) {
        break missingId;
      }

      id = R.id.rgOne;
      RadioGroup rgOne = ViewBindings.findChildViewById(rootView, id);
      if (rgOne == null) {
        break missingId;
      }

      id = R.id.rgSeven;
      RadioGroup rgSeven = ViewBindings.findChildViewById(rootView, id);
      if (rgSeven == null) {
        break missingId;
      }

      id = R.id.rgSix;
      RadioGroup rgSix = ViewBindings.findChildViewById(rootView, id);
      if (rgSix == null) {
        break missingId;
      }

      id = R.id.rgTen;
      RadioGroup rgTen = ViewBindings.findChildViewById(rootView, id);
      if (rgTen == null) {
        break missingId;
      }

      id = R.id.rgThree;
      RadioGroup rgThree = ViewBindings.findChildViewById(rootView, id);
      if (rgThree == null) {
        break missingId;
      }

      id = R.id.rgTwelve;
      RadioGroup rgTwelve = ViewBindings.findChildViewById(rootView, id);
      if (rgTwelve == null) {
        break missingId;
      }

      id = R.id.rgTwo;
      RadioGroup rgTwo = ViewBindings.findChildViewById(rootView, id);
      if (rgTwo == null) {
        break missingId;
      }

      // secondTitle is the last lookup; reaching the return below means every one of the forty ids
      // was found.
      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, so a root of another type throws
      // ClassCastException after all the lookups have already run.
      return new FragmentReinjectionCheckListBinding((ScrollView) rootView, btnSubmit, firstTable,
          guideText, rbEightNo, rbEightYes, rbElevenNo, rbElevenYes, rbFiveNo, rbFiveYes, rbFourNo,
          rbFourYes, rbNineNo, rbNineYes, rbOneNo, rbOneYes, rbSevenNo, rbSevenYes, rbSixNo,
          rbSixYes, rbTenNo, rbTenYes, rbThreeNo, rbThreeYes, rbTwelveNo, rbTwelveYes, rbTwoNo,
          rbTwoYes, rgEight, rgEleven, rgFive, rgFour, rgNine, rgOne, rgSeven, rgSix, rgTen, rgThree,
          rgTwelve, rgTwo, secondTitle);
    }
    // This point is reached only through a break, with id still holding the value of the failed
    // lookup. For example, a missing rgTwo leaves id at R.id.rgTwo, and getResourceName yields a
    // package:id/rgTwo name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
