/*
 * Lets the user rotate and crop a picture, then returns the cropped file's path to the calling
 * activity. onCreate loads the image file named by the "urlPic" extra into the crop view with
 * Glide and keeps the loaded bitmap for rotating. The rotate menu item redraws that bitmap at a
 * growing angle. The done item asks the crop view to crop; its listener writes the result as a PNG
 * through saveBitmap and returns the path under "img" with RESULT_OK.
 */
package com.caldetec.vendor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldetec.vendor.R;
import com.caldetec.vendor.cropProfile.CropLayout;
import com.caldetec.vendor.cropProfile.OnCropListener;
import com.caldetec.vendor.utils.Tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class CropResultActivity extends AppCompatActivity {

  CropLayout crop_view;
  Toolbar toobar;
  /**
   * The unrotated bitmap Glide delivered. Every rotation starts from it, and it stays null until
   * loading finishes, so rotating before then does nothing.
   */
  Bitmap bitmap;
  /**
   * Set by saveBitmap and read right after it in onSuccess to build the returned path.
   */
  private File imagePath;
  /**
   * Total angle of the current rotation, measured from the original bitmap rather than from the
   * last shown image.
   */
  int degree = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_crop_result);
    crop_view = findViewById(R.id.crop_view);
    toobar = findViewById(R.id.toolbarSelectImage);
    this.setSupportActionBar(toobar);
    Bundle b = getIntent().getExtras();
    if (b != null) {
      // The extra is parsed as a Uri and only its path is used as a local file; requireNonNull
      // throws if that Uri has no path.
      Glide.with(this)
          .asBitmap()
          .load(new File(Objects.requireNonNull(Uri.parse(b.getString("urlPic")).getPath())))
          .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model,
                Target<Bitmap> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model,
                Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
              if (resource != null) {
                bitmap = resource;
              }
              // Returning false still lets Glide put the bitmap into cropImageView; the listener
              // only keeps a reference to it.
              return false;
            }
          })
          .into(crop_view.cropImageView);
    }

    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    crop_view.addOnCropListener(new OnCropListener() {
      @Override public void onSuccess(Bitmap bitmap) {
        saveBitmap(bitmap);
        // Installs a VM policy built with no checks, replacing any earlier one, before a file Uri
        // is made from imagePath.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Uri uri = Uri.fromFile(imagePath);
        Intent data = new Intent();
        data.putExtra("img", uri.getPath());
        setResult(RESULT_OK, data);
        finish();
      }

      @Override public void onFailure(Exception e) {
        Tools.toast(CropResultActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_LONG);
      }
    });
  }

  /**
   * Writes the bitmap to a new file from Tools.getOutputMediaFile and records it in imagePath. PNG
   * is lossless, so the quality of 100 has no effect. Errors are only logged under "GREC" and are
   * not passed back to the caller.
   */
  public void saveBitmap(Bitmap bitmap) {
    imagePath = Tools.getOutputMediaFile(this);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(imagePath);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
    } catch (FileNotFoundException e) {
      Tools.log("GREC", e.getMessage());
    } catch (IOException e) {
      Tools.log("GREC", e.getMessage());
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          Tools.log("GREC", e.getMessage());
        }
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_crop, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      Tools.hideSoftKeyboard(this);
      finish();
    } else if (item.getItemId() == R.id.action_done) {
      // The result arrives in the OnCropListener registered in onCreate, not here.
      if (crop_view != null) crop_view.crop();
    } else if (item.getItemId() == R.id.action_right) {
      try{
        if (crop_view.cropImageView != null && bitmap != null) {
          crop_view.cropImageView.invalidate();
          Matrix matrix = new Matrix();

          // Example: presses give 90, 180, 270 and 360; the next gives 450, which is over 360 and
          // resets to 90, so the angle cycles through quarter turns.
          degree = degree + 90;

          if (degree > 360) {
            degree = 90;
          }

          matrix.postRotate(degree);
          // Builds a new rotated copy with filtering on each time; the stored bitmap itself is
          // never changed.
          crop_view.cropImageView.setImageBitmap(
              Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                  true));
        }
      }catch (Exception e){
        e.printStackTrace();
      }

    }
    return super.onOptionsItemSelected(item);
  }
}
