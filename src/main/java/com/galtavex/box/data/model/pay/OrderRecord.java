package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One paid or unpaid order in the pay history (read as OrderRecordWrap). payablePrice is in cents;
 * createTime in milliseconds; payStatus is "Create", "Paid", "Fail" or "Timeout".
 */
public class OrderRecord {
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("subject")
    private String subject;
    @SerializedName("payable_price")
    private long payablePrice;
    @SerializedName("pay_status")
    private String payStatus;
    @SerializedName("create_time")
    private long createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getSubject() {
        return subject;
    }

    public long getPayablePrice() {
        return payablePrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "OrderRecord{" +
                "orderNo='" + orderNo + '\'' +
                ", subject='" + subject + '\'' +
                ", payablePrice=" + payablePrice +
                ", payStatus='" + payStatus + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
