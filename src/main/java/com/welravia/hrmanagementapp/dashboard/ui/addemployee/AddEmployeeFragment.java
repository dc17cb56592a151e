/*
 * Collects and submits an employee request whose type comes from a server list. getData fetches
 * the types and fills three parallel lists behind the spinner. Picking a row copies that type's
 * flags into fields, and typeValidation then prefills the dates, hours and amount. The date and
 * time pickers and sendData share the startDate and endDate strings and the internal calendar of
 * the format field, so the start must be set before sendData derives the end. Up to three
 * attachments are picked into slots chosen by docStatus and posted as data URIs in a JSON body; on
 * success a dialog leads to the request list.
 */
package com.welravia.hrmanagementapp.dashboard.ui.addemployee;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.hrmanagementapp.MainActivity;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.TypeAdapter;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.dashboard.ui.myrequests.MyRequestFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.databinding.FragmentEmployeeBinding;
import com.welravia.hrmanagementapp.model.ObjectModel;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.model.profile.TypeModel;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all form state in fields because the pickers' and requests' callbacks fire after the
 * methods that started them have returned, and they must leave their results where sendData reads
 * them.
 */
public class AddEmployeeFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone find it null.
     */
    private FragmentEmployeeBinding binding;
    /**
     * Destination of the last navigation, built just before replaceFragment is called.
     */
    Fragment fragment = null;
    /**
     * Last start-date dialog, replaced on every open; the end-date picker builds its own local
     * dialog.
     */
    DatePickerDialog mdiDialog;
    /**
     * Current element of the type array while getData parses it.
     */
    JSONObject jsonObjectdata;
    /**
     * uri holds the last picked document and currImageURI the last picked gallery image.
     */
    Uri uri, currImageURI;
    /**
     * Options of the attachment chooser, looked up again each time openDialog builds it.
     */
    TextView openDocs, openGallery;
    Button closeDialog;
    ObjectModel model;
    /**
     * cld holds the start day picked in openStartDateCalendar, possibly moved on a day, and
     * becomes the end picker's minimum. cal is the fallback minimum: typeValidation leaves it one
     * day ahead and openStartDateCalendar leaves it 16 days back. calen holds the picked end day.
     */
    Calendar cld,cal,calen;
    /**
     * Request code of the document chooser; the gallery chooser uses 1, and onActivityResult tells
     * the two apart by these codes.
     */
    private static final int PICK_FILE = 100;
    /**
     * docStatus names the attachment slot, a, b or c, that the next picker result fills. encDoc,
     * docName and fileExtension hold that result only until onActivityResult copies them into the
     * slot and resets them to empty. An empty base64DocN marks slot N as empty.
     */
    String type = "", horas = "",  horasVal = "", tokenId = "", docStatus = "", docName = "",encDoc ="",fileExtension="",
            base64Doc1 = "", base64Doc2 = "", base64Doc3 = "";
    /**
     * Per-slot extension, including its leading dot, taken from the picked file name.
     */
    String fileExtension1 = "", fileExtension2 = "", fileExtension3 = "";
    /**
     * Per-slot display names, sent as file1name to file3name.
     */
    String filename1 = "", filename2 = "", filename3 = "";
    /**
     * Per-slot data URIs built by sendData; each stays empty for an empty slot.
     */
    String file1base64 = "", file2base64 = "", file3base64 = "";
    /**
     * Type name of the selected spinner row, sent as tipoincidencia.
     */
    String typeSelected = "";
    /**
     * startDate and endDate hold a dd/MM/yyyy date, an hh:mm time and a day-period marker, the
     * three space-separated tokens that sendData splits. time is the last picked clock time and
     * currTime the current hh:mm.
     */
    String startDate,endDate,time,currTime;
    /**
     * Tokens of the start formatted in typeValidation: date, hh:mm and marker.
     */
    String[] separated;
    /**
     * Its internal calendar is shared state as well as a formatter. format() loads the time being
     * formatted into it: typeValidation and showTimePickerDialog load the start there, sendData
     * advances it by the hours, and the failure handlers move it back.
     */
    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a ", Locale.US);
    /**
     * endDateResult is set to the current time in typeValidation and loaded into format there;
     * startDateResult records when the start picker was opened.
     */
    Date startDateResult, endDateResult;
    /**
     * Profile read from preferences at creation, replaced by the fresh one once getProfileRespose
     * answers.
     */
    ProfileResponse profileResponse;
    /**
     * Built only when type data arrives. A row can be selected only after that, so typeValidation,
     * which notifies it, finds it set.
     */
    private TypeAdapter typeAdapter;
    WebServiceCall webServiceCall;
    /**
     * Spinner rows: one TypeModel per server type, each with its icon.
     */
    private ArrayList<TypeModel> arrayList = new ArrayList<>();
    /**
     * Type names in server order, read by position when a row is selected.
     */
    ArrayList<String> type_Array = new ArrayList<>();
    /**
     * One ObjectModel per server type with its seven flags. The three lists share one index order.
     */
    ArrayList<ObjectModel> listOfObjects = new ArrayList<>();
    ImageView imageBack;
    /**
     * Copied from the selected ObjectModel on every spinner selection. getData fills each getter
     * from the server flag of the same name.
     */
    boolean allow_1day_selectiononly,allow_inputamount_edition, allow_inputhours_edition, allow_lessthan_1day_calendarselection,
            allow_morethanorequalto_1day_calendarselection,
            allow_start_date_hour_calendarselection, allow_uploadfiles;
    /**
     * Shows failure messages from sendData's response and error handlers.
     */
    CustomAlert customAlert;

    public static AddEmployeeFragment newInstance() {
        return new AddEmployeeFragment();
    }

    /**
     * Builds the view, starts the type and profile requests and wires the listeners. Volley
     * answers on the main thread only after this method returns, so every listener is in place
     * before the spinner receives its rows.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AddEmployeeViewModel viewModel =
                new ViewModelProvider(this).get(AddEmployeeViewModel.class);

        binding = FragmentEmployeeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
        customAlert = new CustomAlert(getContext());
        webServiceCall = new WebServiceCall(getContext());
        // Token placed in the path of the submit URL by sendData.
        tokenId = SharedPreferenceHandler.getInstance().getToken();
        // Starts the type-list request; the spinner stays empty until it answers.
        getData();

        binding.tetSaveDoc.clearFocus();
        binding.chooseFile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each chooser button records its slot before opening the chooser, so the result
                // lands in that slot's fields and text box.
                docStatus = "a";
                openDialog();
            }
        });

        binding.tetSaveDoc1.clearFocus();
        binding.chooseFile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                docStatus = "b";
                openDialog();
            }
        });

        binding.tetSaveDoc2.clearFocus();
        binding.chooseFile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                docStatus = "c";
                openDialog();
            }
        });

        // Not focusable, so a tap runs the click handler and opens a picker rather than the
        // keyboard.
        binding.tetStartDate.setFocusable(false);
        binding.tetStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first matching flag decides. Hours editing opens date then time.
                // Less-than-a-day, amount editing or one-day-or-more opens a date picker. A type
                // with none of those four flags opens nothing.
                if(allow_inputhours_edition)
                {
                    openStartDateTimeCalendar();
                }
                else if(allow_lessthan_1day_calendarselection && !allow_start_date_hour_calendarselection)
                {
                    openStartDateCalendar();
                }
                else if (allow_inputamount_edition)
                {
                    openStartDateCalendar();
                }
                else if(allow_lessthan_1day_calendarselection && allow_inputamount_edition)
                {
                    openStartDateTimeCalendar();
                }
                else if(allow_morethanorequalto_1day_calendarselection)
                {
                    openStartDateCalendar();
                }
                else if(allow_lessthan_1day_calendarselection)
                {
                    openStartDateCalendar();
                }

            }
        });


        binding.tetEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches open the same end picker, so a tap always opens it; the flags
                // matter only inside its callback.
                if(allow_morethanorequalto_1day_calendarselection)
                {
                    openEndDateCalendar();
                }
                else
                {
                    openEndDateCalendar();
                }
            }
        });


        // Selecting a type copies its flags into fields read by the pickers and sendData, then
        // resets the form for that type. Below API 26 the flags change but no prefill runs.
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The shown name comes from type_Array and the flags from listOfObjects at the
                // same position.
                String ItemChanged = type_Array.get(position);
                binding.tetDiffTypes.setText(ItemChanged);
                // Position indexes listOfObjects and type_Array, which line up with the spinner
                // rows: getData gives every server type a row.
                typeSelected = listOfObjects.get(position).getType();
                allow_morethanorequalto_1day_calendarselection = listOfObjects.get(position).getAllowMoreThanOrEqualTo1DayCalendarSelection();
                allow_lessthan_1day_calendarselection = listOfObjects.get(position).getAllowLessThan1DayCalendarSelection();
                allow_1day_selectiononly = listOfObjects.get(position).getAllow1DaySelectionOnly();
                allow_start_date_hour_calendarselection = listOfObjects.get(position).getAllowStartDateHourCalendarSelection();
                allow_inputhours_edition = listOfObjects.get(position).getAllowInputHoursEdition();
                allow_inputamount_edition = listOfObjects.get(position).getAllowInputAmountEdition();
                allow_uploadfiles = listOfObjects.get(position).getAllowUploadFiles();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    typeValidation();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The back arrow opens the user detail screen as a new back-stack entry rather than
        // popping this one.
        imageBack = root.findViewById(R.id.imageBack);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    fragment = new UserDetailFragment();
                    replaceFragment(fragment);
            }
        });

        // Submits the current field values as they stand.
        binding.saveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();

            }
        });



        // Refreshes the profile picture and the activity header from the server.
        getProfileRespose();
        return root;
    }

    /**
     * Fetches the profile with the token stored in the cached profile, not tokenId. A reply
     * without an employee name is ignored, which leaves the cached profile, image and header
     * unchanged.
     */
    private void getProfileRespose() {
        WebServiceCall webServiceCall = new WebServiceCall(getContext());
        webServiceCall.getProfileInfo(profileResponse.getToken(), new ResponseHandler<ProfileResponse>() {
            @Override
            public void onResponse(ProfileResponse response) {
                if (response != null && response.getEmployeename() != null) {
                    // Stores the fresh profile in preferences, then shows its picture.
                    SharedPreferenceHandler.getInstance().saveUser(response);
                    profileResponse = response;
                    setData();

                    try {
                        // A missing activity skips the header update. A host that is not
                        // MainActivity makes the cast fail, which the catch only logs.
                        if (getActivity() != null) {
                            (((MainActivity) getActivity())).setHeaderUserProfile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads the profile picture into the header image, showing the placeholder while loading and
     * on failure. Any exception, for instance from a binding already cleared, is swallowed.
     */
    private void setData() {
        try {
            if (getContext() != null) {
                Log.e("check", "profile image" + profileResponse.getEmployeepicture());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_user_placeholder);
                requestOptions.error(R.drawable.ic_user_placeholder);
                // DiskCacheStrategy.NONE keeps the picture out of Glide's disk cache, so a reload
                // never reads a disk-cached copy.
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(getContext()).setDefaultRequestOptions(requestOptions).load(profileResponse.getEmployeepicture()).into(binding.empImage);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prefills the form for the selected type from the current time. The three flag blocks are
     * separate ifs, so a type with several flags runs each in turn, and later blocks overwrite the
     * texts, enabled states and strings set by earlier ones. At 14:37, startDate is first today
     * 02:37 PM, hr is 15:37 with seconds, and modifiedDate is tomorrow.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void typeValidation()
    {
        // cal becomes today plus one day below and is left there; openEndDateCalendar falls back
        // to it as the minimum end date until a start day is picked.
        cal = Calendar.getInstance();
        endDateResult = cal.getTime();

        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a",Locale.US);
        cal.add(Calendar.HOUR_OF_DAY, 0);

        // Both strings start as the current time; each flag block below rebuilds them.
        startDate = formatter.format(cal.getTime());
        endDate = formatter.format(cal.getTime());

        // With Locale.US the pattern gives three tokens: date, hh:mm and AM or PM.
        separated = startDate.split(" ");
        startDate = separated[0];
        currTime = separated[1];
        String amPm = separated[2];

        String[] hourAndMinute = currTime.split(":");
        String hour = hourAndMinute[0];
        // Current hour on the 12-hour clock with minutes set to zero, e.g. 02:00 at 14:37.
        String currHr = hour+":"+"00";

        // formatter's own calendar still holds the time just formatted, so this moves it one hour
        // ahead; hr below is that next hour as HH:mm:ss.
        formatter.getCalendar().add(Calendar.HOUR, 1);
        // Date.toString() puts the HH:mm:ss time in the fourth token
        String[] separated2 = String.valueOf(formatter.getCalendar().getTime()).split(" ");
        String hr = separated2[3];


        // Tomorrow at the current time; only its date is used, as the midnight end of a whole-day
        // range.
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date modifiedDate = cal.getTime();
        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy",Locale.US);

        // For hours types the start box shows date and current time and the end box only the date.
        // One hour is prefilled and editable, and sendData computes the real end from these.
        if(allow_inputhours_edition)
        {
            String s = startDate+" "+currTime+" "+amPm;
            binding.tetStartDate.setText(s);
            // Shows the date token only; endDate itself is left as the current time until sendData
            // rebuilds it from the hours.
            binding.tetEndDate.setText(separated[0]);
            binding.tetHoras.setText("1");
            binding.tetHoras.setEnabled(true);
            binding.tetHoras.setCursorVisible(true);
            binding.tetHoras.requestFocus();
            binding.tetMontos.setEnabled(false);
            binding.tetEndDate.setEnabled(false);
            startDate = startDate+" "+currTime+" "+amPm;
            // Loads the shown start into format's clock, which sendData advances by the hours.
            format.format(endDateResult);
        }

        // Amount types span the current clock hour: at 14:37, startDate is today 02:00 PM and
        // endDate today 03:00 PM, and only the amount is editable.
        if(allow_inputamount_edition)
        {
            // LocalTime.parse reads the HH:mm:ss token; the pattern then prints its hour on the
            // 12-hour clock with literal 00 minutes.
            LocalTime localTime1 = LocalTime.parse(hr);
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh:00 a",Locale.US);
            String hr1 = localTime1.format(dtf);
            binding.tetHoras.setText("1");
            binding.tetStartDate.setText(separated[0]);
            binding.tetEndDate.setText(separated[0]);
            binding.tetEndDate.setEnabled(false);
            binding.tetHoras.setEnabled(false);
            binding.tetMontos.setEnabled(true);
            binding.tetMontos.requestFocus();
            startDate = separated[0]+" "+currHr+" "+amPm;
            endDate = separated[0]+" "+hr1;
        }

        // Whole-day types show today in both boxes and fix hours and amount at 0. The period runs
        // from today 12:00 AM to tomorrow 12:00 AM.
        if(allow_morethanorequalto_1day_calendarselection)
        {
            String s = formatter1.format(modifiedDate);
            binding.tetStartDate.setText(separated[0]);
            binding.tetEndDate.setText(separated[0]);
            binding.tetMontos.setEnabled(false);
            binding.tetHoras.setEnabled(false);
            binding.tetEndDate.setEnabled(true);
            binding.tetMontos.setText("0");
            binding.tetHoras.setText("0");
            startDate = separated[0]+" "+"12:00 AM";
            endDate = s+" "+"12:00 AM";
        }


        typeAdapter.notifyDataSetChanged();
    }



    /**
     * Used for hours types: a date pick leads straight into the time picker, which writes the
     * start. Dates more than 16 days back are blocked; later dates, including future ones, are
     * allowed.
     */
    private void openStartDateTimeCalendar()
    {
        // Local calendar, so the cal field and the end picker's fallback minimum are left
        // untouched.
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        mdiDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // Reads the picker directly; the callback arguments carry the same values.
                int year = view.getYear();
                int month = view.getMonth();
                int day = view.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // set keeps the current time of day; only the date text is passed on.
                calendar.set(year, month, day);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
                String startDate = format.format(calendar.getTime());
                showTimePickerDialog(startDate);
            }
        }, mYear,mMonth,mDay);

        // Allow selecting dates up to 16 days in the past
        cal.add(Calendar.DATE, -16);
        mdiDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        mdiDialog.show();
    }

    /**
     * Date-only start picker. The callback checks the flags in order, and whichever branch runs
     * sets both boxes to the picked day and rebuilds startDate and endDate. cld keeps the picked
     * day as the end picker's minimum.
     */
    private void openStartDateCalendar()
    {
        // Reassigning cal here also moves the end picker's fallback minimum to 16 days back, after
        // the add below, until a day is picked.
        cal = Calendar.getInstance();
        startDateResult = cal.getTime();
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        mdiDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                int year = view.getYear();
                int month = view.getMonth();
                int day = view.getDayOfMonth();
                // cld gets the picked day at the current time of day and is later shifted by some
                // branches; the end picker cannot go before it.
                cld = Calendar.getInstance();
                cld.set(year, month, day);
                // This local format hides the format field, so the shared calendar used for hours
                // types is not touched. The trailing space adds no empty token, since split drops
                // trailing empty strings.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a ",Locale.US);
                String dateTime = format.format(cld.getTime());
                String[] separated = dateTime.split(" ");
                String s = separated[0];
                // Amount types span the current clock hour on the picked day D: at 14:37 the start
                // is D 02:00 PM and the end is D 03:00 PM.
                if (allow_inputamount_edition)
                {
                    binding.tetStartDate.setText(s);
                    binding.tetEndDate.setText(s);

                    String currTime = separated[1];
                    binding.tetMontos.setEnabled(true);
                    binding.tetMontos.requestFocus();
                    binding.tetHoras.setEnabled(false);
                    binding.tetHoras.setClickable(false);
                    binding.tetHoras.setText("1");

                    String[] hourAndMinute = currTime.split(":");
                    String hour = hourAndMinute[0];
                    String amPm = separated[2];

                    // The local formatter's calendar holds the picked day and current time from
                    // the format call above, so this gives the following hour.
                    format.getCalendar().add(Calendar.HOUR, 1);
                    // Date.toString() puts the HH:mm:ss time in the fourth token
                    String[] separated2 = String.valueOf(format.getCalendar().getTime()).split(" ");
                    String hr = separated2[3];

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    {
                        // hh a prints e.g. 03 PM, which is split into hour and marker and rebuilt
                        // with :00. Below API 26, startDate and endDate keep their previous
                        // values.
                        LocalTime localTime2 = LocalTime.parse(hr);
                        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh a",Locale.US);
                        String hr2 = localTime2.format(dtf);
                        String[] nextHourParts = hr2.split(" ");
                        String nextHour = nextHourParts[0];
                        String nextAmPm = nextHourParts[1];
                        startDate = s + " " + hour + ":" + "00" + " " + amPm;
                        endDate = s + " " + nextHour + ":" + "00" + " " + nextAmPm;
                    }
                }
                else if(allow_lessthan_1day_calendarselection)
                {
                    // Moves cld to the next day, which raises the end picker's minimum to the day
                    // after the start.
                    cld.add(Calendar.DATE,1);
                    binding.tetStartDate.setText(s);
                    binding.tetEndDate.setText(s);
                    // Less-than-a-day types start and end at 12:00 AM on the picked day.
                    startDate = s + " " + "12:00 AM";
                    endDate = startDate;
                }
                else if(allow_morethanorequalto_1day_calendarselection)
                {
                    binding.tetStartDate.setText(s);
                    binding.tetEndDate.setText(s);

                    // The end is the midnight after the picked day, so one picked day covers a
                    // full day. cld, now a day later, also becomes the end picker's minimum.
                    cld.add(Calendar.DAY_OF_YEAR,1);
                    Date modifiedDate = cld.getTime();
                    SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
                    String s3 = formatter1.format(modifiedDate);
                    startDate = s + " " + "12:00 AM";
                    endDate = s3 + " " + "12:00 AM";
                }
                else if(allow_lessthan_1day_calendarselection && !allow_start_date_hour_calendarselection)
                {
                    binding.tetStartDate.setText(s);
                    binding.tetEndDate.setText(s);
                    startDate = s + " " + "12:00 AM";
                    endDate = startDate;
                }
            }
        }, mYear,mMonth,mDay);

        // Allow selecting dates up to 16 days in the past
        cal.add(Calendar.DATE, -16);
        mdiDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        mdiDialog.show();
    }



    /**
     * Picks the end day. Its minimum is cld once a start day was picked, otherwise the cal field.
     * The callback shows the day and, for whole-day types, sets endDate to the following midnight.
     */
    private void openEndDateCalendar(){
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mdiDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                int year = view.getYear();
                int month = view.getMonth();
                int day = view.getDayOfMonth();
                // Picked day at the current time of day; only the date is shown.
                calen = Calendar.getInstance();
                calen.set(year, month, day);
                // Uses the device's default locale, unlike the other formatters here; only the
                // date token is read from it.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a ");
                String selected = format.format(calen.getTime());
                String[] sep = selected.split(" ");
                String s = sep[0];
                binding.tetEndDate.setText(s);
                if(allow_morethanorequalto_1day_calendarselection)
                {
                    binding.tetEndDate.setText(s);
                    // Picking day D gives endDate D+1 12:00 AM, so the range includes all of D.
                    calen.add(Calendar.DAY_OF_YEAR, 1);
                    Date modifiedDate = calen.getTime();
                    SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
                    String s3 = formatter1.format(modifiedDate);
                    endDate = s3 + " " + "12:00 AM";
                }
                else if(allow_lessthan_1day_calendarselection && !allow_start_date_hour_calendarselection)
                {
                    // Less-than-a-day types end where they start; the start box is refilled with
                    // the full startDate string, including 12:00 AM.
                    endDate = startDate;
                    binding.tetStartDate.setText(startDate);
                }
            }
        }, mYear,mMonth,mDay);
        // Opens on today whatever end was chosen before.
        mdiDialog.updateDate(mYear, mMonth, mDay);
        // cld stays null until openStartDateCalendar delivers a day.
        if(cld==null)
        {
            mdiDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        }
        else
        {
            mdiDialog.getDatePicker().setMinDate(cld.getTimeInMillis());
        }
        mdiDialog.show();
    }

    /**
     * Opened after a start day for hours types. The chosen time applies only when the type has
     * hours editing. It then becomes the start text, startDate and format's calendar, which
     * sendData advances.
     */
    private void showTimePickerDialog(String mDateTime) {
        // Opens on the current time in 12-hour mode.
        final Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        // time picker dialog
        TimePickerDialog picker = new TimePickerDialog(getContext(), R.style.Theme_MyTheme_TimePicker,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                        // Today with the chosen hour and minute. The picked day lives only in the
                        // mDateTime text, so sendData takes the end's date from startDate rather
                        // than from this calendar.
                        Calendar datetime = Calendar.getInstance();
                        datetime.set(Calendar.HOUR_OF_DAY, sHour);
                        datetime.set(Calendar.MINUTE, sMinute);
                        if (allow_inputhours_edition)
                        {
                            // format() loads this time into format's calendar: 22:30 gives time
                            // 10:30 PM and leaves the calendar at 22:30 for sendData.
                            time = format.format(datetime.getTime());
                            binding.tetStartDate.setText(mDateTime+" "+time);
                            binding.tetEndDate.setText(mDateTime);
                            binding.tetEndDate.setEnabled(false);
                            startDate = mDateTime+" "+time;
                        }
                    }
                }, hour, minute, false);
        picker.setTitle("Select Time");
        picker.show();
    }


    /**
     * Completes startDate and endDate for the selected type, builds the JSON body from the fields
     * and posts it. For hours types it first advances format's calendar by the entered hours to
     * reach the end. The response handlers move it back when the request fails.
     */
    private void sendData()
    {

        // The end is the start plus the entered hours. startDate must already hold the start text
        // and format's calendar its time, from typeValidation or the time picker.
        if(allow_inputhours_edition)
        {
            horasVal = binding.tetHoras.getText().toString();
            // Normalize "a." / "p." day-period markers to AM / PM
            String[] sepa = startDate.split(" ");
            // Only the third token is checked, and any tokens after it are dropped by the rebuild,
            // e.g. 10:00 a. m. becomes 10:00 AM.
            String time = sepa[2];
            if(time.equals("a."))
            {
                startDate = sepa[0]+" "+sepa[1]+" AM";
            }
            else if(time.equals("p."))
            {
                startDate = sepa[0]+" "+sepa[1]+" PM";
            }
            else
            {
                startDate = sepa[0]+" "+sepa[1]+" "+time;
            }

            // A non-number in the hours box is logged and skips the end computation, so endDate
            // keeps its previous value.
            try
            {
                int hr = Integer.parseInt(horasVal);
                // Days that the hours carry the start past midnight, added to the end's date.
                int days = (format.getCalendar().get(Calendar.HOUR_OF_DAY) + hr) / 24;
                // For a 22:30 start with 3 hours, days is (22 + 3) / 24 = 1, the calendar moves to
                // 01:30 and the end reads the next day 01:30 AM. For a 10:30 start with 3 hours,
                // days is 13 / 24 = 0 and the end is 01:30 PM on the start's date.
                format.getCalendar().add(Calendar.HOUR_OF_DAY,hr);
                // Date.toString() puts the HH:mm:ss time in the fourth token
                String[] separated2 = String.valueOf(format.getCalendar().getTime()).split(" ");
                String hr1 = separated2[3];

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    // Parses the HH:mm:ss token of the advanced time and prints it on the 12-hour
                    // clock, e.g. 01:30 AM.
                    LocalTime localTime1 = LocalTime.parse(hr1);
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("hh:mm a",Locale.US);
                    String hr2 = localTime1.format(dtf);
                    // The end takes the start's date, moved on by the days crossed, and the
                    // advanced clock time, e.g. "dd/MM/yyyy 11:30 AM".
                    DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy",Locale.US);
                    endDate = LocalDate.parse(sepa[0],dmy).plusDays(days).format(dmy)+" "+hr2;

                    // With Locale.US the printed marker is AM or PM, so the last branch keeps it
                    // as is.
                    String[] endParts = endDate.split(" ");
                    String endAmPm = endParts[2];
                    if(endAmPm.equals("a."))
                    {
                        endDate = endParts[0]+" "+endParts[1]+" AM";
                    }
                    else if(endAmPm.equals("p."))
                    {
                        endDate = endParts[0]+" "+endParts[1]+" PM";
                    }
                    else
                    {
                        endDate = endParts[0]+" "+endParts[1]+" "+endAmPm;
                    }
                }
            }
            catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        // Amount types already hold full start and end strings from typeValidation or the start
        // picker; only their markers are rewritten here.
        if(allow_inputamount_edition)
        {
            String[] sepa = startDate.split(" ");
            String time = sepa[2];
            if(time.equals("a."))
            {
                startDate = sepa[0]+" "+sepa[1]+" AM";
            }
            else if(time.equals("p."))
            {
                startDate = sepa[0]+" "+sepa[1]+" PM";
            }
            else
            {
                startDate = sepa[0]+" "+sepa[1]+" "+time;
            }

            String[] sepa1 = endDate.split(" ");
            String time1 = sepa1[2];
            if(time1.equals("a."))
            {
                endDate = sepa1[0]+" "+sepa1[1]+" AM";
            }
            else if(time1.equals("p."))
            {
                endDate = sepa1[0]+" "+sepa1[1]+" PM";
            }
            else
            {
                endDate = sepa1[0]+" "+sepa1[1]+" "+time1;
            }
        }

        // Whole-day types are handled like amount types; their times are both 12:00 AM.
        if(allow_morethanorequalto_1day_calendarselection)
        {
            String[] sepa = startDate.split(" ");
            String time = sepa[2];
            if(time.equals("a."))
            {
                startDate = sepa[0]+" "+sepa[1]+" AM";
            }
            else if(time.equals("p."))
            {
                startDate = sepa[0]+" "+sepa[1]+" PM";
            }
            else
            {
                startDate = sepa[0]+" "+sepa[1]+" "+time;
            }

            String[] sepa1 = endDate.split(" ");
            String time1 = sepa1[2];
            if(time1.equals("a."))
            {
                endDate = sepa1[0]+" "+sepa1[1]+" AM";
            }
            else if(time1.equals("p."))
            {
                endDate = sepa1[0]+" "+sepa1[1]+" PM";
            }
            else
            {
                endDate = sepa1[0]+" "+sepa1[1]+" "+time1;
            }
        }

        // requireNonNull throws if an edit box returns null text; trim drops surrounding spaces.
        String montos = Objects.requireNonNull(binding.tetMontos.getText()).toString().trim();
        String coment = Objects.requireNonNull(binding.tetComment.getText()).toString().trim();
        // Hours are sent untrimmed for every type; for types other than hours, the box holds what
        // typeValidation prefilled, if anything.
        horas = binding.tetHoras.getText().toString();

        // Each filled slot becomes a data URI carrying its extension with the dot, e.g. a file
        // named report.pdf gives data:application/.pdf;base64, followed by the encoded bytes.
        if (base64Doc1.equals("")) {
            file1base64 = "";
        } else {
            file1base64 = "data:application/"+fileExtension1+";base64,"+base64Doc1;
        }

        if (base64Doc2.equals("")) {
            file2base64 = "";
        } else {
            file2base64 = "data:application/"+fileExtension2+";base64,"+base64Doc2;
        }


        if (base64Doc3.equals("")) {
            file3base64 = "";
        } else {
            file3base64 = "data:application/"+fileExtension3+";base64,"+base64Doc3;
        }

        if (base64Doc1.isEmpty() || base64Doc2.isEmpty() || base64Doc3.isEmpty()) {

        } else {
            file1base64 = "data:application/"+fileExtension1+";base64,"+base64Doc1;
            file2base64 = "data:application/"+fileExtension2+";base64,"+base64Doc2;
            file3base64 = "data:application/"+fileExtension3+";base64,"+base64Doc3;
        }

        /*API Employee*/
        String url = String.format("https://www.hrportal.example/Nomina/rh/FCRH_IncidenciasController/AppAccess/SRV_guardaIncidenciaApp/" +tokenId+"/");

        // put throws only for a null key or a non-finite number. Here such an error is only
        // printed, and the request is still sent with the keys added before it.
        JSONObject jsonBodyObj = new JSONObject();
        try {
            // The period is one string, with start and end joined by a space, hyphen and space.
            jsonBodyObj.put("periodo", startDate+" - "+endDate);
            jsonBodyObj.put("tipoincidencia", typeSelected);
            jsonBodyObj.put("comentarios", coment);
            jsonBodyObj.put("monto", montos);
            jsonBodyObj.put("horas", horas);
            jsonBodyObj.put("file1name", filename1);
            jsonBodyObj.put("file2name", filename2);
            jsonBodyObj.put("file3name", filename3);
            jsonBodyObj.put("file1base64", file1base64);
            jsonBodyObj.put("file2base64", file2base64);
            jsonBodyObj.put("file3base64", file3base64);
        } catch (final JSONException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        Log.d("result", String.valueOf(jsonBodyObj));
        // The progress indicator is hidden on every response path: success, refusal, unparsable
        // reply and network error.
        webServiceCall.showProgress();
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBodyObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        try{
                            // getString throws when status is missing, which lands in the
                            // JSONException branch with progress hidden and no message shown.
                            String status= object.getString("status");
                            Log.d("errr", status);
                            if(object !=null && status !=null){
                                // Ok in any letter case counts as success; any other status text
                                // is shown to the user as the error.
                                if (status.equalsIgnoreCase("Ok")) {
                                    String title = getString(R.string.perfecto);
                                    String Msg = getString(R.string.success_msg);
                                    // The success dialog moves on to the request list when
                                    // confirmed.
                                    paymentSuccessDialog(title, Msg);
                                    webServiceCall.hideProgress();
                                }
                                else{
                                    // Undo the hours that sendData added to format's clock, so a
                                    // resubmission adds them to the picked time again, not to the
                                    // previous end. Hours that did not parse were never added.
                                    if(allow_inputhours_edition)
                                    {
                                        try
                                        {
                                            format.getCalendar().add(Calendar.HOUR,-Integer.parseInt(horasVal));
                                        }
                                        catch (NumberFormatException e){
                                            e.printStackTrace();
                                        }
                                    }
                                    if(allow_inputamount_edition)
                                    {
                                        dateTimeFormat.getCalendar().add(Calendar.HOUR,-1);
                                    }
                                    customAlert.showFailedAlertLong("Error",status,null);
                                    Log.d("ssss", status);
                                }
                            }
                            webServiceCall.hideProgress();
                        }catch (JSONException e) {
                            webServiceCall.hideProgress();
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                webServiceCall.hideProgress();
                // As for a refusal, undo the hours that sendData added to format's clock.
                if(allow_inputhours_edition)
                {
                    try
                    {
                        format.getCalendar().add(Calendar.HOUR,-Integer.parseInt(horasVal));
                    }
                    catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }
                // VolleyError.toString gives the error's class name and message.
                customAlert.showFailedAlertLong("Error",error.toString(),null);
            }
        });

        RequestQueue requestQueue = VolleySingleton.getInstance(getContext()).getRequestQueue();
        // 10-second timeout, with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton volleySingleton = VolleySingleton.getInstance(getContext());
        volleySingleton.addToRequestQue(jsonRequest);
    }



    /**
     * Shows a bottom sheet with document, gallery and close options; each option dismisses it. The
     * button that opened it has already stored the slot in docStatus.
     */
    private void openDialog(){
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_sheet_layout);
        openDocs= dialog.findViewById(R.id.choose_doc);
        openGallery= dialog.findViewById(R.id.choose_image);
        closeDialog = dialog.findViewById(R.id.close_dialog);

        openDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent type is the wildcard, and EXTRA_MIME_TYPES narrows the list to PDF,
                // ZIP, PowerPoint, Word and plain text files.
                String[] mimetypes = {"application/pdf","application/zip","application/vnd.ms-powerpoint","application/vnd.openxmlformats-officedocument.presentationml.presentation","application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document","text/plain"};
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that
                // ConvertToString can open as a stream.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent,
                        "Select  a file"),
                        PICK_FILE);
                dialog.dismiss();
            }
        });

        openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mimetypes = {"image/*"};
                // The gallery pick uses request code 1; onActivityResult re-encodes its result as
                // JPEG.
                Intent intent = new Intent();
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent,"Select Picture"), 1);
                dialog.dismiss();
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // These window settings take effect after show(): full width, content height, a
        // transparent background and bottom gravity make it sit as a sheet.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Reads the picked file into encDoc, docName and fileExtension, then moves them into the slot
     * named by docStatus. The slot step runs for any result, so a cancelled pick leaves encDoc
     * empty and clears that slot's earlier attachment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == PICK_FILE && resultCode == Activity.RESULT_OK){
            uri = data.getData();

            // Reads the whole file into memory and base64-encodes it; if the read fails, encDoc
            // stays empty and the slot is cleared below.
            ConvertToString(uri);
            DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), uri);
            docName = documentFile.getName();
            if (docName != null && docName.contains(".")) {
                // The extension keeps its dot, e.g. report.pdf gives .pdf; a name without a dot
                // leaves it empty.
                fileExtension = docName.substring(docName.lastIndexOf("."));
            }
        }
        else if(requestCode== 1 && resultCode == Activity.RESULT_OK) {
            currImageURI = data.getData();

            DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), currImageURI);
            docName = documentFile.getName();
            if (docName != null && docName.contains(".")) {
                fileExtension = docName.substring(docName.lastIndexOf("."));
            }

            try {
                InputStream imageStream = getActivity().getContentResolver().openInputStream(currImageURI);
                // The image is decoded and re-compressed as JPEG at quality 100, so the bytes sent
                // are JPEG whatever the source format, while the extension still comes from the
                // file name.
                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                ByteArrayOutputStream byteArrayOutputStream  = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
                byte[] imgBytes  = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT wraps the output with newline characters, which stay inside the
                // data URI.
                encDoc = Base64.encodeToString(imgBytes,Base64.DEFAULT);
                Log.d("enc", encDoc);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        try {
            // a, b and c map to slots 1, 2 and 3 and their text boxes; an empty docStatus leaves
            // every slot unchanged.
            if (docStatus.equals("a")) {
                if (encDoc.isEmpty()) {
                    base64Doc1 = "";
                    filename1 = "";
                    fileExtension1 = "";
                    binding.tetSaveDoc.setText("");
                } else {
                    base64Doc1 = encDoc;
                    filename1 = docName;
                    fileExtension1 = fileExtension;
                    binding.tetSaveDoc.setText(docName);
                }
            } else if (docStatus.equals("b")) {
                if (encDoc.isEmpty()) {
                    base64Doc2 = "";
                    filename2 = "";
                    fileExtension2 = "";
                    binding.tetSaveDoc1.setText("");
                } else {
                    base64Doc2 = encDoc;
                    filename2 = docName;
                    fileExtension2 = fileExtension;
                    binding.tetSaveDoc1.setText(docName);
                }
            }
            else if (docStatus.equals("c")) {
                if (encDoc.isEmpty()) {
                    base64Doc3 = "";
                    filename3 = "";
                    fileExtension3 = "";
                    binding.tetSaveDoc2.setText("");
                } else {
                    base64Doc3 = encDoc;
                    filename3 = docName;
                    fileExtension3 = fileExtension;
                    binding.tetSaveDoc2.setText(docName);
                }
            }
            // The temporaries are reset so the next result, even a cancelled one, starts empty.
            encDoc = "";
            docName = "";
            fileExtension = "";
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Base64-encodes the file's full contents into encDoc. Any failure, such as a null stream or
     * no host activity, is logged and leaves encDoc as it was.
     */
    public void ConvertToString(Uri fileUri) {
        Log.d("data", "onActivityResult: uri" + fileUri.toString());
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(fileUri);
            byte[] bytes = getBytes(inputStream);
            inputStream.close();
            Log.d("data", "onActivityResult: bytes size=" + bytes.length);
            Log.d("data", "onActivityResult: Base64string=" + Base64.encodeToString(bytes, Base64.DEFAULT));
            encDoc = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", "onActivityResult: " + e.toString());
        }
    }

    /**
     * Copies the stream to its end in 1024-byte reads and keeps the whole content in memory; the
     * caller closes the stream.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    /**
     * Fetches the type list and rebuilds the three parallel lists and the spinner adapter. A
     * network error is only logged, which leaves the spinner empty or as it was.
     */
    private void getData()
    {
        // Creating a request

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://www.hrportal.example/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getTipoIncidencias/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The view was destroyed before the reply; the next view asks again.
                if (binding == null) return;
                try {
                    //Parsing the fetched Json String to JSON Object
                    JSONArray array = new JSONArray(response);
                    // The fragment outlives its view on the back stack, so the lists are refilled from empty.
                    listOfObjects.clear();
                    type_Array.clear();
                    arrayList.clear();

                    //Traversing through all the object
                    if(array.length()!=0)
                    {
                        // Each element needs type and all seven flags. A missing key, or a flag
                        // that is neither a boolean nor the text true or false, throws and ends
                        // the parse before the adapter is rebuilt.
                        for(int i = 0; i < array.length(); i++) {

                            jsonObjectdata = array.getJSONObject(i);
                            model = new ObjectModel();
                            // type serves as the row's name here and as the switch subject below.
                            type = jsonObjectdata.getString("type");
                            model.setType(jsonObjectdata.getString("type"));
                            model.setAllowMoreThanOrEqualTo1DayCalendarSelection(jsonObjectdata.getBoolean("allow_morethanorequalto_1day_calendarselection"));
                            model.setAllowLessThan1DayCalendarSelection(jsonObjectdata.getBoolean("allow_lessthan_1day_calendarselection"));
                            model.setAllow1DaySelectionOnly(jsonObjectdata.getBoolean("allow_1day_selectiononly"));
                            model.setAllowStartDateHourCalendarSelection(jsonObjectdata.getBoolean("allow_start_date_hour_calendarselection"));
                            model.setAllowInputHoursEdition(jsonObjectdata.getBoolean("allow_inputhours_edition"));
                            model.setAllowInputAmountEdition(jsonObjectdata.getBoolean("allow_inputamount_edition"));
                            model.setAllowUploadFiles(jsonObjectdata.getBoolean("allow_uploadfiles"));
                            // Every model gets the generic icon; the spinner draws its icons from
                            // arrayList below.
                            model.setImage(R.drawable.ic_type_select);
                            listOfObjects.add(model);
                            type_Array.add(type);
                        }
                        // Every name gets a spinner row, so rows line up with listOfObjects. A name
                        // without a case gets the generic type icon.
                        for (int i = 0; i < type_Array.size(); i++) {
                            type = type_Array.get(i);
                            // A switch on a String compares with equals, so names must match
                            // exactly, including accents and case.
                            switch (type) {
                                case "Vacaciones":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_vacaciones));
                                    break;
                                case "Maternidad":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_maternidad));
                                    break;
                                case "Enfermedad":
                                    arrayList.add(new TypeModel(type, R.drawable.enfermedad));
                                    break;
                                case "Incapacidad RT":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_incapacidad));
                                    break;
                                case "Suspensión":
                                    arrayList.add(new TypeModel(type, R.drawable.suspension));
                                    break;
                                case "Permiso SGS":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_permiso_sgs));
                                    break;
                                case "Permiso CGS":
                                    arrayList.add(new TypeModel(type, R.drawable.permiso_cgs));
                                    break;
                                case "Home Office":
                                    arrayList.add(new TypeModel(type, R.drawable.homeoffice));
                                    break;
                                case "Faltas":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_faltas));
                                    break;
                                case "Domingo laborado":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_domingo_laborado));
                                    break;
                                case "Día descanso laborado":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_d_a_descanso_laborado));
                                    break;
                                case "Día festivo laborado":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_d_a_festivo_laborado));
                                    break;
                                case "Horas extra (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.horasextras));
                                    break;
                                case "Lactancia (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_lactancia));
                                    break;
                                case "Retardos (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_retardos));
                                    break;
                                case "Capacitación (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.capacitacion));
                                    break;
                                case "Médico (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_m_dico));
                                    break;
                                case "Personal (Hrs)":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_personal));
                                    break;
                                case "Anticipo de sueldo":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_anticipo));
                                    break;
                                case "Reembolso":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_reembolso));
                                    break;
                                case "Préstamo":
                                    arrayList.add(new TypeModel(type, R.drawable.pr_stamo));
                                    break;
                                case "Dcto. Préstamo":
                                    arrayList.add(new TypeModel(type, R.drawable.ic_dcto));
                                    break;
                                default:
                                    arrayList.add(new TypeModel(type, R.drawable.ic_type_select));
                                    break;
                            }

                        }
                        // Populating the Spinner
                        if (getContext() != null){
                            // The new adapter makes the rows selectable; the selection listener
                            // from onCreateView then reads the lists by position.
                            typeAdapter = new TypeAdapter(getContext(), arrayList);
                            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            binding.spinner.setAdapter(typeAdapter);
                            typeAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Handling the error

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", error.toString());

            }
        });

        // Creating a request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(getContext()).getRequestQueue();
        // Same 10-second timeout and default retry settings as the submit request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the string request to the queue

        VolleySingleton volleySingleton = VolleySingleton.getInstance(getContext());
        volleySingleton.addToRequestQue(stringRequest);
    }

    /**
     * Shows the success message. Confirming opens the request list as a new back-stack entry;
     * cancelling the dialog, which setCancelable allows, stays on this form.
     */
    public void paymentSuccessDialog(String title, String msg) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.payment_success_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button okButton = dialog.findViewById(R.id.btnUnderstood);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        txt_title.setText(title);
        tv_msg.setText(msg);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fragment = new MyRequestFragment();
                replaceFragment(fragment);
            }
        });

        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view; getData's reply checks for null before touching views.
        binding = null;
    }

    /**
     * Replaces the content of the activity's nav_host_fragment container with the given fragment
     * and adds the step to the back stack, so back returns to this form.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.nav_host_fragment, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
