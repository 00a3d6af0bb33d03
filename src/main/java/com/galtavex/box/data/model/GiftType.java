/*
 * Groups gift packages under one type. giftpackage_type_id and giftpackage_type_name map onto the
 * id and name fields, and giftpackages holds the Giftpackage entries of that type.
 */
package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftType {

    @SerializedName(value = "giftpackage_type_id")
    private int giftpackageTypeId;

    @SerializedName(value = "giftpackage_type_name")
    private String giftpackageTypeName;

    @Expose
    private List<Giftpackage> giftpackages;

    public int getGiftpackageTypeId() {
        return giftpackageTypeId;
    }

    public void setGiftpackageTypeId(int giftpackageTypeId) {
        this.giftpackageTypeId = giftpackageTypeId;
    }

    public String getGiftpackageTypeName() {
        return giftpackageTypeName;
    }

    public void setGiftpackageTypeName(String giftpackageTypeName) {
        this.giftpackageTypeName = giftpackageTypeName;
    }

    public List<Giftpackage> getGiftpackages() {
        return giftpackages;
    }

    public void setGiftpackages(List<Giftpackage> giftpackages) {
        this.giftpackages = giftpackages;
    }
}
