// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): an image
// view that the app fills with setImageResource or Glide. A double tap toggles a 2x zoom around the
// tapped point; another double tap fits the image again.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float ZOOM = 2f;
    private final GestureDetector gestureDetector;
    private boolean zoomed;
    private ScaleType fitType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fitType = getScaleType() == ScaleType.MATRIX ? ScaleType.FIT_CENTER : getScaleType();
        setScaleType(fitType);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                toggleZoom(e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Zooms in 2x around (x, y), or back to the fitted image when already zoomed. */
    private void toggleZoom(float x, float y) {
        if (zoomed) {
            setScaleType(fitType);
            zoomed = false;
        } else {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postScale(ZOOM, ZOOM, x, y);
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
            zoomed = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
