/*
 * Stacks a matrix-scaled image view under a translucent shade with a square hole, so the user sees
 * which part of the image is kept. onSizeChanged places the frame, and FrameImageView scales and
 * centres the image to cover a square of the same size. crop maps the frame back through the
 * inverse image matrix into the image's own coordinates and draws that region into a new bitmap.
 * Listeners get either the bitmap or the exception.
 */
package com.caldetec.vendor.cropProfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image behind a square frame in the middle of the view; the image is scaled to cover
 * the frame, and crop() reports the part inside the frame to the listeners.
 */
public class CropLayout extends FrameLayout {
    public ImageView cropImageView;
    private final List<OnCropListener> listeners = new ArrayList<>();
    /**
     * A square in this layout's coordinates, set in onSizeChanged and read by drawing and
     * cropping; it is empty until the first layout.
     */
    private final RectF frame = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new FrameImageView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Translucent black covers everything outside the frame; the border is 2 dp wide at any
        // density.
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void addOnCropListener(OnCropListener listener) {
        listeners.add(listener);
    }

    /** Crops the shown image to the frame and reports the bitmap, or why it could not. */
    public void crop() {
        try {
            Bitmap bitmap = cropToFrame();
            for (OnCropListener listener : listeners) {
                listener.onSuccess(bitmap);
            }
        } catch (Exception e) {
            for (OnCropListener listener : listeners) {
                listener.onFailure(e);
            }
        }
    }

    private Bitmap cropToFrame() {
        Drawable drawable = cropImageView.getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            throw new IllegalStateException("No image to crop");
        }
        Matrix inverse = new Matrix();
        // The inverse matrix turns view coordinates into the drawable's own coordinates. Example:
        // a 1000x1500 view has frame (100,350,900,1150). A 2000x1000 image scaled by 0.8 and moved
        // by (-300,350) maps this to (500,0,1500,1000), a 1000-pixel square of the image.
        cropImageView.getImageMatrix().invert(inverse);
        RectF area = new RectF(frame);
        // The frame is in this layout's coordinates and the image matrix in the child's, so the
        // child's position is taken off first.
        area.offset(-cropImageView.getLeft(), -cropImageView.getTop());
        inverse.mapRect(area);
        // intersect also trims the area to the image, so an image that only partly covers the
        // frame gives a smaller crop.
        if (!area.intersect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())) {
            throw new IllegalStateException("The image is outside the frame");
        }
        // Full resolution for bitmaps whose intrinsic size is scaled for the screen density.
        float scale = drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                ? (float) ((BitmapDrawable) drawable).getBitmap().getWidth() / drawable.getIntrinsicWidth() : 1f;
        // The scale restores the bitmap's own pixels. A 4000-wide bitmap with intrinsic width 2000
        // gives scale 2, so the 1000 square above becomes 2000x2000. max(1, …) keeps a sliver from
        // giving a zero-sized bitmap.
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(area.width() * scale)),
                Math.max(1, Math.round(area.height() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(scale, scale);
        canvas.translate(-area.left, -area.top);
        // The drawable is drawn at its intrinsic bounds for the crop, then gets back the bounds
        // the image view gave it, so the on-screen drawing is unchanged.
        Rect bounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 80% of the shorter side, centred: 1000x1500 gives an 800 square at
        // (100,350)-(900,1150).
        float side = Math.min(w, h) * 0.8f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Path outside = new Path();
        // EVEN_ODD turns the inner rectangle into a hole, so the shade covers only the outside; it
        // is drawn after the children so it lies over the image.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(frame, border);
    }

    /** An image view that scales and centres its image so that it covers the frame. */
    private class FrameImageView extends AppCompatImageView {
        FrameImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            fitToFrame();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fitToFrame();
        }

        private void fitToFrame() {
            Drawable drawable = getDrawable();
            // Uses the same 0.8 rule as the frame, which lines up only while this view has the
            // layout's size.
            float side = Math.min(getWidth(), getHeight()) * 0.8f;
            // Before layout the size is zero, so the fit waits for onSizeChanged.
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || side <= 0) {
                return;
            }
            // The larger ratio makes the image cover the square: 2000x1000 into 800 gives max(0.4,
            // 0.8) = 0.8, that is 1600x800, overhanging at the sides.
            float scale = Math.max(side / drawable.getIntrinsicWidth(), side / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                    (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
            setImageMatrix(matrix);
        }
    }
}
