/*
 * Groups start-up data that Gson decodes: an ad, the URL prefixes, a list of size filters, an
 * integral-use-role string and the user info, each under the key in its @SerializedName. Any key
 * missing from the JSON leaves its field null. The user has a getter but no setter, so only
 * deserialisation fills it.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Start {
    @SerializedName("ad")
    private Ad ad;
    /**
     * The key is url_prefix, while the field and accessors are spelled urlPreFix; JSON mapping
     * depends only on the annotation.
     */
    @SerializedName("url_prefix")
    private UrlPrefix urlPreFix;
    @SerializedName("size")
    private List<SizeFilter> size;
    @SerializedName("integral_use_role")
    private String integralUseRole;
    @SerializedName("user")
    private UserInfo user;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public UrlPrefix getUrlPreFix() {
        return urlPreFix;
    }

    public void setUrlPreFix(UrlPrefix urlPreFix) {
        this.urlPreFix = urlPreFix;
    }

    public List<SizeFilter> getSize() {
        return size;
    }

    public void setSize(List<SizeFilter> size) {
        this.size = size;
    }

    public String getIntegralUseRole() {
        return integralUseRole;
    }

    public void setIntegralUseRole(String integralUseRole) {
        this.integralUseRole = integralUseRole;
    }

    public UserInfo getUser() {
        return user;
    }
}
