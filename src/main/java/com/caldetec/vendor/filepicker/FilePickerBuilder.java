package com.caldetec.vendor.filepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Sets up and starts the photo picker: the system's picker through FilePickerActivity, which
 * returns the picked files' paths as "SELECTED_PHOTOS". The system picker has no title, folder
 * view, GIF, select-all or orientation options, so those settings are accepted and not used.
 */
public class FilePickerBuilder {
    public static final FilePickerBuilder instance = new FilePickerBuilder();

    private int maxCount = 1;
    private boolean imagePicker = true;
    private boolean videoPicker;

    public static FilePickerBuilder getInstance() {
        return instance;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        videoPicker = enable;
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        imagePicker = enable;
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    public void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_IMAGES, imagePicker || !videoPicker)
                .putExtra(FilePickerActivity.EXTRA_VIDEOS, videoPicker);
        activity.startActivityForResult(intent, requestCode);
    }
}
