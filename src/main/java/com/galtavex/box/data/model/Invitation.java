/*
 * Plain invitation data: an introduction text, a URL, and a QR code image carried as a Base64
 * string under qr_code_base64. Callers must decode that string before display. The class has no
 * logic or validation.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 邀请码
 */
public class Invitation {

    /**
     * 简介
     */
    @Expose
    private String introduce;

    /**
     * 二维码Base64
     */
    @SerializedName(value = "qr_code_base64")
    private String qrCodeBase64;


    /**
     * 链接
     */
    @Expose
    private String url;


    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getQrCodeBase64() {
        return qrCodeBase64;
    }

    public void setQrCodeBase64(String qrCodeBase64) {
        this.qrCodeBase64 = qrCodeBase64;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
