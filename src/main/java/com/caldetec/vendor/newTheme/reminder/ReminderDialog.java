/*
 * Pops up one saved reminder, found by matching its text against the title given to the
 * constructor, with buttons to close, remind later or complete. Close and remind later only pass
 * the title to the ReminderDialogInterface listener and dismiss the dialog. Complete asks for
 * confirmation, then sets that reminder's flag to false in the Paper list, cancels its alarm using
 * the id found in onViewCreated, and reports to the listener. The Paper key is the one
 * ReminderActivity reads, so the change appears there on its next reload.
 */
package com.caldetec.vendor.newTheme.reminder;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldetec.vendor.R;
import com.caldetec.vendor.network.RestCall;
import com.caldetec.vendor.responses.ReminderResponse;
import com.caldetec.vendor.utils.FincasysButton;
import com.caldetec.vendor.utils.FincasysDialog;
import com.caldetec.vendor.utils.FincasysTextView;
import com.caldetec.vendor.utils.PreferenceManager;
import com.caldetec.vendor.utils.Tools;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReminderDialog extends DialogFragment {
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.imgVoting)
    ImageView imgVoting;
    @BindView(R.id.imgTop)
    RelativeLayout imgTop;
    @BindView(R.id.votingDetails)
    LinearLayout votingDetails;
    @BindView(R.id.tvTitle)
    FincasysTextView tvTitle;
    @BindView(R.id.tvDate)
    FincasysTextView tvDate;
    @BindView(R.id.btnCompleteReminder)
    FincasysButton btnCompleteReminder;
    @BindView(R.id.btnRemindMeLater)
    FincasysButton btnRemindMeLater;
    int currentReminderDialogPosition;
    List<ReminderResponse.Reminder> reminderList = new ArrayList<>();
    RestCall call;
    Tools tools;
    /**
     * Set in onViewCreated from the first reminder whose text matches, and stays null when none
     * matches.
     */
    String remiderId = null;
    private ReminderDialogInterface reminderDialogInterface;

    String ReminderTitle;

    /**
     * The title is the lookup key for the whole dialog. Matching ignores case, and the first match
     * wins, so two reminders with the same text both resolve to the first one.
     */
    public ReminderDialog(String reminderTitle) {
        this.ReminderTitle = reminderTitle;
    }

    /** The system rebuilds a shown dialog through this constructor; onCreate then closes it. */
    public ReminderDialog() {
    }

    public void setOnClickListener(ReminderDialogInterface reminderDialogInterface) {
        this.reminderDialogInterface = reminderDialogInterface;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation or a process restart has lost what its caller gave it.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width fills the screen and the height fits the content; the default window
            // background is replaced with a transparent one.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @SuppressLint("FragmentBackPressedCallback")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //get the window and request a feature.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_popup_reminder, container, false);
        // These are created here because onViewCreated uses them right away, and Paper must be
        // initialised before the read there.
        preferenceManager = new PreferenceManager(requireActivity());
        Paper.init(requireContext());
        tools = new Tools(requireActivity());
        return rootView;
    }

    PreferenceManager preferenceManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ButterKnife.bind(this, view);

        btnRemindMeLater.setText("Remind me Later");
        btnCompleteReminder.setText("Complete");


        tools.showLoading();

        // Reads the same list that ReminderActivity shows. If nothing was saved it is null, and
        // the title and date keep their layout text.
        reminderList = Paper.book().read("ReminderResponse");
        if (reminderList != null) {
            for (int i = 0; i < reminderList.size(); i++) {
                Log.e("abcd", reminderList.get(i).getReminderDateView());
                Log.e("abcd1", reminderList.get(i).getReminderTime());
                // The loop stops at the first match, so remiderId and the shown texts always come
                // from the same reminder.
                if (reminderList.get(i).getReminderText().equalsIgnoreCase(ReminderTitle)) {
                    tvTitle.setText(reminderList.get(i).getReminderText());
                    tvDate.setText("On " + reminderList.get(i).getReminderDateView() + " " + reminderList.get(i).getReminderTime());
                    remiderId = reminderList.get(i).getReminderId();
                    break;
                }
            }
        } else {
            tools.stopLoading();

        }
        tools.stopLoading();

    }

    /**
     * Only reports the title and closes; the reminder and its alarm are left unchanged.
     */
    @OnClick(R.id.cancel)
    void cancel() {
        if (reminderDialogInterface != null)
            reminderDialogInterface.onCancelClick(ReminderTitle);
        dismiss();
    }

    @OnClick(R.id.btnRemindMeLater)
    void btnRemindMeLater() {
        if (reminderDialogInterface != null)
            reminderDialogInterface.onRemindMeLaterClick(ReminderTitle);
        dismiss();
    }

    @OnClick(R.id.btnCompleteReminder)
    void btnCompleteReminder() {
        FincasysDialog sweetAlertDialog = new FincasysDialog(requireActivity(), 0);
        sweetAlertDialog.setTitleText("Are you sure you want to complete?");
        sweetAlertDialog.setCancelText("No");
        sweetAlertDialog.setConfirmText("Yes");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCancelClickListener(Dialog::dismiss);
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog1.dismiss();
            completeReminder();
        });
        sweetAlertDialog.show();
    }

    /**
     * The list is saved inside the loop and only on a match, so with no match nothing is written.
     * The alarm intent uses the same receiver class and request code as
     * ReminderActivity.cancelReminder. Extras, including the date text read back from tvDate, play
     * no part in matching. remiderId is set in onViewCreated, so this must run after the view was
     * set up.
     */
    private void completeReminder() {
        tools.showLoading();

        for (int i = 0; i < reminderList.size(); i++) {
            if (reminderList.get(i).getReminderText().equalsIgnoreCase(ReminderTitle)) {
                reminderList.get(i).setReminderMe(false);

                Log.e("reminderList", "" + ReminderTitle);


                Paper.book().write("ReminderResponse", reminderList);

                Log.e("reminderList", "" + reminderList);

                break;
            }
        }


        Intent intent = new Intent(getContext(), ReminderNotificationBroadcastReceiver.class);
        intent.putExtra("reminderTitle", ReminderTitle);
        intent.putExtra("reminderDate", tvDate.getText().toString().trim());

        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(), Integer.parseInt(remiderId), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) requireActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);


        // The listener is told only after the list is saved and the alarm cancelled, so it sees
        // the final state.
        reminderDialogInterface.onCompleteClick(ReminderTitle);
        tools.stopLoading();

    }


    public interface ReminderDialogInterface {
        void onCompleteClick(String ReminderTitle);

        void onRemindMeLaterClick(String ReminderTitle);

        void onCancelClick(String ReminderTitle);
    }
}
