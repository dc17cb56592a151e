/*
 * Saves the app's session and employee data in one private SharedPreferences file and reads it
 * back. A lazily created singleton gets that file from the EmployeeApp instance, so the
 * application object must exist before the first getInstance call. Model objects (authentication,
 * profile, check-in detail, check data, attendance list) are turned into JSON strings with Gson.
 * Plain strings go straight through save and get. Every write is committed synchronously.
 * resetToken clears only the session-related keys and leaves the rest in place.
 */
package com.welravia.hrmanagementapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welravia.hrmanagementapp.EmployeeApp;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.model.CheckInResponse;
import com.welravia.hrmanagementapp.model.DoCheckModel;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferenceHandler {

    /**
     * Name of the preferences file. Changing it makes every value saved under the old name
     * unreachable.
     */
    private static final String SHARED_PREFS_NAME = "employee";
    private final SharedPreferences sharedPreferences;
    private static SharedPreferenceHandler instance;
    /**
     * Keys for the stored entries. Each save/get pair must use the same string, and renaming one
     * hides anything already saved under the old key.
     */
    private static final String AUTHENTICATION_INFO = "authentication";
    private static final String PROFILE_INFO = "profile";
    private static final String ID = "id";
    private static final String DOC_ID = "doc_id";
    private static final String START_DATE = "startDate";
    private static final String END_DATE = "endDate";
    private static final String EMP_NAME = "empName";
    private static final String EMP_POSITION = "empPosition";
    private static final String EMP_DEPART = "empDepart";
    private static final String CHECK_INFO = "checkinDetail";
    private static final String TOKEN = "token";
    private static final String IDRECIBO = "idrecibo";
    private static final String LANGUAGE_OPTION = "languagePreference";
    private static final String ACT = "lat";
    private static final String LONG = "long";
    private static final String BUTTTON_STATUS = "btnStatus";
    private static final String EVENT_ID = "event_id";
    private static final String CHECK_IN_INFO = "docheckdata";
    private static final String CHECK_IN_LIST = "attendance";

    /**
     * Synchronized so that two threads calling this for the first time at once still share a
     * single instance and a single SharedPreferences handle.
     */
    public synchronized static SharedPreferenceHandler getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceHandler();
        }
        return instance;
    }

    private SharedPreferenceHandler() {
        instance = this;
        sharedPreferences = EmployeeApp.getInstance().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes one int and commits at once. Unlike save, it takes no other value types.
     */
    public void setPreferenceInteger(String key, int value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * Picks the typed put from the runtime class of value. An Enum is stored as its toString()
     * text, so reading it back gives a String, not the enum. A null value matches no branch: the
     * commit then writes nothing, and the key keeps its old value. Any other type throws before
     * the commit, so nothing is written.
     */
    public void save(String key, Object value) {
        SharedPreferences.Editor editor = getEditor();
        if (value instanceof Boolean)
            editor.putBoolean(key, (boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (int) value);
        else if (value instanceof Float)
            editor.putFloat(key, (float) value);
        else if (value instanceof Long)
            editor.putLong(key, (long) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Enum)
            editor.putString(key, value.toString());
        else if (value != null)
            throw new RuntimeException("Attempting to save non-supported preference");
        editor.commit();
    }

    /**
     * Returns whatever is stored under key, or null if the key is missing. The cast is unchecked:
     * if the stored type differs from what the caller expects (say an int read into a String), the
     * ClassCastException appears at the caller's assignment, not here.
     */
    public <T> T get(String key) {
        return (T) sharedPreferences.getAll().get(key);
    }

    private SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }

    /**
     * Returns null when no check data has been saved yet. Otherwise it rebuilds the model from its
     * stored JSON.
     */
    public DoCheckModel getDoCheckData() {
        String stringModel = get(CHECK_IN_INFO);
        if (stringModel != null)
            return new Gson().fromJson(stringModel, DoCheckModel.class);
        return null;
    }

    /**
     * The TypeToken keeps the element type through erasure. Without it, Gson would fill the list
     * with generic maps instead of DoCheckModel objects. Returns null, not an empty list, when
     * nothing is stored.
     */
    public List<DoCheckModel> getAttendanceList() {
        String stringModel = get(CHECK_IN_LIST);
        if (stringModel != null)
            return new Gson().fromJson(stringModel, new TypeToken<ArrayList<DoCheckModel>>() {
            }.getType());
        return null;
    }

    public void saveDoCheckData(DoCheckModel model) {
        save(CHECK_IN_INFO, new Gson().toJson(model));
    }

    /**
     * Read-modify-write: loads the whole stored list, appends one entry and rewrites the full JSON
     * array. Nothing is checked for duplicates. With one entry stored, a call leaves two. With
     * nothing stored, it starts from an empty list, so the first call leaves one.
     */
    public void saveAttendance(DoCheckModel model) {
        List<DoCheckModel> list = getAttendanceList();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(model);
        save(CHECK_IN_LIST, new Gson().toJson(list));
    }

    public void saveAuthentication(AuthenticationModel model) {
        save(AUTHENTICATION_INFO, new Gson().toJson(model));
    }

    public AuthenticationModel getAuthenticationData() {
        String stringModel = get(AUTHENTICATION_INFO);
        if (stringModel != null)
            return new Gson().fromJson(stringModel, AuthenticationModel.class);
        return null;
    }

    public void saveUser(ProfileResponse model) {
        save(PROFILE_INFO, new Gson().toJson(model));
    }

    public ProfileResponse getProfileInfo() {
        String stringModel = get(PROFILE_INFO);
        if (stringModel != null)
            return new Gson().fromJson(stringModel, ProfileResponse.class);
        return null;
    }

    public CheckInResponse getCheckInResponse() {
        String stringModel = get(CHECK_INFO);
        if (stringModel != null)
            return new Gson().fromJson(stringModel, CheckInResponse.class);
        return null;
    }

    public void saveCheckInDetail(CheckInResponse checkInResponse) {
        save(CHECK_INFO, new Gson().toJson(checkInResponse));
    }

    /**
     * Uses putString with null, which SharedPreferences treats as removing each key. It clears
     * profile, check-in detail, authentication, IDRECIBO, token and department in one commit.
     * Name, position, dates, ids, language and the attendance and check data are kept.
     */
    public void resetToken() {
        final SharedPreferences.Editor editor = getEditor();
        editor.putString(PROFILE_INFO, null);
        editor.putString(CHECK_INFO, null);
        editor.putString(AUTHENTICATION_INFO, null);
        editor.putString(IDRECIBO, null);
        editor.putString(TOKEN, null);
        editor.putString(EMP_DEPART, null);
        editor.commit();
    }

    public void saveToken(String token) {
        save(TOKEN, token);
    }

    public String getToken() {
        return get(TOKEN);
    }

    public void saveEmpDept(String department) {
        save(EMP_DEPART, department);
    }

    public String getEmpDepart() {
        return get(EMP_DEPART);
    }

    public void saveEmpName(String name) {
        save(EMP_NAME, name);
    }

    public String getEmpName() {
        return get(EMP_NAME);
    }

    public void saveEmpPosition(String position) {
        save(EMP_POSITION, position);
    }

    public String getEmpPosition() {
        return get(EMP_POSITION);
    }

    public void saveStartDate(String date) {
        save(START_DATE, date);
    }

    public String getStartDate() {
        return get(START_DATE);
    }

    public void saveEndDate(String date) {
        save(END_DATE, date);
    }

    public String getEndDate() {
        return get(END_DATE);
    }

    public void saveDocId(String id) {
        save(DOC_ID, id);
    }

    public String getDocId() {
        return get(DOC_ID);
    }

    public void saveId(String id) {
        save(ID, id);
    }

    public String getId() {
        return get(ID);
    }

    /**
     * The value is stored under the key string held by ACT.
     */
    public void saveStatusAction(String action) {
        save(ACT, action);
    }

    public String getStatusAction() {
        return get(ACT);
    }

    public void saveLong(String value) {
        save(LONG, value);
    }

    public String getLong() {
        return get(LONG);
    }

    public void saveLanguage(String language) {
        save(LANGUAGE_OPTION, language);
    }

    public String getLanguage() {
        return get(LANGUAGE_OPTION);
    }

    public void saveLanguageStatus(String status) {
        save(BUTTTON_STATUS, status);
    }

    public String getLanguageStatus() {
        return get(BUTTTON_STATUS);
    }
}
