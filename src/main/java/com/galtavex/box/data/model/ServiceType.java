package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * A customer-service channel. type is "Phone", "QQ" or "VIP"; contact is the number or QQ uin for
 * that channel.
 */
public class ServiceType {

    @Expose
    private String name;

    @Expose
    private String type;

    @Expose
    private String contact;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getContact() {
        return contact;
    }
}
