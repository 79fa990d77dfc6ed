package com.caldetec.vendor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.caldetec.vendor.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A windowless screen that lets the user pick a document (PDF or image), copies it into the app's
 * cache and returns its "filePath" and "fileName"; it leaves the multipart part named by the
 * "partValue" extra in VariableBag.partsFilePick.
 */
public class PickFileActivity extends Activity {
    private static final int REQUEST = 4128;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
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
        File file = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            file = copyToCache(this, data.getData());
        }
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            String name = displayName(this, data.getData());
            String type = getContentResolver().getType(data.getData());
            RequestBody body = RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type));
            String partValue = getIntent().getStringExtra("partValue");
            VariableBag.partsFilePick = MultipartBody.Part.createFormData(partValue == null ? "file" : partValue, name, body);
            setResult(RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()).putExtra("fileName", name));
        }
        finish();
    }

    /** The name the providing app gives the content, or the last segment of its address. */
    public static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // Not every provider answers queries; fall back to the address.
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name == null ? "file" : name.replace('/', '_');
    }

    /**
     * Copies the content, under its own name, into a new folder of the app's cache (one per pick,
     * so that two picks of the same name stay apart); null when it cannot be read.
     */
    public static File copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked/" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }
}
