package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * The number of ratings at one star level (GameScore.stars, index 0 for one star).
 */
public class Star {

    @Expose
    private int num;

    public int getNum() {
        return num;
    }
}
