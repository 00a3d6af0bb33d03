package com.galtavex.box.data.model.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of getPayMethod: the pay methods of a group, and the pay plug-in that native methods
 * need.
 */
public class PayMethodWrap {
    @SerializedName("pay_method")
    private List<PayMethod> payMethod;
    @SerializedName("pay_plugin_info")
    private PayPluginInfo payPluginInfo;

    public List<PayMethod> getPayMethod() {
        return payMethod;
    }

    public PayPluginInfo getPayPluginInfo() {
        return payPluginInfo;
    }
}
