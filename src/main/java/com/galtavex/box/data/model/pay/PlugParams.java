/*
 * Holds the payload that Order exposes under its plugin key: client order number, price, pay type,
 * subject, notify URL and transfer app key. Order parcels it with writeParcelable, which calls
 * this class's writeToParcel, and later rebuilds it through CREATOR. All six fields travel in
 * declaration order.
 */
package com.galtavex.box.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlugParams implements Parcelable {

    @SerializedName("client_order_no")
    private String client_order_no;
    /**
     * A long, so it holds only integral values, and an absent key leaves 0.
     */
    @SerializedName("price")
    private long price;
    @SerializedName("pay_type")
    private String pay_type;
    @SerializedName("subject")
    private String subject;
    @SerializedName("notify_url")
    private String notify_url;
    @SerializedName("transfer_app_key")
    private String transfer_app_key;

    public String getTransfer_app_key() {
        return transfer_app_key;
    }

    public void setTransfer_app_key(String transfer_app_key) {
        this.transfer_app_key = transfer_app_key;
    }

    public String getClient_order_no() {
        return client_order_no;
    }

    public void setClient_order_no(String client_order_no) {
        this.client_order_no = client_order_no;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public PlugParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Price is the only non-string and sits second. The Parcel constructor must read
        // readString, then readLong, then four readString calls in this order, and any new field
        // must be added to both methods at the same position.
        dest.writeString(this.client_order_no);
        dest.writeLong(this.price);
        dest.writeString(this.pay_type);
        dest.writeString(this.subject);
        dest.writeString(this.notify_url);
        dest.writeString(this.transfer_app_key);
    }

    protected PlugParams(Parcel in) {
        this.client_order_no = in.readString();
        this.price = in.readLong();
        this.pay_type = in.readString();
        this.subject = in.readString();
        this.notify_url = in.readString();
        this.transfer_app_key = in.readString();
    }

    /**
     * Order's Parcel constructor reaches this through readParcelable, using PlugParams' class
     * loader.
     */
    public static final Parcelable.Creator<PlugParams> CREATOR = new Parcelable.Creator<PlugParams>() {
        @Override
        public PlugParams createFromParcel(Parcel source) {
            return new PlugParams(source);
        }

        @Override
        public PlugParams[] newArray(int size) {
            return new PlugParams[size];
        }
    };
}
