/*
 * Runs the app's main screen: a left side menu showing the user's name, position and picture, a
 * bottom bar, and an expandable bottom sheet of shortcut cards, which between them swap fragments
 * into the nav_host_fragment container or start other screens. onCreate builds these parts,
 * applies the saved language, shows UserDetailFragment, and half a second later refreshes the menu
 * header from the stored profile. Side-menu items and bottom-bar layouts share one onClick, which
 * either replaces the shown fragment or starts a configuration or login screen and finishes this
 * activity. The language buttons save the choice through SharedPreferenceHandler and recreate the
 * activity, so onCreate runs again under the new locale.
 */
package com.welravia.hrmanagementapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.custom_view.MediumTextView;
import com.welravia.hrmanagementapp.custom_view.RegularTextView;
import com.welravia.hrmanagementapp.dashboard.ui.BarCodeFragment;
import com.welravia.hrmanagementapp.dashboard.ui.addemployee.AddEmployeeFragment;
import com.welravia.hrmanagementapp.dashboard.ui.certificate.CertificateFragment;
import com.welravia.hrmanagementapp.dashboard.ui.checkin.CheckInFragment;
import com.welravia.hrmanagementapp.dashboard.ui.dashboard.AttendanceFragment;
import com.welravia.hrmanagementapp.dashboard.ui.myrequests.MyRequestFragment;
import com.welravia.hrmanagementapp.dashboard.ui.profile.ProfileFragment;
import com.welravia.hrmanagementapp.dashboard.ui.qrcheck.QRFragment;
import com.welravia.hrmanagementapp.dashboard.ui.refrence.ReferenceFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.workflow.WorkflowFragment;
import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;
import com.welravia.hrmanagementapp.login.ConfigurationActivityThree;
import com.welravia.hrmanagementapp.login.ConfigurationActivityTwo;
import com.welravia.hrmanagementapp.login.LoginActivity;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Side menu attached to this activity; dispatchTouchEvent hands it every touch, so it has to
     * exist before any touch arrives, which onCreate ensures by creating it before the activity is
     * shown.
     */
    private ResideMenu resideMenu;
    private MediumTextView nav_header_title;
    private RegularTextView nav_header_description;
    private CircleImageView nav_header_image;
    private ResideMenuItem itemCheckIn;
    private ResideMenuItem itemAttendance;
    private ResideMenuItem itemResetToken;
    private ResideMenuItem itemChangePin;
    private ResideMenuItem itemSignOut;
    private ResideMenuItem itemProfile;
    private ResideMenuItem itemBiometric;
    /**
     * Drives the bottom sheet of shortcut cards; its state is kept in step by hand with the two
     * icons, the arrow being visible while collapsed and the minus icon while expanded.
     */
    private BottomSheetBehavior sheetBehavior;
    private ImageView bottom_sheet_arrow;
    private ImageView image_minus;
    CardView crd_workflow,crdRequest,crdRecipt,crdQR,crdCertificate,crdReferenceList;
    /**
     * Holds the transaction most recently begun; each navigation begins a fresh one because a
     * FragmentTransaction can be committed only once.
     */
    FragmentTransaction fragmentTransaction;
    LinearLayout lytHome,lytCheckIn,lytProfile,lytMenu,navigationHome,navigationClick,navigationPlus,navigationProfile,navigationMenu;
    AppCompatButton btnNewRequest;
    LinearLayout bottomNavigationView;
    /**
     * Index of the last bottom choice, set as 0 for home, 1 for check-in, 2 for the sheet arrow or
     * minus icon, 3 for profile and 4 for the menu or bar-code screen.
     */
    int currentfragment = 0;
    CustomAlert customAlert;
    TextView tvEnglish,tvSpanish;
    /**
     * Language marker read back from preferences in onCreate: "a" highlights the Spanish button,
     * "b" the English one.
     */
    String savedBtnClickStatus="";
    /**
     * Marker set by a language button just before setLocale stores it next to the language code,
     * so the next creation can highlight the same button.
     */
    String btnStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        customAlert = new CustomAlert(getApplicationContext());

        // side menu with the navigation header
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.color.purple_500);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header layout is inflated with no parent and then handed to the menu through
        // addView, so its views are looked up on this detached view instead of through the
        // activity's findViewById.
        View view = inflater.inflate(R.layout.fragment_side_navigation, null);


        nav_header_title=view.findViewById(R.id.nav_title);
        nav_header_description =view.findViewById(R.id.nav_description);
        nav_header_image =view.findViewById(R.id.nav_user_image);
        tvEnglish= view.findViewById(R.id.tv_English);
        tvSpanish= view.findViewById(R.id.tv_Spanish);

        resideMenu.setScaleValue(0.5f);
        resideMenu.addView(view);
        // The header is added before the menu is attached to the activity, so it is already in
        // place when the menu first shows.
        resideMenu.attachToActivity(this);

        try {
            // Highlights the language button matching the stored marker; any NullPointerException
            // raised while reading or comparing the marker is caught and printed, so onCreate
            // carries on with the rest of the setup.
            savedBtnClickStatus = SharedPreferenceHandler.getInstance().getLanguageStatus();
            if (savedBtnClickStatus == null) {
                tvSpanish.setBackgroundResource(R.drawable.shape_white_border);
            }
            if (savedBtnClickStatus.equals("a")) {
                tvSpanish.setBackgroundResource(R.drawable.shape_white_border);
            } else if (savedBtnClickStatus.equals("b")) {
                tvEnglish.setBackgroundResource(R.drawable.shape_white_border);
            }
        } catch (NullPointerException e) {
                e.printStackTrace();
        }
        // The saved language is applied here, before the menu item titles are fetched with
        // getString further down.
        loadLocale();

        tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btnStatus is set before setLocale because setLocale persists it; recreate() then
                // rebuilds the activity, and the new onCreate highlights the button from that
                // saved marker.
                btnStatus = "b";
                tvEnglish.setBackgroundResource(R.drawable.shape_white_border);
                tvSpanish.setBackgroundResource(R.color.transparent);
                setLocale("en");
                recreate();
            }
        });

        tvSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnStatus = "a";
                tvSpanish.setBackgroundResource(R.drawable.shape_white_border);
                tvEnglish.setBackgroundResource(R.color.transparent);
                setLocale("es");
                recreate();
            }
        });

        // Fills the header from the cached profile and stores name and position separately; a null
        // profile makes the first call throw, which is caught, so the header stays empty and
        // nothing is saved.
        ProfileResponse profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
        try {
            nav_header_title.setText(String.format("%s", profileResponse.getEmployeename()));
            nav_header_description.setText(String.format("%s", profileResponse.getEmployeeposition()));
            Glide.with(this).load("" + profileResponse.getEmployeepicture()).placeholder(R.drawable.ic_user_placeholder).into(nav_header_image);
            SharedPreferenceHandler.getInstance().saveEmpName(profileResponse.getEmployeename());
            SharedPreferenceHandler.getInstance().saveEmpPosition(profileResponse.getEmployeeposition());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bottom row; nav_menu is searched for inside it and wired only when found, since
        // findViewById returns null for an id that is absent.
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        navigationHome = findViewById(R.id.navigation_home);
        navigationClick = findViewById(R.id.navigation_click);
        navigationPlus = findViewById(R.id.navigation_plus);
        navigationProfile = findViewById(R.id.navigation_profile);
        navigationMenu = findViewById(R.id.navigation_menu);


        navigationHome.setOnClickListener(this);
        navigationClick.setOnClickListener(this);
        navigationPlus.setOnClickListener(this);
        navigationProfile.setOnClickListener(this);
        navigationMenu.setOnClickListener(this);



        // Menu items are built here and added below in display order, profile first and sign-out
        // last; each uses this activity as its listener, and onClick tells them apart by
        // reference.
        itemProfile = new ResideMenuItem(this, R.drawable.ic_check_in_white, getString(R.string.perfil));
        itemCheckIn = new ResideMenuItem(this, R.drawable.ic_check_in_white, getString(R.string.check));
        itemAttendance = new ResideMenuItem(this, R.drawable.ic_calendar_white, getString(R.string.title_attendence));
        itemResetToken = new ResideMenuItem(this, R.drawable.ic_reset_token, getString(R.string.clear_token));
        itemChangePin = new ResideMenuItem(this, R.drawable.ic_change_pin, getString(R.string.change_pin));
        itemBiometric = new ResideMenuItem(this, R.drawable.ic_check_in_white, getString(R.string.change_fingerprint));
        itemSignOut = new ResideMenuItem(this, R.drawable.ic_sign_out, getString(R.string.title_sign_out));


        resideMenu.addMenuItem(itemProfile, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemCheckIn, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemAttendance, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemResetToken, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemChangePin, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemBiometric, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemSignOut, ResideMenu.DIRECTION_LEFT);

        View navMenu = bottomNavigationView.findViewById(R.id.nav_menu);
        if(navMenu!=null) {
            navMenu.setOnClickListener(v -> resideMenu.openMenu(ResideMenu.DIRECTION_LEFT));
        }
        itemAttendance.setOnClickListener(this);
        itemChangePin.setOnClickListener(this);
        itemCheckIn.setOnClickListener(this);
        itemProfile.setOnClickListener(this);
        itemResetToken.setOnClickListener(this);
        itemSignOut.setOnClickListener(this);
        itemBiometric.setOnClickListener(this);
        resideMenu.setShadowVisible(true);
        // Swipe opening is turned off for both sides, so the menu opens through the nav_menu view
        // or the lytMenu layout.
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);

        // UserDetailFragment is committed on every creation, including each recreation caused by a
        // language switch, so the user lands back on that screen.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.nav_host_fragment, UserDetailFragment.newInstance());
        fragmentTransaction.commit();


        // from() requires the bottom_sheet_layout view to carry a BottomSheetBehavior in its
        // layout parameters and throws IllegalArgumentException otherwise.
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_layout));
        bottom_sheet_arrow = findViewById(R.id.bottom_sheet_arrow);
        image_minus = findViewById(R.id.image_minus);
        lytHome = findViewById(R.id.lytHome);
        lytCheckIn=findViewById(R.id.lytCheckIn);
        lytProfile=findViewById(R.id.lytProfile);
        lytMenu=findViewById(R.id.lytMenu);
        crd_workflow=findViewById(R.id.crd_workflow);
        crdRequest=findViewById(R.id.crd_request);
        crdRecipt=findViewById(R.id.crd_receipt);
        crdQR=findViewById(R.id.crd_QRCheck);
        crdCertificate=findViewById(R.id.crd_certificate);
        crdReferenceList=findViewById(R.id.crd_referenceList);
        btnNewRequest=findViewById(R.id.btn_newrequest);

        lytHome.setOnClickListener(this);
        lytCheckIn.setOnClickListener(this);
        bottom_sheet_arrow.setOnClickListener(this);
        image_minus.setOnClickListener(this);
        lytProfile.setOnClickListener(this);
        lytMenu.setOnClickListener(this);



        // Any drag is answered by requesting STATE_EXPANDED and switching to the minus icon; the
        // settling, expanded, collapsed and hidden states take no action.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch(newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // dragging the sheet opens it fully
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        image_minus.setVisibility(View.VISIBLE);
                        bottom_sheet_arrow.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // The new-request button and every card except the reference list follow the same steps:
        // collapse the sheet, show the arrow, hide the minus icon, then post the fragment
        // replacement on a Handler of the current looper, 150 ms later here and 100 ms for the
        // cards, so the collapse is requested before the swap.
        btnNewRequest.setOnClickListener((v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    fragmentTransaction.replace(R.id.nav_host_fragment, AddEmployeeFragment.newInstance());
                    fragmentTransaction.commit();
                }
            }, 150);

        }));
        // The workflow card opens WorkflowFragment after its 100 ms delay.
        crd_workflow.setOnClickListener(v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, WorkflowFragment.newInstance());
                fragmentTransaction.commit();
            }, 100);

        });
        // The request card opens MyRequestFragment after its 100 ms delay.
        crdRequest.setOnClickListener(v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, MyRequestFragment.newInstance());
                fragmentTransaction.commit();
            }, 100);

        });

        // The receipt card opens ReferenceFragment.
        crdRecipt.setOnClickListener(v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, ReferenceFragment.newInstance());
                fragmentTransaction.commit();
            }, 100);

        });
        // The QR card opens QRFragment after its 100 ms delay.
        crdQR.setOnClickListener(v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, QRFragment.newInstance());
                fragmentTransaction.commit();
            }, 100);

        });
        // The certificate card opens CertificateFragment after its 100 ms delay.
        crdCertificate.setOnClickListener(v -> {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
            new Handler().postDelayed(() -> {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, CertificateFragment.newInstance());
                fragmentTransaction.commit();
            }, 100);

        });

        // The reference-list card opens AttendanceFragment and commits straight away, without the
        // posted delay the other cards use.
        crdReferenceList.setOnClickListener(v -> {

            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, AttendanceFragment.newInstance());
                fragmentTransaction.commit();

        });

        try{
            // The header refresh runs 500 ms after creation on the main looper; this try only
            // guards the posting, while errors inside setHeaderUserProfile are caught there.
            new Handler().postDelayed(this::setHeaderUserProfile,500);
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Reads the saved language code and applies it through setLocale; a null code makes new Locale
     * throw NullPointerException, which is caught and printed, so the current locale stays as it
     * was.
     */
    private void loadLocale() {
        try{
            String language = SharedPreferenceHandler.getInstance().getLanguage();
            setLocale(language);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    /**
     * Builds a Locale from a language code such as "es", makes it the JVM default, writes it into
     * a fresh Configuration pushed to the base context's resources, then saves the code and the
     * current btnStatus marker.
     */
    private void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferenceHandler.getInstance().saveLanguage(lang);
        SharedPreferenceHandler.getInstance().saveLanguageStatus(btnStatus);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }
    @Override
    public void onClick(View view) {
        // Handles clicks in two stages: side-menu items are matched by reference first, then the
        // menu is closed, and finally the bottom layouts and sheet icons are matched by view id.
        if (view == itemProfile)
        {
            ChangeFragment(new ProfileFragment());
        }
        else if (view == itemCheckIn) {
            ChangeFragment(new CheckInFragment());
        } else if (view == itemAttendance) {
            ChangeFragment(new AttendanceFragment());
        }else if (view == itemChangePin) {
            // The change-PIN and biometric items open their configuration screen and call
            // finish(), which removes this activity from the back stack.
            startActivity(new Intent(getApplicationContext(), ConfigurationActivityTwo.class));
            finish();
        }else if (view == itemBiometric) {
            startActivity(new Intent(getApplicationContext(), ConfigurationActivityThree.class));
            finish();
        }else if (view == itemResetToken) {
            // Resetting acts only while authentication data is stored: it clears that data, opens
            // the first configuration screen, resets the token and finishes; with no stored data,
            // the click only closes the menu.
            if (SharedPreferenceHandler.getInstance().getAuthenticationData() != null) {
                SharedPreferenceHandler.getInstance().saveAuthentication(null);
                startActivity(new Intent(getApplicationContext(), ConfigurationActivityOne.class));
                SharedPreferenceHandler.getInstance().resetToken();
                finish();
            }
        }else if (view == itemSignOut) {
            // Sign-out starts LoginActivity and finishes this screen; no stored data is cleared on
            // this path.
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        }

        // closeMenu runs for every click, including bottom-bar clicks made while the menu is
        // already closed.
        resideMenu.closeMenu();

        // Ids not listed in this switch do nothing further once the menu is closed.
        switch (view.getId()){
            case R.id.lytHome:
                currentfragment=0;
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                image_minus.setVisibility(View.GONE);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, UserDetailFragment.newInstance());
                fragmentTransaction.commit();
                break;
            case R.id.lytCheckIn:
                currentfragment=1;
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                image_minus.setVisibility(View.GONE);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, CheckInFragment.newInstance());
                fragmentTransaction.commit();
                break;
            // The arrow first takes the collapsed step and then expands, so the net result is an
            // expanded sheet with the minus icon shown and the arrow hidden.
            case R.id.bottom_sheet_arrow:
                currentfragment=2;
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                image_minus.setVisibility(View.GONE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                image_minus.setVisibility(View.VISIBLE);
                bottom_sheet_arrow.setVisibility(View.GONE);

                break;
            // Both steps collapse the sheet, so the net result is a collapsed sheet with the arrow
            // shown and the minus icon hidden.
            case R.id.image_minus:
                currentfragment=2;
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                image_minus.setVisibility(View.GONE);

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                image_minus.setVisibility(View.GONE);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                break;
            case R.id.lytProfile:
                currentfragment=3;
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottom_sheet_arrow.setVisibility(View.VISIBLE);
                image_minus.setVisibility(View.GONE);

                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.nav_host_fragment, ProfileFragment.newInstance());
                fragmentTransaction.commit();
                break;
            case R.id.lytMenu:
                currentfragment=4;
                // closeMenu has already run above, so opening the menu here is the last call and
                // leaves it open.
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
                break;
        }
    }

    /**
     * Used by the side-menu items: it clears the menu's ignored-view list, then replaces the
     * content under the tag "fragment" using the fade transition style rather than the custom
     * animations used elsewhere; it leaves the sheet and currentfragment untouched.
     */
    private void ChangeFragment(Fragment targetFragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, targetFragment, "fragment").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    /**
     * Reloads the header from the stored profile; a null profile throws on the first getter, which
     * is caught, so neither the text nor the picture changes.
     */
    public void setHeaderUserProfile(){
        ProfileResponse profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
        try{
            nav_header_title.setText(String.format("%s", profileResponse.getEmployeename()));
            nav_header_description.setText(String.format("%s", profileResponse.getEmployeeposition()));
            // When called from the posted Handler on the main thread, runOnUiThread runs the block
            // at once; from another thread it queues it for the UI thread.
            runOnUiThread(()->{
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_user_placeholder);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestOptions.skipMemoryCache(true);
                // With no disk cache, no memory cache and a signature taken from the current time,
                // each call gets a new cache key, so Glide fetches the picture again instead of
                // reusing a stored copy.
                requestOptions.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                Log.e("check image", "" + profileResponse.getEmployeepicture());
                Glide.with(this).applyDefaultRequestOptions(requestOptions).load("" + profileResponse.getEmployeepicture()).into(nav_header_image);
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the bar-code screen the same way the bottom layouts switch screens: collapse the
     * sheet, reset the icons, then replace the fragment; it sets currentfragment to 4, the same
     * value lytMenu uses, and any exception is printed, leaving the current screen in place.
     */
    public void loadBarCodeFragment(){
        try{

            currentfragment=4;
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottom_sheet_arrow.setVisibility(View.VISIBLE);
            image_minus.setVisibility(View.GONE);

            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.replace(R.id.nav_host_fragment, BarCodeFragment.newInstance());
            fragmentTransaction.commit();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press always shows
     * the toast.
     */
    private long pressedTime;

    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms exit: a press at 10000 shows the toast and stores 10000; a
        // press at 11500 passes because 12000 > 11500, while a press at 12500 fails and shows the
        // toast again.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.back_to_exit), Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, so each toast restarts the two-second window.
        pressedTime = System.currentTimeMillis();
    }
}
