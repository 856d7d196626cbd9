// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif); see AnimationListener
// for why. An ImageView whose android:src, when it is a GIF, is shown as a playing GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int source = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, "src", 0);
        if (source != 0) {
            setImageResource(source);
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } catch (IOException | RuntimeException notAGif) {
            super.setImageResource(resId);
        }
    }
}
