/*
 * FilePickerBuilder.pickPhoto starts this activity with a count and two media flags as extras. It
 * turns them into one ACTION_GET_CONTENT request, then turns the answer into its own result before
 * finishing. ClickImageActivity.copyPicked copies the picked files, capped by that same count. A
 * cancel, a missing picker app or an empty pick all end as RESULT_CANCELED with no data.
 */
package com.caldetec.vendor.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.caldetec.vendor.ClickImageActivity;

import java.util.ArrayList;

/**
 * A windowless screen that opens the system's picker for photos (and videos, when asked) and
 * returns up to the given number of picked files, copied into the cache, as "SELECTED_PHOTOS".
 */
public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_VIDEOS = "videos";
    private static final int REQUEST = 4129;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has the picker open and still receives its answer, so
        // starting the request again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        boolean images = getIntent().getBooleanExtra(EXTRA_IMAGES, true);
        boolean videos = getIntent().getBooleanExtra(EXTRA_VIDEOS, false);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(images && videos ? "*/*" : videos ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
        if (images && videos) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = resultCode == RESULT_OK && data != null
                ? ClickImageActivity.copyPicked(this, data, maxCount()) : new ArrayList<>();
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        }
        finish();
    }

    private int maxCount() {
        // A missing, zero or negative count becomes 1 (for example 0 gives 1), which also turns
        // multiple selection off.
        return Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
    }
}
