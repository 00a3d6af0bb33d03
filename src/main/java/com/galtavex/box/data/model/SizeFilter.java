package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * A game-size range in the size row of the filter2 page; its id goes to getGameList as size_id.
 * The "全部" entry has only a name.
 */
public class SizeFilter {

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

    public void setName(String name) {
        this.name = name;
    }
}
