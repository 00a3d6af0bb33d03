package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * Answer to a verification-code request. id is sent back with the code the user types; code is
 * filled in only by test servers (the view models copy it into the input there).
 */
public class Sms {

    @Expose
    private int id;

    @Expose
    private String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
