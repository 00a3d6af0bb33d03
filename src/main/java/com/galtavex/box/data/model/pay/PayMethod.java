package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * One pay method offered on the recharge page. type is e.g. "KWAlipayNative",
 * "PayCenterAlipayNative", "PayCenterWechatNative" or "KWCoin"; icon is an image URL that may be
 * empty. select marks the chosen method and is not from the server.
 */
public class PayMethod {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;

    private transient boolean select;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
