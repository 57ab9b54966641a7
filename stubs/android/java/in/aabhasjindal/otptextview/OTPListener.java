// Stand-in for OTPListener of the aabhasjindal OtpTextView library (not served by any registry
// reachable here), written for this project.
package in.aabhasjindal.otptextview;

public interface OTPListener {
  /** Called on every change of the typed code. */
  void onInteractionListener();

  /** Called once the code has all its digits. */
  void onOTPComplete(String otp);
}
