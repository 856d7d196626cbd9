// Stand-in for android-gif-drawable's AnimationListener (pl.droidsonroids.gif): told each time the
// animation finishes a loop. The served library decodes GIFs with native code that has no build
// for the JVM that Robolectric runs on, so the GIF classes the app uses are stand-ins.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
