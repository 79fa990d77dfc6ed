package com.caldetec.vendor.videoplay.feedvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player view of the full-screen video layout. Only that layout's binding refers to
 * it and no code plays anything in it, so it is a plain FrameLayout.
 */
public class JCVideoPlayerStandard extends FrameLayout {

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
