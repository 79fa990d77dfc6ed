/*
 * Settings screen where the user picks three separate alert sounds (notification, callback and
 * report) or resets them all to the app default. Tapping a row checks the storage permissions,
 * then opens a ringtone picker dialog seeded with that row's stored URI and tagged with a type
 * constant. The dialog's listener sends the choice to saveNewRingtone, which stores the URI and
 * name in PreferenceManager under that type and then calls setData. setData reads the three stored
 * names back into the labels, and it runs on open, after each save and after a reset.
 */
package com.caldetec.vendor.newTheme.settings;

import android.Manifest;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldetec.vendor.R;
import com.caldetec.vendor.askPermission.PermissionHandler;
import com.caldetec.vendor.askPermission.Permissions;
import com.caldetec.vendor.newTheme.ringtonepicker.RingtonePickerDialog;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.OnSingleClickListener;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;

public class MenageNotificationActivity extends AppCompatActivity {

    PreferenceManager preferenceManager;
    Tools tools;

    FincasysTextView soundSettingTxtNotificationSound, soundSettingTxtNotificationSoundName, soundSettingTxtCallbackSoundName, soundSettingTxtReportSoundName;
    LinearLayout soundSettingLinNotificationSound, soundSettingLinCallbackSound, soundSettingLinReportSound;
    FincasysButton soundSettingBtnReset;
    TextView titleName;
    TextView settingActivityChangeSound, tvCallBackRequestSound, tvReportsComplaintsSound;

    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menage_notification);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);

        imgBack = findViewById(R.id.imgBack);
        soundSettingLinNotificationSound = findViewById(R.id.soundSettingLinNotificationSound);
        soundSettingLinCallbackSound = findViewById(R.id.soundSettingLinCallbackSound);
        soundSettingLinReportSound = findViewById(R.id.soundSettingLinReportSound);

        soundSettingTxtNotificationSound = findViewById(R.id.soundSettingTxtNotificationSound);
        soundSettingTxtNotificationSoundName = findViewById(R.id.soundSettingTxtNotificationSoundName);

        soundSettingTxtCallbackSoundName = findViewById(R.id.soundSettingTxtCallbackSoundName);
        soundSettingTxtReportSoundName = findViewById(R.id.soundSettingTxtReportSoundName);
        soundSettingBtnReset = findViewById(R.id.soundSettingBtnReset);
        titleName = findViewById(R.id.titleName);

        settingActivityChangeSound = findViewById(R.id.settingActivityChangeSound);
        tvCallBackRequestSound = findViewById(R.id.tvCallBackRequestSound);
        tvReportsComplaintsSound = findViewById(R.id.tvReportsComplaintsSound);

        // Labels are filled from the stored names before any listener is set, so the screen opens
        // showing the current choices.
        setData();


        imgBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        soundSettingLinNotificationSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The stored URI is passed as the dialog's current ringtone, and the type constant
                // is how saveNewRingtone later knows which of the three preferences to write.
                openSettings("Select Notification Sound", preferenceManager.getRingtoneNotification(), VariableBag.RINGTONE_NOTIFICATION);

            }
        });

        soundSettingLinCallbackSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings("Select Notification Sound", preferenceManager.getRingtoneCallback(), VariableBag.RINGTONE_CALLBACK);

            }
        });

        soundSettingLinReportSound.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                openSettings("Select Notification Sound", preferenceManager.getRingtoneReport(), VariableBag.RINGTONE_REPORT);
            }
        });

        soundSettingBtnReset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                resetSound();
            }
        });


    }


    /**
     * Nothing opens until both storage permissions are granted; only onGranted is handled, so a
     * denial shows no dialog. The listener gets the name first and the URI second, and it reorders
     * them into saveNewRingtone's (type, URI, name) order. The title, current URI and type are
     * captured by the lambdas, so each row's dialog reports back to its own type.
     */
    public void openSettings(String title, Uri currentTune, String type) {

        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        RingtonePickerDialog.Builder builder = new RingtonePickerDialog.Builder(MenageNotificationActivity.this, getSupportFragmentManager())
                                .setTitle(title)
                                .setCurrentRingtoneUri(currentTune)
                                .displayDefaultRingtone(false)
                                .displaySilentRingtone(false)
                                .setPositiveButtonText("SET SOUND")
                                .setCancelButtonText("CANCEL")
                                .setPlaySampleWhileSelection(true)
                                .setListener((ringtoneName, ringtoneUri) -> saveNewRingtone(type, ringtoneUri, ringtoneName));

                        // Sounds of the notification, ringtone and alarm types are all offered in
                        // one list. Default and silent entries are turned off above.
                        builder.addRingtoneType(RingtoneManager.TYPE_NOTIFICATION);
                        builder.addRingtoneType(RingtoneManager.TYPE_RINGTONE);
                        builder.addRingtoneType(RingtoneManager.TYPE_ALARM);
                        builder.show();
                    }
                });
    }

    /**
     * Stores the chosen sound for one of the three types and refreshes the labels. A type matching
     * none of the three constants stores nothing but still refreshes the labels.
     */
    private void saveNewRingtone(String type, Uri ringtoneUri, String ringtoneName) {

        // A null URI, or one whose text is two characters or fewer, is ignored entirely: nothing
        // is stored and setData is not called.
        if (ringtoneUri != null && ringtoneUri.toString().length() > 2) {

            if (VariableBag.RINGTONE_NOTIFICATION.equals(type)) {
                preferenceManager.setRingtoneNotification(ringtoneUri);
                preferenceManager.setRingtoneNotificationName(ringtoneName);
            } else if (VariableBag.RINGTONE_CALLBACK.equals(type)) {
                preferenceManager.setRingtoneCallback(ringtoneUri);
                preferenceManager.setRingtoneCallbackName(ringtoneName);
            } else if (VariableBag.RINGTONE_REPORT.equals(type)) {
                preferenceManager.setRingtoneReport(ringtoneUri);
                preferenceManager.setRingtoneReportName(ringtoneName);
            }
            setData();
        }
    }

    /**
     * Removes the three stored URIs by their type keys and blanks the three names. The blank names
     * fail setData's length test, so every row falls back to "App Default".
     */
    private void resetSound() {
        preferenceManager.removePref(MenageNotificationActivity.this, VariableBag.RINGTONE_NOTIFICATION);
        preferenceManager.removePref(MenageNotificationActivity.this, VariableBag.RINGTONE_CALLBACK);
        preferenceManager.removePref(MenageNotificationActivity.this, VariableBag.RINGTONE_REPORT);
        preferenceManager.setRingtoneNotificationName("");
        preferenceManager.setRingtoneCallbackName("");
        preferenceManager.setRingtoneReportName("");


        setData();

    }

    /**
     * A stored name is shown only if it is non-null and still longer than one character after
     * trimming. For example, "A" or "   " both show "App Default", while "Chime" is shown as is.
     */
    public void setData() {

        if (preferenceManager.getRingtoneNotificationName() != null && preferenceManager.getRingtoneNotificationName().trim().length() > 1) {
            soundSettingTxtNotificationSoundName.setText("" + preferenceManager.getRingtoneNotificationName());
        } else {
            soundSettingTxtNotificationSoundName.setText("App Default");
        }

        if (preferenceManager.getRingtoneCallbackName() != null && preferenceManager.getRingtoneCallbackName().trim().length() > 1) {
            soundSettingTxtCallbackSoundName.setText("" + preferenceManager.getRingtoneCallbackName());
        } else {
            soundSettingTxtCallbackSoundName.setText("App Default");
        }
        if (preferenceManager.getRingtoneReportName() != null && preferenceManager.getRingtoneReportName().trim().length() > 1) {
            soundSettingTxtReportSoundName.setText("" + preferenceManager.getRingtoneReportName());
        } else {
            soundSettingTxtReportSoundName.setText("App Default");
        }
    }
}
