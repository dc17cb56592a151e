package com.welravia.hrmanagementapp;

import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SignInScratchTest extends AppTestCase {
    @Test
    public void devOptions() throws Exception {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        ConfigurationActivityOne one = Robolectric.buildActivity(ConfigurationActivityOne.class).setup().get();
        ((EditText) one.findViewById(R.id.et_token)).setText("TOKEN-ANA-1001");
        one.findViewById(R.id.btn_next).performClick();
        System.out.println("SCRATCH dev dialog: " + dialogText(R.id.tv_msg));
        Thread.sleep(3000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("SCRATCH dev next: " + shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void firstLogin() throws Exception {
        ConfigurationActivityOne one = Robolectric.buildActivity(ConfigurationActivityOne.class).setup().get();
        ((EditText) one.findViewById(R.id.et_token)).setText("TOKEN-ANA-1001");
        one.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Thread.sleep(2000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Field f = server.getClass().getDeclaredField("emps"); f.setAccessible(true);
        Object emp = ((Map<?, ?>) f.get(server)).get("1001");
        Field d = emp.getClass().getDeclaredField("devices"); d.setAccessible(true);
        for (Object o : (List<?>) d.get(emp)) System.out.println("SCRATCH device: " + String.join(" | ", (String[]) o));
        System.out.println("SCRATCH fcm: " + com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult());
    }
}
