/*
 * Collects the fields of an order submission as Gson-mapped properties that can also travel
 * through a Parcel: prices, pay and recharge types, role id, subject, cp order and notify values,
 * coupon id and start. writeToParcel and the protected Parcel constructor handle all eleven fields
 * in declaration order, and toString prints all of them. Setters store values exactly as given.
 */
package com.galtavex.box.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderSubmit implements Parcelable {

    /**
     * Both prices are longs, so Gson fails to parse a fractional JSON number such as 9.9 for these
     * keys, and an absent key leaves 0.
     */
    @SerializedName("original_price")
    private long original_price;
    @SerializedName("payable_price")
    private long payable_price;
    @SerializedName("pay_type")
    private String pay_type;
    @SerializedName("recharge_type")
    private String recharge_type;
    @SerializedName("sdk_game_role_id")
    private String sdk_game_role_id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("cp_order_no")
    private String cp_order_no;
    @SerializedName("cp_notify_info")
    private String cp_notify_info;
    @SerializedName("cp_notify_url")
    private String cp_notify_url;
    /**
     * A long that defaults to 0 when the JSON omits it, so at this level a 0 cannot be told apart
     * from an absent coupon.
     */
    @SerializedName("coupon_id")
    private long coupon_id;
    /**
     * An int mapped from the start key; it is the last value parceled, after coupon_id.
     */
    @SerializedName("start")
    private int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public long getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(long original_price) {
        this.original_price = original_price;
    }

    public long getPayable_price() {
        return payable_price;
    }

    public void setPayable_price(long payable_price) {
        this.payable_price = payable_price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }

    public String   getSdk_game_role_id() {
        return sdk_game_role_id;
    }

    public void setSdk_game_role_id(String sdk_game_role_id) {
        this.sdk_game_role_id = sdk_game_role_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCp_order_no() {
        return cp_order_no;
    }

    public void setCp_order_no(String cp_order_no) {
        this.cp_order_no = cp_order_no;
    }

    public String getCp_notify_info() {
        return cp_notify_info;
    }

    public void setCp_notify_info(String cp_notify_info) {
        this.cp_notify_info = cp_notify_info;
    }

    public String getCp_notify_url() {
        return cp_notify_url;
    }

    public void setCp_notify_url(String cp_notify_url) {
        this.cp_notify_url = cp_notify_url;
    }

    public long getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public OrderSubmit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs lead, then seven strings, then coupon_id as a long and start as an int. The
        // constructor below reads in exactly this pattern, so a new field must be added to both
        // methods at matching positions. Swapping coupon_id and start in only one of them would
        // make each read take bytes from the other value.
        dest.writeLong(this.original_price);
        dest.writeLong(this.payable_price);
        dest.writeString(this.pay_type);
        dest.writeString(this.recharge_type);
        dest.writeString(this.sdk_game_role_id);
        dest.writeString(this.subject);
        dest.writeString(this.cp_order_no);
        dest.writeString(this.cp_notify_info);
        dest.writeString(this.cp_notify_url);
        dest.writeLong(this.coupon_id);
        dest.writeInt(this.start);
    }

    /**
     * Strings written as null with writeString come back as null from readString, so unset text
     * fields survive a round trip unchanged.
     */
    protected OrderSubmit(Parcel in) {
        this.original_price = in.readLong();
        this.payable_price = in.readLong();
        this.pay_type = in.readString();
        this.recharge_type = in.readString();
        this.sdk_game_role_id = in.readString();
        this.subject = in.readString();
        this.cp_order_no = in.readString();
        this.cp_notify_info = in.readString();
        this.cp_notify_url = in.readString();
        this.coupon_id = in.readLong();
        this.start = in.readInt();
    }

    /**
     * Lets Android rebuild OrderSubmit instances from a Parcel; newArray serves typed arrays.
     */
    public static final Creator<OrderSubmit> CREATOR = new Creator<OrderSubmit>() {
        @Override
        public OrderSubmit createFromParcel(Parcel source) {
            return new OrderSubmit(source);
        }

        @Override
        public OrderSubmit[] newArray(int size) {
            return new OrderSubmit[size];
        }
    };

    @Override
    public String toString() {
        // Lists every parceled field; string values are wrapped in single quotes, so a null one
        // prints as 'null'.
        return "OrderSubmit{" +
                "original_price=" + original_price +
                ", payable_price=" + payable_price +
                ", pay_type='" + pay_type + '\'' +
                ", recharge_type='" + recharge_type + '\'' +
                ", sdk_game_role_id='" + sdk_game_role_id + '\'' +
                ", subject='" + subject + '\'' +
                ", cp_order_no='" + cp_order_no + '\'' +
                ", cp_notify_info='" + cp_notify_info + '\'' +
                ", cp_notify_url='" + cp_notify_url + '\'' +
                ", coupon_id=" + coupon_id +
                ", start=" + start +
                '}';
    }
}
