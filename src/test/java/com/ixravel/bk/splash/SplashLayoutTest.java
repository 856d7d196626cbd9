/*
 * Inflates the splash layout with no parent and checks its root id and its image.
 */
package com.ixravel.bk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixravel.bk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.droidsonroids.gif.GifDrawable;

/** The launcher's layout, inflated through the generated R: its splash image is the animated GIF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashLayoutTest {

    @Test
    public void launcherLayoutHoldsTheAnimatedSplashImage() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_splash, null);

        ImageView splash = root.findViewById(R.id.splash);
        // The cast fails if the image is any other drawable type. More than one frame shows the
        // image is animated, not a single still.
        GifDrawable gif = (GifDrawable) splash.getDrawable();
        assertTrue(gif.getNumberOfFrames() > 1);
        // With a null parent, inflate returns the layout's root, so the container id must sit on
        // that root view.
        assertEquals(R.id.container, root.getId());
    }
}
