// Stand-in for firebase-messaging's FirebaseMessaging (Firebase does not run without Google Play
// services): the token is a random id made once per install and kept in this stand-in's own
// preferences file; topic subscriptions complete at once. Its Task is the real play-services-tasks one.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welravia.hrmanagementapp.EmployeeApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFS = "messaging_stand_in";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences = EmployeeApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
