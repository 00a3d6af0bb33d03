/*
 * Holds the two numbers of a rate, kwcoin and rmb, as doubles decoded by Gson; the accessors drop
 * the m prefix of the fields.
 */
package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class RmbKwCoinRate {
    @SerializedName("kwcoin")
    private double mKwcoin;
    @SerializedName("rmb")
    private double mRmb;

    public double getKwcoin() {
        return mKwcoin;
    }

    public void setKwcoin(double kwcoin) {
        mKwcoin = kwcoin;
    }

    public double getRmb() {
        return mRmb;
    }

    public void setRmb(double rmb) {
        mRmb = rmb;
    }
}
