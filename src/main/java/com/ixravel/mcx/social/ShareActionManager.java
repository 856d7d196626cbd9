/*
 * Shows a dialog listing apps that accept a plain-text ACTION_SEND, then launches the chosen app
 * directly with the share text. If a bitmap was set, an image saved to the media store goes along
 * with the text. init must be called before getInstance returns anything but null, and setBitmap
 * must come before showShareDialog for the image to be included. The package of the last chosen
 * app is kept in platform, passed to the listener as that app's label and also readable through
 * getPlatform.
 */
package com.ixravel.mcx.social;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.futuristech.mcx.R;
import com.ixravel.mcx.utils.AppLogger;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;

public class ShareActionManager {
    private static ShareActionManager instance = null;
    /**
     * Keeps the previous choice's package until a later click overwrites it; a click whose item is
     * null leaves it unchanged.
     */
    private String platform = null;
    private Bitmap bitmap = null;

    private ShareActionManager(){

    }

    /**
     * Each call with a bitmap set inserts a new image into the device's media store, titled
     * "JPEG_" plus the epoch millis plus "_", and returns its content Uri. It returns null when no
     * bitmap is set or the insert gives back no path.
     */
    private Uri createUriFromFile(Context context){
        Uri bitmapUri = null;

        if(bitmap != null) {
            String timeStamp = "JPEG_" + String.valueOf(new Date().getTime()) + "_";
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, timeStamp, null);
            if(isStringNotEmpty(path)){
                try{
                    bitmapUri = Uri.parse(path);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

        }


        return bitmapUri;
    }

    public static ShareActionManager getInstance() {
        return instance;
    }

    /**
     * Returns the app's user-visible label, such as its launcher name, and falls back to the
     * package name itself when the package is not installed.
     */
    private  String getSimpleName(Context context, String pn){
        String packageName = pn;
        PackageManager pm = context.getPackageManager();
        try {
            packageName =  (String)pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageName;
    }

    /**
     * which indexes the adapter in dialog order, so it picks the ResolveInfo the user tapped;
     * setClassName makes the intent explicit, so no second system chooser appears.
     */
    private void handleIntent(Context context, ShareIntentListAdapter adapter,String shareText, int which) {
        ResolveInfo resolveInfo = (ResolveInfo) adapter.getItem(which);
        Uri bitmapUri = createUriFromFile(context);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        if (resolveInfo != null) {
            ActivityInfo info = resolveInfo.activityInfo;
            platform = info.packageName;
            sharingIntent.setClassName(info.packageName, info.name);
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        if(bitmapUri != null) sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        sharingIntent.setType(bitmapUri != null ? "image/*" : "text/plain");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(sharingIntent);
    }

    public static void init(){
        if(instance == null) instance = new ShareActionManager();
    }

    /**
     * Whitespace-only counts as empty: "  " trims to length 0 and returns false.
     */
    private boolean isStringNotEmpty(String value){
        if(value == null) return false;

        return value.trim().length() > 0;
    }

    public String getPlatform() {
        return platform;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The text is joined as "subject - message", for example "Sale - 20% off". Any exception,
     * including the one for a null context, is printed and no dialog appears.
     */
    public void showShareDialog(final Context context, String subject, String message, final PlatformSelectedListener listener){
        try {
            if (context == null) throw new Exception("Cannot build share intent if context is null");

            final String shareText = subject + " - " + message;
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            final List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(sharingIntent, 0);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.share_with));
            final ShareIntentListAdapter adapter = new ShareIntentListAdapter(context, R.layout.row_item, resInfos.toArray());
            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleIntent(context, adapter, shareText, which);
                    // The listener fires only once a package is known, and it receives the app
                    // label rather than the package name.
                    if (platform != null) {
                        listener.onPlatFromSelected(getSimpleName(context, platform));
                    }
                    AppLogger.longInfo("Share Package name: " + platform);
                }
            });
            AlertDialog dlg = builder.create();
            dlg.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface  PlatformSelectedListener{
        void onPlatFromSelected(String plat);
    }
}
