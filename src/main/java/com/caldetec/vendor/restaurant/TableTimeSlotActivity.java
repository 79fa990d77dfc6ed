/*
 * Lets a vendor view and edit table-booking settings: seating capacity, slot interval, booking
 * start and end time, and which weekdays are on. Each resume fetches the stored settings through
 * restCall, decodes the reply with GzipUtils.decrypt and Gson, and fills the form. A failed or
 * unsuccessful fetch falls back to the current time with every day chip checked. Time pickers and
 * chip listeners keep the int hour/minute fields, the newStartTime/newEndTime strings and the
 * seven day flags in step with the widgets, and the save request sends those fields rather than
 * reading the chips. Saving validates the form, posts it, and on success reloads the settings so
 * the slot grid is rebuilt from the server's reply.
 */
package com.caldetec.vendor.restaurant;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldetec.vendor.R;
import com.caldetec.vendor.responses.CommonResponse;
import com.caldetec.vendor.responses.GetTimeSlotResponse;
import com.caldetec.vendor.utils.BaseActivityClass;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.GzipUtils;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.VariableBag;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Calendar;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Network callbacks arrive on a new background thread, so every handler below posts its view
 * changes through runOnUiThread before touching widgets or the shared time and flag fields.
 */
public class TableTimeSlotActivity extends BaseActivityClass {

    /**
     * Made visible when a fetch or save starts and hidden by the result handlers that reach their
     * normal paths.
     */
    @BindView(R.id.ps_bar)
    ProgressBar ps_bar;

    /**
     * Hidden while a save is in flight and made visible again by the fetch handlers once a reply
     * or error is processed.
     */
    @BindView(R.id.mainLayout)
    ScrollView mainLayout;

    @BindView(R.id.monday)
    Chip monday;

    @BindView(R.id.tuesday)
    Chip tuesday;

    @BindView(R.id.wednesday)
    Chip wednesday;

    @BindView(R.id.thursday)
    Chip thursday;

    @BindView(R.id.friday)
    Chip friday;

    @BindView(R.id.saturday)
    Chip saturday;

    @BindView(R.id.sunday)
    Chip sunday;

    @BindView(R.id.chip_group)
    ChipGroup chip_group;

    @BindView(R.id.edtSeatingCapacity)
    TextInputEditText edtSeatingCapacity;

    @BindView(R.id.edtInterval)
    TextInputEditText edtInterval;

    @BindView(R.id.edtStartTime)
    TextInputEditText edtStartTime;

    @BindView(R.id.edtEndTime)
    TextInputEditText edtEndTime;

    @BindView(R.id.linLaySave)
    LinearLayout linLaySave;

    /**
     * Three-column grid of the slots in the fetch reply; shown only when that reply lists at least
     * one slot.
     */
    @BindView(R.id.listTimeSlot)
    RecyclerView listTimeSlot;

    /**
     * Toggled together with listTimeSlot, so the slot section and its grid are always shown or
     * hidden as a pair.
     */
    @BindView(R.id.lytTineSlot)
    LinearLayout lytTineSlot;

    /**
     * Hour (0–23, since the pickers run in 24-hour mode) and minute of the chosen start and end;
     * they seed the pickers and drive the save-time ordering check, and stay 0 until a load or a
     * pick sets them.
     */
    int startTimeHour,startTimeMinute,endTimeHour,endTimeMinute;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.titleName)
    FincasysTextView titleName;


    @Override
    protected int getContentView() {
        return R.layout.activity_table_time_slot;
    }

    /**
     * One flag per weekday: "0" while that day's chip is checked, "1" while it is not. They start
     * at "1", so until a load or a chip change marks a day, save is refused with the
     * minimum-one-day toast.
     */
    String strMonday="1",strTuesday="1",strWednesday="1",strThursday="1",strFriday="1",strSaturday="1",strSunday="1";
    /**
     * The "HH:mm" strings sent on save; only the pickers or a parsed server time set them, so they
     * stay "" until one of those runs.
     */
    String newStartTime="",newEndTime="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleName.setText("Time-Slot Details");

        // Checks run in a fixed order (days, seating capacity, interval, start time, end time,
        // then time ordering), and the first one that fails shows its toast and stops, so at most
        // one message appears per tap.
        linLaySave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Every flag still at "1" means no chip is checked, so this case is reported
                // before any field is looked at.
                if(strMonday.equalsIgnoreCase("1") &&
                        strTuesday.equalsIgnoreCase("1") &&
                        strWednesday.equalsIgnoreCase("1") &&
                        strThursday.equalsIgnoreCase("1") &&
                        strFriday.equalsIgnoreCase("1") &&
                        strSaturday.equalsIgnoreCase("1") &&
                        strSunday.equalsIgnoreCase("1")){


                    Toast.makeText(TableTimeSlotActivity.this,"Minimum 1 day working required.",Toast.LENGTH_SHORT).show();
                }else if(!edtSeatingCapacity.getText().toString().trim().equalsIgnoreCase("") &&
                        !edtSeatingCapacity.getText().toString().trim().equalsIgnoreCase("0")){

                    // Like seating capacity, the interval is refused only when blank or exactly
                    // the text "0"; these are plain string compares, so a value such as "00"
                    // passes.
                    if(!edtInterval.getText().toString().trim().equalsIgnoreCase("") &&
                            !edtInterval.getText().toString().trim().equalsIgnoreCase("0")){

                        // The start field must hold text other than "0" before the end field is
                        // checked.
                        if(!edtStartTime.getText().toString().trim().equalsIgnoreCase("") &&
                                !edtStartTime.getText().toString().trim().equalsIgnoreCase("0")){

                            // The end field must hold text before the two times are compared.
                            if(!edtEndTime.getText().toString().trim().equalsIgnoreCase("") &&
                                    !edtStartTime.getText().toString().trim().equalsIgnoreCase("0")){


                                // Ordering uses the int fields, not the field text: hours first,
                                // then minutes only when the hours tie. For example, 10:30 to
                                // 10:15 is refused, 10:30 to 10:30 saves because only a strictly
                                // later start is refused, and 09:59 to 10:00 saves on the hour
                                // check alone.
                                if (startTimeHour > endTimeHour) {
                                    Toast.makeText(TableTimeSlotActivity.this, "End time must be greater than start time", Toast.LENGTH_SHORT).show();
                                }else  if(startTimeHour == endTimeHour) {
                                    if (startTimeMinute > endTimeMinute){
                                        Toast.makeText(TableTimeSlotActivity.this, "End time must be greater than start time", Toast.LENGTH_SHORT).show();
                                    }else {
                                        SaveDatacall();
                                    }
                                }else {
                                    SaveDatacall();
                                }

                            }else {
                                Toast.makeText(TableTimeSlotActivity.this,"Please add end time",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(TableTimeSlotActivity.this,"Please add Star time",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(TableTimeSlotActivity.this,"Please add Interval",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(TableTimeSlotActivity.this,"Please add Seating Capacity",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens a 24-hour picker seeded from startTimeHour/startTimeMinute. The pick is
        // zero-padded, so hour 9 and minute 5 become "09:05", and that text goes into both the
        // field and newStartTime, which is what save sends.
        edtStartTime.setOnClickListener(v -> {

            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(TableTimeSlotActivity.this,(timePicker, selectedHour, selectedMinute) -> {
                startTimeHour = selectedHour;
                startTimeMinute = selectedMinute;
                edtStartTime.setText(String.format("%02d", startTimeHour) + ":" + String.format("%02d", startTimeMinute));
                newStartTime  = edtStartTime.getText().toString().trim();
            }, startTimeHour, startTimeMinute, true);
            mTimePicker.setTitle("Select Start Time");
            mTimePicker.show();
        });

        // Mirrors the start picker, writing endTimeHour, endTimeMinute, the end field and
        // newEndTime.
        edtEndTime.setOnClickListener(v -> {
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(TableTimeSlotActivity.this,(timePicker, selectedHour, selectedMinute) -> {
                endTimeHour = selectedHour;
                endTimeMinute = selectedMinute;
                edtEndTime.setText(String.format("%02d", endTimeHour) + ":" + String.format("%02d", endTimeMinute));
                newEndTime  = edtEndTime.getText().toString().trim();
            }, endTimeHour, endTimeMinute, true);
            mTimePicker.setTitle("Select End Time");
            mTimePicker.show();
        });


        imgBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
               finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume, not just in onCreate, reloads the settings whenever the screen
        // comes back to the foreground; SaveDatacall also calls this after a successful save.
        callGetData();
    }

    /**
     * Loads the stored settings and fills the form. Every outcome (success, non-success status, or
     * error) ends with the day-chip listeners attached, so later taps keep the flags in step.
     */
    private void callGetData(){
        ps_bar.setVisibility(View.VISIBLE);
        // Sends the user id, language id and parent service provider id. Work runs on the io
        // scheduler and results are delivered on a new thread, which is why each callback hops to
        // the UI thread.
        restCall.getTableDetails("getTableDetails",
                preferenceManager.getRegisteredUserId(),preferenceManager.getLanguageId(),
                preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Skips the UI update once the activity is destroyed, since a reply can
                        // arrive after the screen has closed.
                        if(!isDestroyed())
                            runOnUiThread(() -> {
                                ps_bar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                lytTineSlot.setVisibility(View.GONE);
                                listTimeSlot.setVisibility(View.GONE);
                                // With no stored settings available, both pickers are seeded with
                                // the current time, so start equals end until the user picks; that
                                // pair passes the ordering check.
                                Calendar mcurrentTime = Calendar.getInstance();
                                startTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                startTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                endTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                endTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                // Listeners are attached before the chips are checked, so any
                                // setChecked(true) that actually changes a chip's state also sets
                                // that day's flag to "0".
                                ChipListner();
                                monday.setChecked(true);
                                tuesday.setChecked(true);
                                wednesday.setChecked(true);
                                thursday.setChecked(true);
                                friday.setChecked(true);
                                saturday.setChecked(true);
                                sunday.setChecked(true);
                            });
                    }

                    @Override
                    public void onNext(String encData) {
                        if(!isDestroyed())
                            runOnUiThread(() -> {
                                try{


                                    // Any failure in decoding, parsing, a null status or a
                                    // malformed time lands in the catch at the end of this
                                    // handler.
                                    GetTimeSlotResponse getTimeSlotResponse = new Gson().fromJson(GzipUtils.decrypt(encData), GetTimeSlotResponse.class);
                                    if(getTimeSlotResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)){
                                        ps_bar.setVisibility(View.GONE);
                                        mainLayout.setVisibility(View.VISIBLE);

                                        // The fields show the server's display strings, while the
                                        // picker seeds and the strings sent on save come from the
                                        // raw times parsed below.
                                        edtSeatingCapacity.setText(getTimeSlotResponse.getTableSitingCapecity());
                                        edtInterval.setText(getTimeSlotResponse.getTableSitingInterval());
                                        edtStartTime.setText(getTimeSlotResponse.getBookingStartTimeView());
                                        edtEndTime.setText(getTimeSlotResponse.getBookingEndTimeView());

                                        // The raw time is split on ":" and only the first two
                                        // parts are used: "14:30" gives hour 14, minute 30 and
                                        // newStartTime "14:30", and "9:5" is re-padded to "09:05".
                                        if(!getTimeSlotResponse.getBookingStartTime().equalsIgnoreCase("")) {
                                            String [] timeData = getTimeSlotResponse.getBookingStartTime().split(":");
                                            startTimeHour = Integer.parseInt(timeData[0]);
                                            startTimeMinute = Integer.parseInt(timeData[1]);

                                            newStartTime = String.format("%02d", startTimeHour) + ":"
                                                    + String.format("%02d", startTimeMinute);


                                        }else {
                                            // With no stored start time only the picker seed
                                            // changes to now; newStartTime keeps whatever it held,
                                            // which is "" unless a picker or an earlier load set
                                            // it.
                                            Calendar mcurrentTime = Calendar.getInstance();
                                            startTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                            startTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        }


                                        // Same parsing as the start time, filling endTimeHour,
                                        // endTimeMinute and newEndTime; an empty value seeds the
                                        // end picker with the current time.
                                        if(!getTimeSlotResponse.getBookingEndTime().equalsIgnoreCase("")) {
                                            String [] timeData = getTimeSlotResponse.getBookingEndTime().split(":");
                                            endTimeHour = Integer.parseInt(timeData[0]);
                                            endTimeMinute = Integer.parseInt(timeData[1]);

                                            newEndTime = String.format("%02d", endTimeHour) + ":"
                                                    + String.format("%02d", endTimeMinute);
                                        }else {
                                            Calendar mcurrentTime = Calendar.getInstance();
                                            endTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                            endTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        }

                                        // A null or empty slot list hides the section. Otherwise a
                                        // fresh three-column grid and adapter replace whatever the
                                        // previous load showed.
                                        if(getTimeSlotResponse.getTimeSlot() != null && getTimeSlotResponse.getTimeSlot().size() > 0) {
                                            lytTineSlot.setVisibility(View.VISIBLE);
                                            listTimeSlot.setVisibility(View.VISIBLE);
                                            listTimeSlot.setLayoutManager(new GridLayoutManager(TableTimeSlotActivity.this, 3));
                                            TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(getTimeSlotResponse.getTimeSlot());
                                            listTimeSlot.setAdapter(timeSlotAdapter);
                                        }else {
                                            lytTineSlot.setVisibility(View.GONE);
                                            listTimeSlot.setVisibility(View.GONE);
                                        }


                                        // Server value "0" means the chip is checked and the flag
                                        // is "0"; any other value unchecks it and sets "1". The
                                        // flags are assigned directly because on the first load no
                                        // listener is attached yet to do it.
                                        if(getTimeSlotResponse.getIsMondayOn().equalsIgnoreCase("0")){
                                            monday.setChecked(true);
                                            strMonday = "0";
                                        }else {
                                            monday.setChecked(false);
                                            strMonday = "1";
                                        }

                                        if(getTimeSlotResponse.getIsTuesdayOn().equalsIgnoreCase("0")){
                                            tuesday.setChecked(true);
                                            strTuesday = "0";
                                        }else {
                                            tuesday.setChecked(false);
                                            strTuesday = "1";
                                        }

                                        if(getTimeSlotResponse.getIsWednesdayOn().equalsIgnoreCase("0")){
                                            wednesday.setChecked(true);
                                            strWednesday = "0";
                                        }else {
                                            wednesday.setChecked(false);
                                            strWednesday = "1";
                                        }

                                        if(getTimeSlotResponse.getIsThursdayOn().equalsIgnoreCase("0")){
                                            thursday.setChecked(true);
                                            strThursday = "0";
                                        }else {
                                            thursday.setChecked(false);
                                            strThursday = "1";
                                        }

                                        if(getTimeSlotResponse.getIsFridayOn().equalsIgnoreCase("0")){
                                            friday.setChecked(true);
                                            strFriday = "0";
                                        }else {
                                            friday.setChecked(false);
                                            strFriday = "1";
                                        }

                                        if(getTimeSlotResponse.getIsSaturdayOn().equalsIgnoreCase("0")){
                                            saturday.setChecked(true);
                                            strSaturday = "0";
                                        }else {
                                            saturday.setChecked(false);
                                            strSaturday = "1";
                                        }


                                        if(getTimeSlotResponse.getIsSundayOn().equalsIgnoreCase("0")){
                                            sunday.setChecked(true);
                                            strSunday = "0";
                                        }else {
                                            sunday.setChecked(false);
                                            strSunday = "1";
                                        }

                                        // Attaching the listeners after the chips are set makes
                                        // user taps update the flags from here on; on later loads
                                        // this call replaces the listeners left by the previous
                                        // one.
                                        ChipListner();

                                    }else {
                                        // A non-success status falls back to the same defaults as
                                        // the error path: the slot grid is hidden, both pickers
                                        // are seeded with now, and every day chip is checked.
                                        ps_bar.setVisibility(View.GONE);
                                        mainLayout.setVisibility(View.VISIBLE);
                                        lytTineSlot.setVisibility(View.GONE);
                                        listTimeSlot.setVisibility(View.GONE);
                                        Calendar mcurrentTime = Calendar.getInstance();
                                        startTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                        startTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        endTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                        endTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        ChipListner();
                                        monday.setChecked(true);
                                        tuesday.setChecked(true);
                                        wednesday.setChecked(true);
                                        thursday.setChecked(true);
                                        friday.setChecked(true);
                                        saturday.setChecked(true);
                                        sunday.setChecked(true);
                                    }


                                }catch (Exception e){
                                    // Logs the error, hides the progress bar, shows the form as
                                    // far as it was filled and attaches the chip listeners.
                                    e.printStackTrace();
                                    ps_bar.setVisibility(View.GONE);
                                    mainLayout.setVisibility(View.VISIBLE);
                                    ChipListner();
                                }

                            });

                    }
                });
    }

    /**
     * Gives each chip one listener that maps checked to "0" and unchecked to "1". A CompoundButton
     * holds a single such listener, so calling this after every load replaces the previous ones
     * rather than stacking them.
     */
    private void ChipListner(){

        monday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strMonday = "0";
                }else {
                    strMonday = "1";
                }
            }
        });

        tuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strTuesday = "0";
                }else {
                    strTuesday = "1";
                }
            }
        });

        wednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strWednesday = "0";
                }else {
                    strWednesday = "1";
                }
            }
        });

        thursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strThursday = "0";
                }else {
                    strThursday = "1";
                }
            }
        });

        friday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strFriday = "0";
                }else {
                    strFriday = "1";
                }
            }
        });

        saturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strSaturday = "0";
                }else {
                    strSaturday = "1";
                }
            }
        });

        // Same mapping as the other six days. SaveDatacall sends these seven flags in
        // Monday-to-Sunday order.
        sunday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    strSunday = "0";
                }else {
                    strSunday = "1";
                }
            }
        });

    }


    /**
     * Posts the edited settings. It is reached only after every check in the save click handler
     * has passed.
     */
    private void SaveDatacall(){
        ps_bar.setVisibility(View.VISIBLE);
        // The form stays hidden while saving; the reload after a successful save, or the reset
        // branch after a refused one, is what shows it again.
        mainLayout.setVisibility(View.GONE);
        // Sends newStartTime and newEndTime rather than the field text, so the times go as "HH:mm"
        // from a picker or a parsed server value, followed by the seven day flags and the parent
        // service provider id.
        restCall.addTableDetails("addTableDetails",
                preferenceManager.getRegisteredUserId(), edtSeatingCapacity.getText().toString().trim(),
                edtInterval.getText().toString().trim(), newStartTime.trim(), newEndTime.trim(),
                strMonday, strTuesday, strWednesday, strThursday, strFriday, strSaturday, strSunday,  preferenceManager.getKeyValueString(VariableBag.PARENT_SERVICE_PROVIDER_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, network or otherwise, is reported with the no_internet
                        // string.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ps_bar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                Toast.makeText(TableTimeSlotActivity.this,getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onNext(String encData) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                try{

                                    CommonResponse commonResponse = new Gson().fromJson(GzipUtils.decrypt(encData), CommonResponse.class);
                                    // The server's message is toasted whatever the status, with a
                                    // leading space before it.
                                    Toast.makeText(TableTimeSlotActivity.this," "+commonResponse.getMessage(),Toast.LENGTH_SHORT).show();
                                    if(commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCSESS_CODE)){
                                        // A successful save reloads through callGetData, which
                                        // shows the progress bar again, refills every field and
                                        // chip, and rebuilds the slot grid from the stored
                                        // settings.
                                        callGetData();
                                    }else {
                                        // A refused save hides the slot grid, reseeds both pickers
                                        // with the current time and checks every chip. The text
                                        // fields keep what the user typed.
                                        ps_bar.setVisibility(View.GONE);
                                        mainLayout.setVisibility(View.VISIBLE);
                                        lytTineSlot.setVisibility(View.GONE);
                                        listTimeSlot.setVisibility(View.GONE);
                                        Calendar mcurrentTime = Calendar.getInstance();
                                        startTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                        startTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        endTimeHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                                        endTimeMinute = mcurrentTime.get(Calendar.MINUTE);

                                        ChipListner();
                                        monday.setChecked(true);
                                        tuesday.setChecked(true);
                                        wednesday.setChecked(true);
                                        thursday.setChecked(true);
                                        friday.setChecked(true);
                                        saturday.setChecked(true);
                                        sunday.setChecked(true);

                                    }



                                }catch (Exception e){
                                    // Logs the error, hides the progress bar and shows the form
                                    // again.
                                    e.printStackTrace();
                                    ps_bar.setVisibility(View.GONE);
                                    mainLayout.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                    }
                });

    }



}
