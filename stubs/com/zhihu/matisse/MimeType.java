// Stands in for Matisse's com.zhihu.matisse.MimeType (image picker, not served): the pickable kinds.
package com.zhihu.matisse;

import android.webkit.MimeTypeMap;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * True for an image MIME type ("image/png") or for a file path whose extension names an
     * image ("/cache/a.jpg"): the callers pass the picked paths.
     */
    public static boolean isImage(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        if (mimeType.startsWith("image")) {
            return true;
        }
        int dot = mimeType.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(mimeType.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null && type.startsWith("image");
    }

    /**
     * The system picker's type filter for a set: image/* when all are images.
     */
    static String intentType(Set<MimeType> mimeTypes) {
        if (mimeTypes != null && mimeTypes.size() == 1) {
            return mimeTypes.iterator().next().mimeTypeName;
        }
        return "image/*";
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
