/*
 * Drives the sign-in screens one at a time in Robolectric and checks three things after each
 * action: the views, the next intent the screen started, and what the shared-preference singleton
 * holds. Token tests type into the first configuration screen, press next and then wait for the
 * reply before asserting. PIN and fingerprint tests first store an authentication record with
 * savePin, then build the screen that reads it. Fingerprint results come from Robolectric's shadow
 * FingerprintManager, which sensor prepares and the test then tells to succeed or fail.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;
import com.welravia.hrmanagementapp.login.ConfigurationActivityThree;
import com.welravia.hrmanagementapp.login.ConfigurationActivityTwo;
import com.welravia.hrmanagementapp.login.LoginActivity;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Sign-in: token (J3), set PIN (J4), fingerprint set-up (J5), PIN login (J6), fingerprint login (J7), language (J2). */
public class SignInTest extends AppTestCase {

    /**
     * The same singleton the screens write to, so assertions read exactly what a screen stored.
     */
    private static SharedPreferenceHandler prefs() {
        return SharedPreferenceHandler.getInstance();
    }

    /**
     * Builds the token screen through its lifecycle up to resumed, types the token and presses
     * next; callers that depend on the server reply must wait for its effect before asserting.
     */
    private ConfigurationActivityOne tokenScreen(String token) {
        ConfigurationActivityOne one = Robolectric.buildActivity(ConfigurationActivityOne.class).setup().get();
        ((EditText) one.findViewById(R.id.et_token)).setText(token);
        one.findViewById(R.id.btn_next).performClick();
        return one;
    }

    /**
     * Stores an authentication record as the set-PIN step would leave it, so later screens can be
     * tested without walking through the earlier ones; biometric decides whether login shows the
     * fingerprint icon (hidden in the PIN test, shown in the fingerprint test).
     */
    private static void savePin(String pin, boolean biometric) {
        AuthenticationModel model = new AuthenticationModel();
        model.setPin(pin);
        model.setPinSetup(true);
        model.setBiometricSetup(biometric);
        prefs().saveAuthentication(model);
    }

    /**
     * Marks the sensor present with one enrolled fingerprint and returns the shadow, so the test
     * decides the outcome with authenticationSucceeds or authenticationFails after a click has
     * started listening.
     */
    private static ShadowFingerprintManager sensor(android.app.Activity activity) {
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    /** The screen the activity opened (MainActivity's home needs a whole profile, so it is not started here). */
    private static String opened(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void knownTokenStoresProfileAndOpensSetPin() throws Exception {
        ConfigurationActivityOne one = tokenScreen("TOKEN-ANA-1001");
        // The reply arrives asynchronously, so the test polls; peek leaves the intent queued for
        // started to read.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);

        started(one, ConfigurationActivityTwo.class);
        assertEquals("Ana Pérez López", prefs().getProfileInfo().getEmployeename());
        assertEquals("TOKEN-ANA-1001", prefs().getToken());
        assertEquals("Recursos Humanos", prefs().getEmpDepart());
    }

    @Test
    public void unknownTokenShowsServerStatus() throws Exception {
        ConfigurationActivityOne one = tokenScreen("NO-SUCH-TOKEN");
        // Waits until a dialog with a message view exists, because the refusal also depends on the
        // server reply.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);

        assertEquals("Token no válido", dialogText(R.id.tv_msg));

        // Nothing was started and no token was stored, so a refused token leaves the app on the
        // token screen.
        assertNull(shadowOf(one).getNextStartedActivity());
        assertNull(prefs().getToken());
    }

    @Test
    public void developerOptionsOnRefusesToken() {
        // the app reads it through Settings.Secure, which a device redirects to Settings.Global
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // Asserted without waiting, so the refusal dialog has to appear during the click itself.
        tokenScreen("TOKEN-ANA-1001");

        assertEquals("Error", dialogText(R.id.tv_title));
        assertNull(prefs().getToken());
    }

    @Test
    public void pinOfFourDigitsIsSavedAndOpensFingerprintStep() {
        // A two-digit PIN comes first: it must start nothing and show the pin_incompleto message
        // before the valid four-digit PIN is tried on the same screen.
        ConfigurationActivityTwo two = Robolectric.buildActivity(ConfigurationActivityTwo.class).setup().get();
        ((EditText) two.findViewById(R.id.otp_view)).setText("12");
        two.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(two).getNextStartedActivity());
        assertEquals(two.getString(R.string.pin_incompleto), dialogText(R.id.tv_msg));

        ((EditText) two.findViewById(R.id.otp_view)).setText("1234");
        two.findViewById(R.id.btn_next).performClick();

        // A complete PIN both opens the fingerprint step and is stored with its set-up flag.
        started(two, ConfigurationActivityThree.class);
        assertEquals("1234", prefs().getAuthenticationData().getPin());
        assertTrue(prefs().getAuthenticationData().isPinSetup());
    }

    @Test
    public void fingerprintStepSkippedOrPassedEndsInMain() {
        savePin("1234", false);
        // Skipping keeps the biometric flag false; the second screen instance then covers the path
        // where a print is captured.
        ConfigurationActivityThree skip = Robolectric.buildActivity(ConfigurationActivityThree.class).setup().get();
        skip.findViewById(R.id.tv_btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), opened(skip));
        assertFalse(prefs().getAuthenticationData().isBiometricSetup());

        ConfigurationActivityThree three = Robolectric.buildActivity(ConfigurationActivityThree.class).setup().get();
        // The sensor is prepared after setup and before the click, so the authentication the click
        // starts sees hardware and an enrolled print.
        ShadowFingerprintManager sensor = sensor(three);
        three.findViewById(R.id.iv_capture_print).performClick();
        sensor.authenticationSucceeds();

        assertEquals(MainActivity.class.getName(), opened(three));
        assertTrue(prefs().getAuthenticationData().isBiometricSetup());
        // Turning on the biometric flag keeps the stored PIN.
        assertEquals("1234", prefs().getAuthenticationData().getPin());
    }

    @Test
    public void wrongPinShowsNotMatchAndRightPinOpensMain() {
        savePin("1234", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With biometric false the fingerprint icon is gone, leaving PIN entry as the only way in.
        assertEquals(View.GONE, login.findViewById(R.id.iv_fingerprint).getVisibility());

        ((EditText) login.findViewById(R.id.pinView)).setText("9999");
        assertEquals(View.GONE, login.findViewById(R.id.fl_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.fl_pin_not_match).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.pinView_wrong)).setText("1234");
        assertEquals(MainActivity.class.getName(), opened(login));
    }

    @Test
    public void fingerprintLoginOpensMainOnlyWhenRecognised() {
        // Biometric true is what makes the fingerprint icon visible.
        savePin("1234", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowFingerprintManager sensor = sensor(login);
        View fingerprint = login.findViewById(R.id.iv_fingerprint);
        assertEquals(View.VISIBLE, fingerprint.getVisibility());

        fingerprint.performClick();
        // A failed match starts nothing; the next click starts a new authentication, which then
        // succeeds.
        sensor.authenticationFails();
        assertNull(shadowOf(login).getNextStartedActivity());

        fingerprint.performClick();
        sensor.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), opened(login));
    }

    @Test
    public void languageSwitchChangesTexts() {
        // Keeps the controller so each check reads the activity the controller currently holds.
        ActivityController<ConfigurationActivityOne> one = Robolectric.buildActivity(ConfigurationActivityOne.class).setup();

        one.get().findViewById(R.id.tv_selectSpanish).performClick();
        // Lets the work that the language tap posted run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Siguiente", ((TextView) one.get().findViewById(R.id.btn_next)).getText().toString());

        one.get().findViewById(R.id.tv_selectEnglish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Next", ((TextView) one.get().findViewById(R.id.btn_next)).getText().toString());
        // Switching back to English also stores the language code.
        assertEquals("en", prefs().getLanguage());
    }
}
