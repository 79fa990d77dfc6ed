// Stand-in for the gallery image picker's ImagePicker: pick() opens the system image picker
// (ACTION_GET_CONTENT) for the chosen image types, copies each picked image into the app's cache
// and hands the files to the listener. Layout, camera, crop and video settings are not used.
package com.ajit.pingplacepicker.galleryimagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ajit.pingplacepicker.galleryimagepicker.bean.ImageItem;
import com.ajit.pingplacepicker.galleryimagepicker.bean.MimeType;
import com.ajit.pingplacepicker.galleryimagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * pick() adds a PickFragment with no UI, which starts the system picker in onCreate and removes
 * itself when the result arrives. Only the maxCount and mime-type settings reach the request. Of
 * the returned URIs, at most maxCount are copied. A URI that cannot be read is logged and skipped.
 * The listener is called only when at least one copy succeeds, so a cancel or an all-failed pick
 * stays silent.
 */
public class ImagePicker {
    public static Builder withCrop(RedBookPresenter presenter) {
        return new Builder();
    }

    public static class Builder {
        private int maxCount = 1;
        private final Set<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder showCamera(boolean show) {
            return this;
        }

        public Builder setColumnCount(int count) {
            return this;
        }

        public Builder mimeTypes(Set<MimeType> types) {
            mimeTypes.addAll(types);
            return this;
        }

        public Builder filterMimeTypes(MimeType... types) {
            mimeTypes.removeAll(Arrays.asList(types));
            return this;
        }

        public Builder assignGapState(boolean assign) {
            return this;
        }

        public Builder setFirstImageItem(ImageItem item) {
            return this;
        }

        public Builder setFirstImageItemSize(int width, int height) {
            return this;
        }

        public Builder setVideoSinglePick(boolean single) {
            return this;
        }

        public Builder setMaxVideoDuration(long ms) {
            return this;
        }

        public Builder setMinVideoDuration(long ms) {
            return this;
        }

        public void pick(FragmentActivity activity, OnImagePickCompleteListener listener) {
            PickFragment fragment = new PickFragment();
            fragment.listener = listener;
            fragment.request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            List<String> types = new ArrayList<>();
            for (MimeType type : mimeTypes) {
                types.add(type.mimeType);
            }
            fragment.request.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            fragment.maxCount = maxCount;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "gallery_image_picker").commit();
        }
    }

    /** Starts the system picker and receives its result on behalf of the caller. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 7102;
        OnImagePickCompleteListener listener;
        Intent request;
        int maxCount;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                startActivityForResult(request, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || listener == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
                File file = new File(requireContext().getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("no content for " + uri);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    items.add(new ImageItem(file.getAbsolutePath()));
                } catch (IOException e) {
                    Log.e("ImagePicker", "cannot read " + uri, e);
                }
            }
            if (!items.isEmpty()) {
                listener.onImagePickComplete(items);
            }
        }
    }
}
