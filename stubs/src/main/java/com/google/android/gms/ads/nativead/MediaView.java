// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the view that shows a
// native ad's media. A plain FrameLayout (so layouts can use it) that holds the media content
// and image scale type it is given; it draws nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    private MediaContent mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The content is only stored, while the SDK's view renders the image or video from it.
     */
    public void setMediaContent(MediaContent content) {
        mediaContent = content;
    }

    /**
     * The scale type is stored but never applied to any image.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageScaleType = scaleType;
    }
}
