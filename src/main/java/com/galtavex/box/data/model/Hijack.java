/*
 * Holds one int read from the force_update key. A missing key leaves 0, and callers decide what
 * each value means.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 劫持接口
 */

public class Hijack {

    @SerializedName(value = "force_update")
    private int forceUpdate;


    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
