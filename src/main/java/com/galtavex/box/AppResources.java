package com.galtavex.box;

/**
 * Names for the app's R values used by the custom views.
 */
public final class AppResources {

    public static final class Styleable {
        public static final int[] GiftReceiveProgressView = R.styleable.GiftReceiveProgressView;
        public static final int[] OnePicSizeImageView = R.styleable.OnePicSizeImageView;
        public static final int[] WaveCircleView = R.styleable.WaveCircleView;
        public static final int[] WaveSquareView = R.styleable.WaveSquareView;
        public static final int[] downloadPb = R.styleable.downloadPb;
    }
}
