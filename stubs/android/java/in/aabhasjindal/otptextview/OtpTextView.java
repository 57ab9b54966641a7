// Stand-in for OtpTextView of the aabhasjindal OtpTextView library (not served by any registry
// reachable here), written for this project: only the members the app calls (the OTP listener;
// focus comes from View). One digits-only box; the listener hears every change and the whole code
// once its OTP_LENGTH digits are typed.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OtpTextView extends FrameLayout {
  /** The length of the codes the server sends. */
  public static final int OTP_LENGTH = 6;

  private OTPListener otpListener;

  public OtpTextView(@NonNull Context context) {
    this(context, null);
  }

  public OtpTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    EditText box = new EditText(context);
    box.setInputType(InputType.TYPE_CLASS_NUMBER);
    box.setFilters(new InputFilter[] {new InputFilter.LengthFilter(OTP_LENGTH)});
    box.setGravity(Gravity.CENTER);
    box.setLetterSpacing(0.5f);
    box.setMinEms(OTP_LENGTH + 2);
    box.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        if (otpListener != null) {
          otpListener.onInteractionListener();
          if (s.length() == OTP_LENGTH) {
            otpListener.onOTPComplete(s.toString());
          }
        }
      }
    });
    addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public OTPListener getOtpListener() {
    return otpListener;
  }

  public void setOtpListener(OTPListener otpListener) {
    this.otpListener = otpListener;
  }
}
