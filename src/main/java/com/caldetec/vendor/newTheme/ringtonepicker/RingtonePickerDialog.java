/*
 * Lists the device's sounds of the types its Builder adds (RingtoneManager types) in a single
 * choice list, plays each one picked when asked to, and gives the chosen sound's name and Uri to
 * the listener on the positive button. Default and silent entries come first when asked for.
 */
package com.caldetec.vendor.newTheme.ringtonepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class RingtonePickerDialog extends DialogFragment {

    Builder builder;
    final List<String> names = new ArrayList<>();
    final List<Uri> uris = new ArrayList<>();
    int selected = -1;
    Ringtone sample;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A picker rebuilt after a rotation or a process restart has lost its caller's Builder.
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        if (builder.displayDefaultRingtone && !builder.ringtoneTypes.isEmpty()) {
            add("Default", RingtoneManager.getDefaultUri(builder.ringtoneTypes.get(0)));
        }
        if (builder.displaySilentRingtone) {
            add("Silent", null);
        }
        for (int type : builder.ringtoneTypes) {
            RingtoneManager ringtoneManager = new RingtoneManager(requireContext());
            ringtoneManager.setType(type);
            Cursor cursor = ringtoneManager.getCursor();
            while (cursor.moveToNext()) {
                Uri uri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                if (!uris.contains(uri)) {
                    add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), uri);
                }
            }
        }
        selected = uris.indexOf(builder.currentRingtoneUri);
        return new AlertDialog.Builder(requireContext())
                .setTitle(builder.title)
                .setSingleChoiceItems(names.toArray(new String[0]), selected, (dialog, which) -> {
                    selected = which;
                    if (builder.playSample) {
                        playSample(uris.get(which));
                    }
                })
                .setPositiveButton(builder.positiveButtonText, (dialog, which) -> {
                    if (selected >= 0 && builder.listener != null) {
                        builder.listener.OnRingtoneSelected(names.get(selected), uris.get(selected));
                    }
                })
                .setNegativeButton(builder.cancelButtonText, null)
                .create();
    }

    private void add(String name, Uri uri) {
        names.add(name);
        uris.add(uri);
    }

    private void playSample(Uri uri) {
        stopSample();
        if (uri != null) {
            sample = RingtoneManager.getRingtone(requireContext(), uri);
            if (sample != null) {
                sample.play();
            }
        }
    }

    private void stopSample() {
        if (sample != null) {
            sample.stop();
            sample = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        stopSample();
        super.onDismiss(dialog);
    }

    /** Gets the chosen sound: its title and its Uri (null for "Silent"). */
    public interface RingtonePickerListener {
        void OnRingtoneSelected(String ringtoneName, Uri ringtoneUri);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        String title, positiveButtonText = "OK", cancelButtonText = "Cancel";
        Uri currentRingtoneUri;
        boolean displayDefaultRingtone, displaySilentRingtone, playSample;
        RingtonePickerListener listener;
        final List<Integer> ringtoneTypes = new ArrayList<>();

        public Builder(Context context, FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrentRingtoneUri(Uri currentRingtoneUri) {
            this.currentRingtoneUri = currentRingtoneUri;
            return this;
        }

        public Builder displayDefaultRingtone(boolean display) {
            this.displayDefaultRingtone = display;
            return this;
        }

        public Builder displaySilentRingtone(boolean display) {
            this.displaySilentRingtone = display;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder setCancelButtonText(String text) {
            this.cancelButtonText = text;
            return this;
        }

        public Builder setPlaySampleWhileSelection(boolean play) {
            this.playSample = play;
            return this;
        }

        public Builder setListener(RingtonePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /** A RingtoneManager type (TYPE_NOTIFICATION, TYPE_RINGTONE, TYPE_ALARM) whose sounds are listed. */
        public Builder addRingtoneType(int type) {
            if (!ringtoneTypes.contains(type)) {
                ringtoneTypes.add(type);
            }
            return this;
        }

        public void show() {
            RingtonePickerDialog dialog = new RingtonePickerDialog();
            dialog.builder = this;
            dialog.show(fragmentManager, "RingtonePickerDialog");
        }
    }
}
