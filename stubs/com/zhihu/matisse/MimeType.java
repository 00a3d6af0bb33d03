// Stands in for Matisse's MimeType (com.zhihu.matisse.MimeType; not served): the kinds of file a pick may return.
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
     * image ("/cache/a.jpg").
     */
    public static boolean isImage(String mimeTypeOrPath) {
        if (mimeTypeOrPath == null) {
            return false;
        }
        if (mimeTypeOrPath.startsWith("image")) {
            return true;
        }
        int dot = mimeTypeOrPath.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(mimeTypeOrPath.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null && type.startsWith("image");
    }

    /**
     * The MIME type to ask the system picker for: "image/*" when all are images.
     */
    static String typeOf(Set<MimeType> mimeTypes) {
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
