/*
 * Holds a payment order decoded by Gson from JSON keys such as pay_type and order_no, and lets it
 * pass between Android components as a Parcelable. Per-channel payloads arrive either as plain
 * strings or as the nested WePayOrder and PlugParams objects. writeToParcel and the Parcel
 * constructor must stay in step: eight fields are written and read back in the same sequence. The
 * two nested objects go through writeParcelable and readParcelable, which rely on each type's own
 * CREATOR. body has no SerializedName, so Gson fills it from a JSON key named body, and it is not
 * part of the parcel.
 */
package com.galtavex.box.data.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Order implements Parcelable {
    @SerializedName("pay_type")
    private String pay_type;
    @SerializedName("order_no")
    private String order_no;
    @SerializedName("alipay_order")
    private String alipay_order;
    /**
     * Typed as Object, so Gson builds whatever shape the JSON holds here, such as a map for a JSON
     * object. It is never written to the Parcel, so an Order rebuilt through CREATOR has body
     * null.
     */
    private Object body;
    @SerializedName("wechat_order")
    private WePayOrder wechat_order;
    @SerializedName("plugin")
    private PlugParams plugin;
    @SerializedName("pay_status")
    private String pay_status;
    @SerializedName("yijie_order")
    private String yijie_order;
    @SerializedName("huifubao_order")
    private String huifubao_order;

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public String getYijie_order() {
        return yijie_order;
    }

    public void setYijie_order(String yijie_order) {
        this.yijie_order = yijie_order;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAlipay_order() {
        return alipay_order;
    }

    public void setAlipay_order(String alipay_order) {
        this.alipay_order = alipay_order;
    }

    public WePayOrder getWechat_order() {
        return wechat_order;
    }

    public PlugParams getPlugin() {
        return plugin;
    }

    public void setPlugin(PlugParams plugin) {
        this.plugin = plugin;
    }

    public void setWechat_order(WePayOrder wechat_order) {
        this.wechat_order = wechat_order;
    }

    public String getHuifubao_order() {
        return huifubao_order;
    }

    public void setHuifubao_order(String huifubao_order) {
        this.huifubao_order = huifubao_order;
    }

    public Order() {
    }

    /**
     * Payload for the wechat_order key, with appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign fields, parceled on its own so that Order can embed it.
     */
    public static class WePayOrder implements Parcelable {
        @SerializedName("appid")
        private String appid;
        @SerializedName("partnerid")
        private String partnerid;
        /**
         * Read as a long; if the key is missing, Gson leaves it at 0.
         */
        @SerializedName("timestamp")
        private long timestamp;
        @SerializedName("prepayid")
        private String prepayid;
        @SerializedName("noncestr")
        private String noncestr;
        @SerializedName("sign")
        private String sign;
        /**
         * The JSON key is package, a Java keyword, so the field is named packageX and the
         * annotation maps the two.
         */
        @SerializedName("package")
        private String packageX;

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appid);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.packageX);
            dest.writeString(this.noncestr);
            dest.writeLong(this.timestamp);
            dest.writeString(this.sign);
        }

        public WePayOrder() {
        }

        /**
         * Parcel reads are positional, so a type or order mismatch against writeToParcel shifts
         * every later value.
         */
        protected WePayOrder(Parcel in) {
            this.appid = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.packageX = in.readString();
            this.noncestr = in.readString();
            this.timestamp = in.readLong();
            this.sign = in.readString();
        }

        /**
         * Required by the Parcelable contract; readParcelable in Order's constructor uses it to
         * rebuild the nested object.
         */
        public static final Parcelable.Creator<WePayOrder> CREATOR = new Parcelable.Creator<WePayOrder>() {
            @Override
            public WePayOrder createFromParcel(Parcel source) {
                return new WePayOrder(source);
            }

            @Override
            public WePayOrder[] newArray(int size) {
                return new WePayOrder[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first, then the two nested objects via writeParcelable. That call records the
        // concrete class name along with the contents and writes a null marker for a null value,
        // so an Order without a WeChat or plugin payload still round-trips.
        dest.writeString(this.pay_type);
        dest.writeString(this.order_no);
        dest.writeString(this.alipay_order);
        dest.writeParcelable(this.wechat_order, flags);
        dest.writeParcelable(plugin, flags);
        dest.writeString(this.pay_status);
        dest.writeString(this.yijie_order);
        dest.writeString(this.huifubao_order);
    }

    protected Order(Parcel in) {
        this.pay_type = in.readString();
        this.order_no = in.readString();
        this.alipay_order = in.readString();
        // Passing WePayOrder's class loader lets readParcelable resolve the class name that
        // writeParcelable stored. The order of reads here must mirror writeToParcel.
        this.wechat_order = in.readParcelable(WePayOrder.class.getClassLoader());
        this.plugin = in.readParcelable(PlugParams.class.getClassLoader());
        this.pay_status = in.readString();
        this.yijie_order = in.readString();
        this.huifubao_order = in.readString();
    }

    /**
     * Lets Android rebuild Orders from a Parcel; newArray serves typed arrays.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
