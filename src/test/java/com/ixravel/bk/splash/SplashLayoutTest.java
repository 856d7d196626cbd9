package com.ixravel.bk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ixravel.bk.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/**
 * The launcher's layout, read through the generated R. It is parsed rather than inflated: a
 * GifImageView decodes its source with the GIF library's native code on creation, and that code
 * has no build for the JVM that Robolectric runs on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashLayoutTest {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void launcherLayoutHoldsTheAnimatedSplashImageInItsContainer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> tags = new ArrayList<>();
        int splashSource = 0;
        int containerId = 0;
        int splashId = 0;

        try (XmlResourceParser parser = context.getResources().getLayout(R.layout.activity_splash)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                tags.add(parser.getName());
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                if (parser.getName().equals("pl.droidsonroids.gif.GifImageView")) {
                    splashId = id;
                    splashSource = parser.getAttributeResourceValue(ANDROID, "src", 0);
                } else {
                    containerId = id;
                }
            }
        }

        assertEquals(List.of("androidx.constraintlayout.widget.ConstraintLayout", "pl.droidsonroids.gif.GifImageView"), tags);
        assertEquals(R.id.container, containerId);
        assertEquals(R.id.splash, splashId);
        assertEquals(R.drawable.splash_animation, splashSource);

        byte[] gif = read(context.getResources().openRawResource(splashSource));
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        // More than one image block, so the animation has frames to play before it completes.
        int frames = 0;
        for (int i = 0; i + 8 < gif.length; i++) {
            if (gif[i] == 0x21 && gif[i + 1] == (byte) 0xF9 && gif[i + 2] == 4 && gif[i + 7] == 0 && gif[i + 8] == 0x2C) {
                frames++;
            }
        }
        assertTrue("frames: " + frames, frames > 1);
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
