// Stand-in for ImagePicker's Image (com.nguyenhoanglam.imagepicker, not served by any registry):
// one picked image, by content Uri and, where the provider tells it, file path.
package com.nguyenhoanglam.imagepicker.model;

import android.net.Uri;

public class Image {
    private final Uri uri;
    private final String path;

    public Image(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
