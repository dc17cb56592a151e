/*
 * Runs the first setup screen, where the user picks Spanish or English and enters an employee
 * token. The chosen language is stored through SharedPreferenceHandler and applied by recreating
 * the activity. At the same time an FCM registration token is fetched, and two topics are
 * subscribed. Pressing next refuses to go on while developer options are on, rejects an empty
 * token, and otherwise asks WebServiceCall for the profile. An "Ok" status stores the profile,
 * department and token, sends a first-login request with the token and FCM token through
 * VolleySingleton, and opens ConfigurationActivityTwo. Stored authentication data with a PIN
 * already set skips this screen for LoginActivity.
 */
package com.welravia.hrmanagementapp.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.CustomProgressDialog;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationActivityOne extends AppCompatActivity implements View.OnClickListener {

    private TextView btn_next;
    private EditText et_token;
    CustomAlert customAlert;
    private WebServiceCall webServiceCall;
    private CustomProgressDialog customProgressDialog;

    //    Firebase token
    String firebaseToken,token_id,savedLanguage = "";
    /**
     * Holds "a" after Spanish is tapped and "b" after English. setLocale saves it as the language
     * status that picks the highlighted button on the next onCreate.
     */
    String btnStatus;
    /**
     * Sent as the last path segment of the first-login URL built in getData.
     */
    String globalAuthToken = "YOUR_GLOBAL_AUTH_TOKEN";
    TextView tvEsponal,tvEnglish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Locale work happens before super.onCreate and setContentView, so the layout is inflated
        // with the chosen language. It runs only when the intent carries a "bundle" extra and
        // there is no saved state.
        if (getIntent().hasExtra("bundle")) {
            if (savedInstanceState == null) {
                savedInstanceState = getIntent().getExtras().getBundle("bundle");
            // savedLanguage is "" at this point, so loadLocale always runs. If no language is
            // stored, loadLocale sets savedLanguage to null, the next check passes, and Spanish
            // becomes the default.
            if (savedLanguage != null)
                loadLocale();

            if (savedLanguage == null)
                setLocale("es");
            }
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token);
        getWindow().setStatusBarColor(Color.WHITE);
        tvEsponal = findViewById(R.id.tv_selectSpanish);
        tvEnglish = findViewById(R.id.tv_selectEnglish);
        try
        {
            savedBtnClickStatus = SharedPreferenceHandler.getInstance().getLanguageStatus();

            // Stored status null or "a" highlights Spanish, and "b" highlights English. Any other
            // value leaves both buttons unhighlighted.
            if(savedBtnClickStatus == null)
            {
                tvEsponal.setBackgroundResource(R.drawable.shape_white_border);
            }
            else if(savedBtnClickStatus.equals("a"))
            {
                tvEsponal.setBackgroundResource(R.drawable.shape_white_border);
            }
            else if(savedBtnClickStatus.equals("b"))
            {
                tvEnglish.setBackgroundResource(R.drawable.shape_white_border);
            }


        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        tvEsponal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // btnStatus must be set before setLocale, which persists it. recreate then
                // rebuilds the screen so the new locale takes effect.
                btnStatus = "a";
                tvEsponal.setBackgroundResource(R.drawable.shape_white_border);
                tvEnglish.setBackgroundResource(R.color.transparent);
                setLocale("es");
                recreate();


            }
        });

        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnStatus = "b";
                tvEnglish.setBackgroundResource(R.drawable.shape_white_border);
                tvEsponal.setBackgroundResource(R.color.transparent);
                setLocale("en");
                recreate();
            }
        });


        // The token arrives later on the callback. Until then firebaseToken stays null, and
        // getData puts whatever value is present into its URL.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            System.out.println("Fetching FCM registration token failed");
                            return;
                        }

                        // Get new FCM registration token
                        firebaseToken = task.getResult();

                        System.out.println("token_id "+firebaseToken);

                    }

                });


        try{
            // Topic subscription failures are only logged; setup continues either way.
            FirebaseMessaging.getInstance().subscribeToTopic("global-all")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Log.d("subscribed_error", "subscribed failed");
                            }
                        }
                    });

            FirebaseMessaging.getInstance().subscribeToTopic("global-android")
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Log.d("subscribed_error", "subscribed failed");
                            }
                        }
                    });


            // These helpers are created before initViews, which may leave at once for
            // LoginActivity when a PIN is already set up.
            customProgressDialog = new CustomProgressDialog(this);
            webServiceCall = new WebServiceCall(this);
            customAlert = new CustomAlert(this);
            initViews();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /*
   Language
    */
    String savedBtnClickStatus = "";
    /**
     * Copies the stored language into savedLanguage, null included, which onCreate reads right
     * after. setLocale runs only for a non-null value.
     */
    public void loadLocale() {
        String language = SharedPreferenceHandler.getInstance().getLanguage();
        savedLanguage = language;
        if (language != null)
            setLocale(language);
    }


    /**
     * Sets the default Locale and updates the base context's resources, then persists both
     * btnStatus and lang. When reached through loadLocale before any tap, btnStatus is still null,
     * and that null is the status that gets saved.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferenceHandler.getInstance().saveLanguageStatus(btnStatus);
        SharedPreferenceHandler.getInstance().saveLanguage(lang);


    }

    private void initViews() {
        btn_next = findViewById(R.id.btn_next);
        et_token = findViewById(R.id.et_token);
        btn_next.setOnClickListener(this);

        AuthenticationModel authenticationModel = SharedPreferenceHandler.getInstance().getAuthenticationData();
        // A PIN already set up means setup was finished earlier. The screen starts LoginActivity
        // and finishes itself so back does not return here.
        if (authenticationModel != null && authenticationModel.isPinSetup()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {


            // Reads the developer-options flag, with 0 as the default when it is absent. A value
            // of 1 blocks the request with an error alert, 0 continues, and any other value does
            // nothing.
            int developer = Settings.Secure.getInt(getApplicationContext().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0);

            if(developer == 1)
            {
                CustomAlert customAlert = new CustomAlert(this);
                customAlert.showFailedAlertLong("Error","\n"+getString(R.string.error_developer_mode),null);
            }
            else  if(developer == 0)
            {
                if (isValidToken()){

                    webServiceCall.getProfileInfo(et_token.getText().toString(), new ResponseHandler<ProfileResponse>() {
                        @Override
                        public void onResponse(ProfileResponse response) {

                            try
                            {
                                // A null response or null status is ignored without any message.
                                // Any non-"Ok" status text is shown as the error.
                                if(response != null && response.getStatus() != null)
                                {

                                    if(response.getStatus().equalsIgnoreCase("Ok"))
                                    {
                                        response.setToken(et_token.getText().toString());

                                        // token_id must be set before getData, because its URL
                                        // uses it as the employee key.
                                        token_id = et_token.getText().toString();

                                        SharedPreferenceHandler.getInstance().saveEmpDept(response.getEmployeedepartment());
                                        SharedPreferenceHandler.getInstance().saveUser(response);
                                        SharedPreferenceHandler.getInstance().saveToken(et_token.getText().toString());
                                        getData();
                                        startActivity(new Intent(ConfigurationActivityOne.this, ConfigurationActivityTwo.class));
                                    }
                                    else
                                    {
                                        customAlert.showFailedAlertLong("Error", response.getStatus(), null);
                                    }

                                }


                            }catch (Exception e)
                            {
                                // Any exception in handling a response is replaced by a
                                // RuntimeException with a fixed message, so the original cause is
                                // not carried.
                                throw new RuntimeException("crash in configuration");
                            }


                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            customAlert.showFailedAlertLong("Error", message, null);

                        }
                    });



                }
            }



        }
    }

    /**
     * Only an empty string is rejected. A token of three spaces has length 3 and passes.
     */
    private boolean isValidToken() {
        if (et_token.getText().toString().isEmpty()) {
            customAlert.showFailedAlertLong(getString(R.string.error_de_validacion), getString(R.string.dejar_en_blanco), null);
            return false;
        }

        return true;
    }

    /*

    AppAccess/SRV_getEmployeeLoginFirstTime([KeyEmployee],[UserDevice],[AuthToken])
    */
    private void getData() {
        // The URL path holds the employee token, the FCM token and globalAuthToken in that order,
        // each followed by a slash.
        String DynamicURL = "https://www.hr-portal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getEmployeeLoginFirstTime/"+token_id+"/"+firebaseToken+"/"+globalAuthToken+"/";
        StringRequest request = new StringRequest(Request.Method.GET, DynamicURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is parsed only to be logged; a body that is not a JSON object is
                // printed as a stack trace and otherwise ignored.
                try {
                    JSONObject rest = new JSONObject(response);
                    Log.d("re",rest.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());
            }
        });


        VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Volley waits 10000 ms, retries once, and grows the timeout by the 1.0 multiplier, so the
        // retry waits 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f));
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQue(request);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator webServiceCall is showing so it does not outlive the
        // activity.
        if (webServiceCall != null)
            webServiceCall.hideProgress();
    }

}
