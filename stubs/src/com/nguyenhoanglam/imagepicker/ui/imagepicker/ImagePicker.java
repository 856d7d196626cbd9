// Stand-in for ImagePicker (com.nguyenhoanglam.imagepicker, not served by any registry). The
// builder keeps the picker's settings; start() opens Android's own image chooser
// (ACTION_GET_CONTENT, image/*, several images in multiple mode) for a result under the request
// code, and getImages reads the chosen images back from that result, at most maxSize of them.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * The static fields tie the calls together: with stores the application context that pathOf needs,
 * and start stores the result limit that getImages applies, so a later picker overwrites both for
 * every reader.
 */
public class ImagePicker {
    public static final int DEFAULT_REQUEST_CODE = 100;

    private static Context appContext;
    private static int lastMaxSize = Integer.MAX_VALUE;

    public static Builder with(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new Builder(fragment);
    }

    /** True for the result of the picker started with requestCodeExpected that returned images. */
    public static boolean shouldHandleResult(int requestCode, int resultCode, Intent data, int requestCodeExpected) {
        return requestCode == requestCodeExpected && resultCode == Activity.RESULT_OK && data != null
                && (data.getData() != null || data.getClipData() != null);
    }

    public static ArrayList<Image> getImages(Intent data) {
        ArrayList<Image> images = new ArrayList<>();
        if (data == null) return images;
        ClipData clip = data.getClipData();
        if (clip != null) {
            // The limit is applied here, when the result is read, not in the chooser; with
            // multiple mode off, start sets it to 1, so three returned clips give one Image.
            for (int i = 0; i < clip.getItemCount() && images.size() < lastMaxSize; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) images.add(new Image(uri, pathOf(uri)));
            }
        } else if (data.getData() != null) {
            images.add(new Image(data.getData(), pathOf(data.getData())));
        }
        return images;
    }

    /** The file behind a file: Uri, or the MediaStore data column of a content: Uri (else null). */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        if (appContext == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        try (Cursor cursor = appContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) return cursor.getString(column);
            }
        } catch (RuntimeException ignored) {
            // The provider has no data column for this Uri.
        }
        return null;
    }

    public static class Builder {
        private final Fragment fragment;
        /**
         * Of these settings start reads only folderMode, multipleMode, folderTitle, photosTitle,
         * maxSize and requestCode; the colors, the other titles, the indicator and the directory
         * name are kept but ignored, whereas the library applies them to its own picker screen.
         */
        private boolean folderMode;
        private boolean multipleMode;
        private boolean showNumberIndicator = true;
        private String folderTitle;
        private String directoryName;
        private String backgroundColor;
        private String statusBarColor;
        private String toolbarColor;
        private String indicatorColor;
        private String primaryColor;
        private int maxSize = Integer.MAX_VALUE;
        private int requestCode = DEFAULT_REQUEST_CODE;
        private String doneTitle;
        private String photosTitle;
        private String albumsTitle;
        private String uploadTitle;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setFolderMode(boolean folderMode) {
            this.folderMode = folderMode;
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            this.multipleMode = multipleMode;
            return this;
        }

        public Builder setShowNumberIndicator(boolean showNumberIndicator) {
            this.showNumberIndicator = showNumberIndicator;
            return this;
        }

        public Builder setFolderTitle(String folderTitle) {
            this.folderTitle = folderTitle;
            return this;
        }

        public Builder setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setStatusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setToolbarColor(String toolbarColor) {
            this.toolbarColor = toolbarColor;
            return this;
        }

        public Builder setIndicatorColor(String indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Builder setPrimaryColor(String primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDoneTitle(String doneTitle) {
            this.doneTitle = doneTitle;
            return this;
        }

        public Builder setPhotosTitle(String photosTitle) {
            this.photosTitle = photosTitle;
            return this;
        }

        public Builder setAlbumsTitle(String albumsTitle) {
            this.albumsTitle = albumsTitle;
            return this;
        }

        public Builder setUploadTitle(String uploadTitle) {
            this.uploadTitle = uploadTitle;
            return this;
        }

        /** Opens the system image chooser, titled with the folder title in folder mode. */
        @SuppressWarnings("deprecation")
        public void start() {
            lastMaxSize = multipleMode ? maxSize : 1;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleMode && maxSize > 1);
            String title = folderMode && folderTitle != null ? folderTitle : photosTitle;
            fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode);
        }
    }
}
