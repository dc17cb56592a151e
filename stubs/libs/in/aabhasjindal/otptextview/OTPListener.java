// Replacement, written from the app's callers, for OTPListener of the OtpTextView library
// (in.aabhasjindal.otptextview), which no registry serves.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the entered digits. */
    void onInteractionListener();

    /** Called once the entered digits reach the view's length. */
    void onOTPComplete(String otp);
}
