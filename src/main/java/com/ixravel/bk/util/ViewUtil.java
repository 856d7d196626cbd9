package com.ixravel.bk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.ixravel.bk.font.FontHandler;

/**
 * View helpers: sizes worked out from the screen width, the app fonts, and bitmaps drawn from
 * views or drawables (for map markers).
 */
public class ViewUtil {

    /**
     * Applies the app typefaces to every TextView (buttons and fields included) under v. Bold text
     * gets the bold face and everything else the regular one; with an Arabic locale both are the
     * Arabic face. Does nothing before FontHandler.init has run.
     */
    public static void overrideFonts(View v) {
        if (v == null || FontHandler.getInstance() == null) {
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                overrideFonts(viewGroup.getChildAt(i));
            }
        } else if (v instanceof TextView) {
            TextView textView = (TextView) v;
            Typeface current = textView.getTypeface();
            if (current != null && current.isBold()) {
                textView.setTypeface(FontHandler.getMediumTypeface());
            } else {
                textView.setTypeface(FontHandler.getRegularTypeface());
            }
        }
    }

    /**
     * The sizes come from the screen's own metrics, not the context's: screens call these from
     * network answers with getActivity(), which is null once the user has left the screen.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Half the screen width.
     */
    public static int getImageWidthHalfDevice(Context context) {
        return getScreenWidth(context) / 2;
    }

    /**
     * Width of one card in a two-column grid with 16dp at both edges and between the columns.
     */
    public static int getImageWidthHalfDeviceNew(Context context) {
        return (getScreenWidth(context) - dpToPx(context, 48)) / 2;
    }

    /**
     * Width of one card in a horizontal row: about two cards and part of the next fit on screen,
     * which shows that the row scrolls.
     */
    public static int getMainItemWidth(Context context) {
        return (int) ((getScreenWidth(context) - dpToPx(context, 16)) / 2.2f);
    }

    /**
     * Width of one side card: three per row with 16dp at both edges and between the cards.
     */
    public static int getSideWidth(Context context) {
        return (getScreenWidth(context) - dpToPx(context, 64)) / 3;
    }

    /**
     * A round swatch of the given "#RRGGBB" or "#AARRGGBB" colour. An unparsable colour gives a
     * transparent swatch.
     */
    public static Drawable getColorDrawable(String color) {
        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            parsed = Color.TRANSPARENT;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(parsed);
        // A size of its own, so views that draw it into a bitmap (CircleImageView) can.
        drawable.setSize(64, 64);
        return drawable;
    }

    /**
     * Draws a view that is not attached to a window (for example one inflated for a map marker)
     * into a bitmap of its wrap-content size.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Draws a (vector) drawable resource at its intrinsic size for use as a map marker icon.
     */
    public static BitmapDescriptor vectorDrawableToBitmapDescriptor(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Turns a bitmap upright given the orientation in degrees that the media store reports for
     * it (0, 90, 180 or 270). 0 returns the same bitmap.
     */
    public static Bitmap rotateImageIfRequired(int orientation, Bitmap bitmap) {
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Sets the listener on view and on every view under it except text fields, so a touch
     * outside a field can hide the keyboard.
     */
    public static void setupKeyboard(View view, View.OnTouchListener listener) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(listener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setupKeyboard(viewGroup.getChildAt(i), listener);
            }
        }
    }
}
