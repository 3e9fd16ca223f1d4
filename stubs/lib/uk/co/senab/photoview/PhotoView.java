/*
 * Stand-in for the PhotoView library, which no registry here serves: an ImageView that layouts
 * inflate and Picasso loads into, scaled to fit.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plain fit-centre ImageView, lacking PhotoView's pinch-zoom and pan gestures.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
