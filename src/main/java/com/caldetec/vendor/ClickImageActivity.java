/*
 * Launches either the camera, writing into a new file shared through the FileProvider authority,
 * or the system content picker, then turns the outcome into file paths for the caller. A camera
 * shot stays where the camera wrote it. Picked items go through copyPicked, which copies each one
 * into the cache via PickFileActivity.copyToCache. The target file's path survives recreation
 * through the saved state, so a result that arrives after the screen was rebuilt still finds the
 * photo. An empty outcome, a missing picker or a refused shot all end as RESULT_CANCELED.
 */
package com.caldetec.vendor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.caldetec.vendor.utils.Tools;
import com.caldetec.vendor.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;

/**
 * A windowless screen that takes a photo ("isGallery" false) or picks up to "picCount" images from
 * the gallery, and returns their file paths: the first as "onPhotoTaken", all as "listPic".
 */
public class ClickImageActivity extends Activity {
    private static final int REQUEST = 4127;
    private static final String STATE_PHOTO = "photoFile";
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A rebuilt screen already has its camera or picker running, so it only restores the photo
        // target and does not launch a second one.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_PHOTO);
            photoFile = path == null ? null : new File(path);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra("isGallery", false)) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, picCount() > 1);
        } else {
            // Only the camera branch sets photoFile; onActivityResult tells the two modes apart by
            // whether it is non-null.
            photoFile = Tools.getOutputMediaFile(this);
            Uri uri = FileProvider.getUriForFile(this, VariableBag.AUTHORITY, photoFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(STATE_PHOTO, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && photoFile != null) {
            // A camera may answer RESULT_OK without writing the file, so an empty file counts as
            // no photo.
            if (photoFile.length() > 0) {
                paths.add(photoFile.getAbsolutePath());
            }
        } else if (resultCode == RESULT_OK && data != null) {
            paths = copyPicked(this, data, picCount());
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("onPhotoTaken", paths.get(0)).putStringArrayListExtra("listPic", paths));
        }
        finish();
    }

    /** Copies up to max of the items a picker returned into the cache; returns their paths. */
    public static ArrayList<String> copyPicked(Context context, Intent data, int max) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Once max paths are held, the rest are skipped; unreadable items give null and do not
            // count. Example: max 2 with three items, the first unreadable, keeps the second and
            // third.
            File file = paths.size() < max ? PickFileActivity.copyToCache(context, uri) : null;
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private int picCount() {
        // Zero, negative or absent counts become 1, which also turns off multiple selection in the
        // picker.
        return Math.max(1, getIntent().getIntExtra("picCount", 1));
    }
}
