package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * A tab of the gift centre. id selects the gift list of the tab, name is its title.
 */
public class GiftCategory {

    @Expose
    private int id;

    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
