// Stands in for Matisse's com.zhihu.matisse.MimeType (image picker, not served): the pickable kinds.
package com.zhihu.matisse;

import java.util.EnumSet;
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

    public static boolean isImage(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("image");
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
