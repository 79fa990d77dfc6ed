/*
 * Shows the reminders saved locally under the Paper key "ReminderResponse" and lets the user
 * delete them or mark them complete; either action also cancels that reminder's alarm. onCreate
 * wires the views and registers the overlay-permission launcher. It then asks for notification
 * permission: a runtime prompt on Android 13 and later, a snackbar pointing to settings on older
 * versions. After that it asks for draw-over-other-apps permission and loads the list.
 * getMyReminder is the only method that reads storage and rebuilds the adapter. Delete and
 * complete write the edited list back first and then call it, and onResume calls it again on every
 * return.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetec.vendor.AppLevel;
import com.caldetec.vendor.R;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.WindowPopUpFragment;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.network.RestClient;
import com.caldetec.vendor.reminder.localDb.DatabaseHelper;
import com.caldetec.vendor.responses.ReminderResponse;
import com.caldetec.vendor.utils.FincasysDialog;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class ReminderActivity extends AppCompatActivity {

    RecyclerView rvMyReminder;
    SwipeRefreshLayout swipeReminder;
    ProgressBar progressReminder;
    LinearLayout linLayNoData;
    TextView tvNoData;
    FloatingActionButton fabAddReminder;
    /**
     * Holds the list last read from Paper. Every getMyReminder call replaces it, and the adapter
     * is given this same object, so the positions the adapter reports index straight into it.
     */
    List<ReminderResponse.Reminder> reminderList = new ArrayList<>();
    ReminderAdapter reminderAdapter;
    RestCall restCall;
    PreferenceManager preferenceManager;
    Tools tools;
    ImageView imgBack;
    FincasysTextView tvTital;
    DatabaseHelper databaseHelper;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Opens the overlay settings screen and reports the outcome as a toast. AndroidX requires a
     * result launcher to be registered before the activity is started, so it is created in
     * onCreate rather than at the moment it is needed.
     */
    ActivityResultLauncher<Intent> waitResultForPermission;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl());
        Paper.init(ReminderActivity.this);
        databaseHelper = new DatabaseHelper(this);
        sqLiteDatabase = databaseHelper.getReadableDatabase();
        databaseHelper.getAllDate(sqLiteDatabase);
        rvMyReminder = findViewById(R.id.rvMyReminder);
        swipeReminder = findViewById(R.id.swipeReminder);
        progressReminder = findViewById(R.id.progressReminder);
        linLayNoData = findViewById(R.id.linLayNoData);
        tvNoData = findViewById(R.id.tvNoData);
        fabAddReminder = findViewById(R.id.fabAddReminder);
        imgBack = findViewById(R.id.imgBack);
        tvTital = findViewById(R.id.tvTital);

        rvMyReminder.setHasFixedSize(true);
        rvMyReminder.setLayoutManager(new LinearLayoutManager(this));
        // Pull to refresh passes true, so the full-screen progress bar is not shown on top of the
        // swipe spinner.
        swipeReminder.setOnRefreshListener(() -> getMyReminder(true));

        waitResultForPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Settings.canDrawOverlays only exists from API 23, so on older versions the
                // result is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(ReminderActivity.this)) {
                        Toast.makeText(ReminderActivity.this, "Overlay permission granted", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(ReminderActivity.this, "Overlay permission denied", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        try {

            // While notifications are blocked, the overlay request on Android 13+ is chained after
            // the notification grant, so the two system screens never open at once. Below Android
            // 13 there is no runtime notification permission, so only the settings snackbar is
            // shown, and no overlay request is made on that path.
            if (!getNotificationPermission()){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    Permissions.checkAsk(ReminderActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, getString(R.string.notification_per), null,
                            new PermissionHandler() {
                                @Override
                                public void onGranted() {
                                    // No version check is needed here because this code only runs
                                    // inside the TIRAMISU branch.
                                    if (!Settings.canDrawOverlays ( ReminderActivity.this )) {        // Checks if app already has permission to draw overlays

                                        // If not, form up an Intent to launch the permission request
                                        Intent intent = new Intent ( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse ( "package:" + getPackageName () ) );
                                        // Ask first; the prompt launches it
                                        new WindowPopUpFragment(intent, waitResultForPermission).show(getSupportFragmentManager(), "WindowPopUpFragment");
                                    }
                                }
                            });
                }else {
                    showNotificationPermissionDialog();
                }
            }else {
            // Check if a permission is required to display over other apps
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(ReminderActivity.this)) {

                // If not, form up an Intent to launch the permission request
                Toast.makeText(ReminderActivity.this,"Please Give Display Over Other App Permission To '"+getString(R.string.app_name)+"'",Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));

                // Ask first; the prompt launches it
                new WindowPopUpFragment(intent, waitResultForPermission).show(getSupportFragmentManager(), "WindowPopUpFragment");
            }



            }

        } catch (Exception e) {
            // Any exception from the permission steps is only logged, so the list below still
            // loads.
            e.printStackTrace();
        }
        // onResume also calls getMyReminder right after onCreate, so on first start the list is
        // read twice.
        getMyReminder(false);


        fabAddReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReminderActivity.this, AddReminderActivity.class);
                startActivity(intent);
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reports whether notifications are enabled for the app, using the application instance from
     * AppLevel as the context instead of this activity.
     */
    public  boolean getNotificationPermission(){
        NotificationManagerCompat notificationManagerCompat= NotificationManagerCompat.from ( AppLevel.getInstence () );
                boolean isNotificationEnable = notificationManagerCompat.areNotificationsEnabled();
            return   isNotificationEnable;

    }
    /**
     * Reads the saved list and shows either the rows or the empty state, building a new adapter
     * with fresh callbacks each time. With isRefresh false it first shows the progress bar and
     * hides both content views; with true they are left as they are, which suits swipes and
     * reloads after an edit. Both paths stop the swipe spinner.
     */
    public void getMyReminder(boolean isRefresh) {
        if (!isRefresh) {
            progressReminder.setVisibility(View.VISIBLE);
            linLayNoData.setVisibility(View.GONE);
            rvMyReminder.setVisibility(View.GONE);

        }
        // Paper returns null when nothing was ever written under this key, so a null list and an
        // empty list both lead to the "No Reminder Available" state.
        reminderList = Paper.book().read("ReminderResponse");
        if (reminderList != null && reminderList.size() > 0) {
            swipeReminder.setRefreshing(false);
            progressReminder.setVisibility(View.GONE);
            linLayNoData.setVisibility(View.GONE);
            rvMyReminder.setVisibility(View.VISIBLE);
            // A new adapter is created instead of updating the old one, so the click callbacks
            // below always act on the list that was just read.
            reminderAdapter = new ReminderAdapter(this, reminderList);
            rvMyReminder.setAdapter(reminderAdapter);
            reminderAdapter.setUpInterFace(new ReminderAdapter.RecyclerOnclickInterFace() {
                @Override
                public void onDeleteClick(int position, ReminderResponse.Reminder reminder) {
                    FincasysDialog sweetAlertDialog = new FincasysDialog(ReminderActivity.this, 4);
                    sweetAlertDialog.setTitleText("Are you sure you want to delete?");
                    sweetAlertDialog.setCancelText("Cancel");
                    sweetAlertDialog.setConfirmText("Delete");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCancelClickListener(Dialog::dismiss);
                    // The confirmation dialog is closed before deleting, so it does not stay on
                    // screen while the list reloads.
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        sweetAlertDialog1.dismiss();
                        deleteReminder(reminder, position);
                    });
                    sweetAlertDialog.show();
                }

                @Override
                public void onDoneClick(int position, ReminderResponse.Reminder reminder) {
                    FincasysDialog sweetAlertDialog = new FincasysDialog(ReminderActivity.this, 0);
                    sweetAlertDialog.setTitleText("Are you sure you want to complete?");
                    sweetAlertDialog.setCancelText("No");
                    sweetAlertDialog.setConfirmText("Yes");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCancelClickListener(Dialog::dismiss);
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        sweetAlertDialog1.dismiss();
                        completeReminder(reminder, position);
                    });
                    sweetAlertDialog.show();
                }
            });

            progressReminder.setVisibility(View.GONE);

        } else {
            swipeReminder.setRefreshing(false);
            progressReminder.setVisibility(View.GONE);
            linLayNoData.setVisibility(View.VISIBLE);
            rvMyReminder.setVisibility(View.GONE);
            tvNoData.setText("No Reminder Available");
        }
    }

    /**
     * The order matters: the row is removed and the shorter list saved before getMyReminder reads
     * storage again. Otherwise the reload would read the old list and the row would come back. For
     * example, deleting position 1 of three saves two items, and the reload shows two. The alarm
     * is cancelled through the reminder object passed in, because that item is no longer in the
     * list.
     */
    private void deleteReminder(ReminderResponse.Reminder reminder, int pos) {
        tools.showLoading();
        reminderList.remove(pos);
        // getMyReminder sets refreshing back to false, so the spinner shows only while this method
        // runs.
        swipeReminder.setRefreshing(true);
        Paper.book().write("ReminderResponse", reminderList);

        cancelReminder(reminder);

        getMyReminder(true);

        Tools.toast(ReminderActivity.this, "Deleted", 2);
        tools.stopLoading();

    }

    /**
     * Keeps the reminder but sets its flag to false, which the adapter shows as a "Completed"
     * label with no done button. The alarm is cancelled first, then the change is saved and the
     * list reloaded.
     */
    private void completeReminder(ReminderResponse.Reminder reminder, int pos) {
        tools.showLoading();
        swipeReminder.setRefreshing(true);

        cancelReminder(reminder);

        reminderList.get(pos).setReminderMe(false);

        Paper.book().write("ReminderResponse", reminderList);
        Tools.toast(ReminderActivity.this, "Status changed", 2);
        getMyReminder(true);
        tools.stopLoading();

    }

    /**
     * Cancels the alarm for one reminder. AlarmManager finds the alarm by receiver class and
     * request code (the reminder id) and ignores extras, so the id must be the same number used
     * when the alarm was set. Integer.parseInt throws NumberFormatException if the id is not
     * numeric, and nothing here catches it.
     */
    public void cancelReminder(ReminderResponse.Reminder reminder) {
        Intent intent = new Intent(ReminderActivity.this, ReminderNotificationBroadcastReceiver.class);
        intent.putExtra("reminderTitle", reminder.getReminderText());
        intent.putExtra("reminderDate", reminder.getReminderDateView());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(ReminderActivity.this, Integer.parseInt(reminder.getReminderId()), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Looks up the platform dimension "navigation_bar_height" by name and returns its size in
     * pixels. getIdentifier returns 0 when the resource is not found, and then the result stays 0.
     */
    int getNavBarHeight(Context c) {
        int result = 0;
        int resourceId = c.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = c.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Shows a snackbar that stays until dismissed, with a custom two-button view: one button only
     * closes it, the other opens this app's system details page, where notifications can be turned
     * on. All of its text comes from preferenceManager JSON keys.
     */
    private void showNotificationPermissionDialog(){
        Toast.makeText(ReminderActivity.this, "Open Notification", Toast.LENGTH_SHORT).show();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        View container = findViewById(android.R.id.content);
        Snackbar snackbar = Snackbar.make(container, preferenceManager.getJSONKeyStringObject("notification_request"), Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        int navBarHeight=getNavBarHeight ( this );
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // The bottom margin is 50 minus the navigation bar height, which moves the snackbar down.
        // For example, a 126 px bar gives -76 px, and with no bar found the margin is +50.
        layoutParams.setMargins(0, 0, 0, -navBarHeight+50);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(0, 0, 0, 0);
        layout.setLayoutParams(layoutParams);


        // The view is inflated without a parent, so its layout params are given in the addView
        // call below.
        View snackView = getLayoutInflater().inflate(R.layout.notification_enable_view, null);

        TextView txtMessage = snackView.findViewById(R.id.message_text_view);
        txtMessage.setText(preferenceManager.getJSONKeyStringObject("notification_request"));  // set dynamic text message
        // Despite its name, this button shows the "cancel" text and only closes the snackbar.
        TextView allowButton = snackView.findViewById(R.id.first_text_view);
        allowButton.setText(preferenceManager.getJSONKeyStringObject("cancel")); // set dynamic text here
        allowButton.setOnClickListener(v -> {
            // hide the Snackbar
            Log.d("Allow", "showTwoButtonSnackbar() : allow clicked");
            snackbar.dismiss();
        });

        // Despite its name, this button shows "open_settings" and opens the system page for this
        // app.
        TextView denyButton = snackView.findViewById(R.id.second_text_view);
        denyButton.setText(preferenceManager.getJSONKeyStringObject("open_settings")); // set dynamic text here
        denyButton.setOnClickListener(v -> {
            // hide the Snackbar and open the app's settings page
            Log.d("Deny", "showTwoButtonSnackbar() : deny clicked");
            snackbar.dismiss();

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });

        // add the custom view to the snackbar
        layout.addView(snackView, params);
        snackbar.show();

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so reminders saved while away show up.
        getMyReminder(false);
    }

    @Override
    protected void onDestroy() {
        sqLiteDatabase.close();
        super.onDestroy();
    }


}
