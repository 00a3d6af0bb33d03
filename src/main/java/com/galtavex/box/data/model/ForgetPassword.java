package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * Answer to a password reset. name is the account name the new password belongs to; it may be
 * empty.
 */
public class ForgetPassword {

    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
