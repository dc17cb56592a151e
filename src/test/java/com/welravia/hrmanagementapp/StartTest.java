/*
 * Starts at the splash screen and checks that it opens the token screen. Pressing next with the
 * token field left empty must then show the dejar_en_blanco message.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welravia.hrmanagementapp.activity.SplashActivity;
import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestCase {

    @Test
    public void splashOpensTokenScreenWhoseEmptyTokenIsRefused() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConfigurationActivityOne tokenScreen = started(splash, ConfigurationActivityOne.class);
        assertNotNull(tokenScreen.findViewById(R.id.et_token));

        // Clicked without typing anything, so the field is still empty.
        tokenScreen.findViewById(R.id.btn_next).performClick();

        assertEquals(tokenScreen.getString(R.string.dejar_en_blanco), dialogText(R.id.tv_msg));
    }
}
