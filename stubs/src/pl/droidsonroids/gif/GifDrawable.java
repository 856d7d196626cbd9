// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif); see AnimationListener for
// why. It reads the GIF's size, frame delays and loop count from the file, shows its first frame
// (decoded by Android's BitmapFactory) and plays the frames' timing on the main thread, telling the
// listeners each time a loop ends.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {

    private static final int DEFAULT_DELAY_MS = 100;

    private final int width;
    private final int height;
    private final List<Integer> delays = new ArrayList<>();
    private final int loopCount;
    private final Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::advance;
    private int frame;
    private int loop;
    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        this(read(res.openRawResource(id)));
    }

    public GifDrawable(byte[] bytes) throws IOException {
        if (bytes.length < 13 || !new String(bytes, 0, 3, "US-ASCII").equals("GIF")) {
            throw new IOException("Not a GIF");
        }
        width = (bytes[6] & 0xff) | (bytes[7] & 0xff) << 8;
        height = (bytes[8] & 0xff) | (bytes[9] & 0xff) << 8;
        loopCount = parseBlocks(bytes);
        if (delays.isEmpty()) {
            delays.add(DEFAULT_DELAY_MS);
        }
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        start();
    }

    /** Walks the GIF's blocks: one delay per image, and the loop count of the NETSCAPE extension. */
    private int parseBlocks(byte[] b) {
        int loops = 1;
        int pos = 13;
        if ((b[10] & 0x80) != 0) {
            pos += 3 * (1 << ((b[10] & 7) + 1));
        }
        int pendingDelay = DEFAULT_DELAY_MS;
        while (pos < b.length) {
            int block = b[pos] & 0xff;
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                int label = b[pos + 1] & 0xff;
                if (label == 0xF9) {
                    int delay = ((b[pos + 4] & 0xff) | (b[pos + 5] & 0xff) << 8) * 10;
                    pendingDelay = delay > 0 ? delay : DEFAULT_DELAY_MS;
                } else if (label == 0xFF && pos + 16 < b.length && new String(b, pos + 3, 8).equals("NETSCAPE")) {
                    loops = (b[pos + 16] & 0xff) | (b[pos + 17] & 0xff) << 8;
                }
                pos = skipSubBlocks(b, pos + 2);
            } else if (block == 0x2C) {
                delays.add(pendingDelay);
                pendingDelay = DEFAULT_DELAY_MS;
                int packed = b[pos + 9] & 0xff;
                pos += 10;
                if ((packed & 0x80) != 0) {
                    pos += 3 * (1 << ((packed & 7) + 1));
                }
                pos = skipSubBlocks(b, pos + 1);
            } else {
                break;
            }
        }
        return loops;
    }

    private static int skipSubBlocks(byte[] b, int pos) {
        while (pos < b.length && (b[pos] & 0xff) != 0) {
            pos += (b[pos] & 0xff) + 1;
        }
        return pos + 1;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    public int getNumberOfFrames() {
        return delays.size();
    }

    public int getLoopCount() {
        return loopCount;
    }

    private void advance() {
        if (!running) {
            return;
        }
        frame++;
        if (frame == delays.size()) {
            frame = 0;
            loop++;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(loop);
            }
            if (loopCount != 0 && loop >= loopCount) {
                running = false;
                return;
            }
        }
        invalidateSelf();
        handler.postAtTime(nextFrame, SystemClock.uptimeMillis() + delays.get(frame));
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postAtTime(nextFrame, SystemClock.uptimeMillis() + delays.get(frame));
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    /** Plays while shown: a hidden or detached image stops, and starts again when shown. */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            start();
        } else {
            stop();
        }
        return changed;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) {
            // The frame index that advance moves on is never used here, so each invalidate redraws
            // this same first-frame bitmap; the library's GifDrawable draws the frame it is
            // currently on. A file that BitmapFactory cannot decode leaves firstFrame null and
            // draws nothing, though the timing still runs.
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
