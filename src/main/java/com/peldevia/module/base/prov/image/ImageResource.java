/*
 * Holds the settings for one image load: the source, source and view sizes, blur, corner radius,
 * fade length, scale mode and placeholders. It can be passed through a Parcel. Instances come from
 * the Builder, the no-arg constructor or a Parcel, and ImageLoader reads them through the getters.
 * writeToParcel and the Parcel constructor must keep the same field order, or every field after a
 * mismatch is read wrongly.
 */
package com.peldevia.module.base.prov.image;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.peldevia.common.base.AppConfig;
import com.peldevia.module.base.BaseResources;

/**
 * 封装图片资源
 */
public final class ImageResource implements Parcelable {

    private Object resource;
    private int width;
    private int height;
    /**
     * The -3 default is not positive, so ImageLoader leaves the view's size alone for instances
     * made with the no-arg constructor.
     */
    private int viewWidth = -3;
    private int viewHeight = -3;
    private boolean blur;
    private int blurValue;
    private int roundValue;
    /**
     * Fade length in milliseconds. ImageLoader fades only when this is positive and the override
     * width is above 200.
     */
    private int crossAnimate = 300;
    private int model;
    /**
     * Only copied, written to the Parcel and printed in this class.
     */
    private String attachmentId;
    /**
     * AppConfig is read for each new instance: its placeholder is used if positive, and the
     * built-in loading drawable otherwise. errorRes follows the same rule.
     */
    private int holderRes = AppConfig.getInstance().getPlaceholderRes() > 0 ? AppConfig.getInstance().getPlaceholderRes() : BaseResources.Drawables.ic_loading_image;
    private int errorRes = AppConfig.getInstance().getPlaceholderRes() > 0 ? AppConfig.getInstance().getPlaceholderRes() : BaseResources.Drawables.ic_loading_image;
    /**
     * Color.TRANSPARENT is 0, so this matches the Builder's default of 0.
     */
    private int holderColor = Color.TRANSPARENT;
    private int crop;
    private long frame;
    private boolean asGif;

    public int getCrossAnimate() {
        return crossAnimate;
    }

    public int getRoundValue() {
        return roundValue;
    }

    public Object getResource() {
        return resource;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public boolean isBlur() {
        return blur;
    }

    public int getModel() {
        return model;
    }

    public int getHolderRes() {
        return holderRes;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public int getBlurValue() {
        return blurValue;
    }

    public boolean isAsGif() {
        return asGif;
    }

    /**
     * Setters exist only for the resource and the round value. Every other field of a built
     * instance keeps these defaults: sizes 0, no blur, model 0 and the configured placeholders.
     */
    public static final class Builder {
        private Object resource;
        private int width;
        private int height;
        private int viewWidth;
        private int viewHeight;
        private boolean blur;
        private int blurValue;
        private int roundValue;
        /**
         * -1 means "not set", so build() keeps ImageResource's default of 300.
         */
        private int crossAnimate = -1;
        private int model;
        private String attachmentId;
        private int holderRes = AppConfig.getInstance().getPlaceholderRes() > 0 ? AppConfig.getInstance().getPlaceholderRes() : BaseResources.Drawables.ic_loading_image;
        private int errorRes = AppConfig.getInstance().getPlaceholderRes() > 0 ? AppConfig.getInstance().getPlaceholderRes() : BaseResources.Drawables.ic_loading_image;
        private int holderColor;
        private int crop;
        private long frame;
        private boolean asGif;

        public Builder() {
        }

        /**
         * 支持String, int(res图片)
         *
         * @param resource String
         * @return Builder
         */
        public Builder setResource(Object resource) {
            this.resource = resource;
            if (resource instanceof String) {
                String tmp = (String) resource;
                if (tmp.startsWith("http")) {
                    if (tmp.endsWith("gif")) {
                        this.asGif = true;
                    }
                }
            }
            return this;
        }

        public Builder setRoundValue(final int roundValue) {
            this.roundValue = roundValue;
            return this;
        }

        public ImageResource build() {
            // All fields are copied except crossAnimate, which is only copied when non-negative.
            return new ImageResource(this);
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "resource=" + resource +
                    ", w=" + width +
                    ", h=" + height +
                    ", vW=" + viewWidth +
                    ", vH=" + viewHeight +
                    ", blur=" + blur +
                    ", blurValue=" + blurValue +
                    ", roundValue=" + roundValue +
                    ", crossAnimate=" + crossAnimate +
                    ", model=" + model +
                    ", attachmentId='" + attachmentId + '\'' +
                    ", holderRes=" + holderRes +
                    ", errorRes=" + errorRes +
                    ", holderColor=" + holderColor +
                    ", crop=" + crop +
                    ", frame=" + frame +
                    ", asGif=" + asGif +
                    '}';
        }
    }

    /**
     * Field initializers apply here: resource is null, so ImageLoader shows its placeholder, and
     * the view sizes stay at -3.
     */
    public ImageResource() {
    }

    private ImageResource(Builder builder) {
        resource = builder.resource;
        width = builder.width;
        height = builder.height;
        viewWidth = builder.viewWidth;
        viewHeight = builder.viewHeight;
        blur = builder.blur;
        blurValue = builder.blurValue;
        roundValue = builder.roundValue;

        // 0 is copied as well, and it turns the fade off in ImageLoader, because that needs a
        // positive value.
        if (builder.crossAnimate >= 0) crossAnimate = builder.crossAnimate;

        model = builder.model;
        attachmentId = builder.attachmentId;
        holderRes = builder.holderRes;
        errorRes = builder.errorRes;
        holderColor = builder.holderColor;
        crop = builder.crop;
        frame = builder.frame;
        asGif = builder.asGif;
    }

    @Override
    public String toString() {
        return "ImageResource{" +
                "resource=" + resource +
                ", w=" + width +
                ", h=" + height +
                ", vW=" + viewWidth +
                ", vH=" + viewHeight +
                ", blur=" + blur +
                ", blurValue=" + blurValue +
                ", roundValue=" + roundValue +
                ", crossAnimate=" + crossAnimate +
                ", model=" + model +
                ", attachmentId='" + attachmentId + '\'' +
                ", holderRes=" + holderRes +
                ", errorRes=" + errorRes +
                ", holderColor=" + holderColor +
                ", crop=" + crop +
                ", frame=" + frame +
                ", asGif=" + asGif +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * The write order here must match ImageResource(Parcel) field by field. The leading flag is 1
     * for a String resource, 2 for an Integer and 0 otherwise, and only String or Integer values are written after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any other resource type writes only flag 0 and comes back as null, which ImageLoader
        // treats as missing.
        dest.writeInt(resource instanceof String ? 1 : resource instanceof Integer ? 2 : 0);//1表示是url

        if (resource instanceof String) {
            dest.writeString((String) resource);
        } else if (resource instanceof Integer) {
            dest.writeInt((Integer) resource);
        }

        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(viewWidth);
        dest.writeInt(viewHeight);

        // Booleans are stored as one byte each, 1 or 0, and read back as "non-zero means true".
        dest.writeByte(blur ? (byte) 1 : (byte) 0);
        dest.writeInt(blurValue);
        dest.writeInt(roundValue);
        dest.writeInt(crossAnimate);
        dest.writeInt(model);
        // Parcel.writeString accepts null, so a missing attachmentId survives the round trip as
        // null.
        dest.writeString(attachmentId);
        dest.writeInt(holderRes);
        dest.writeInt(errorRes);
        dest.writeInt(holderColor);
        dest.writeInt(crop);
        dest.writeLong(frame);
        dest.writeByte(asGif ? (byte) 1 : (byte) 0);
    }

    protected ImageResource(Parcel in) {
        // Flag 0, or any unknown flag, leaves resource null and reads nothing extra before width.
        int flag = in.readInt();
        if (flag == 1) {
            resource = in.readString();
        } else if (flag == 2) {
            resource = in.readInt();
        }

        width = in.readInt();
        height = in.readInt();
        viewWidth = in.readInt();
        viewHeight = in.readInt();

        blur = in.readByte() != 0;
        blurValue = in.readInt();
        roundValue = in.readInt();
        // The value is taken as written, with no -1 check, because it already went through build()
        // or the field default.
        crossAnimate = in.readInt();
        model = in.readInt();
        attachmentId = in.readString();
        holderRes = in.readInt();
        errorRes = in.readInt();
        holderColor = in.readInt();
        crop = in.readInt();
        frame = in.readLong();
        asGif = in.readByte() != 0;
    }

    /**
     * Parcelable needs this to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<ImageResource> CREATOR = new Creator<ImageResource>() {
        @Override
        public ImageResource createFromParcel(Parcel in) {
            return new ImageResource(in);
        }

        @Override
        public ImageResource[] newArray(int size) {
            return new ImageResource[size];
        }
    };
}
