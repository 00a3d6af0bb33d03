package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A help topic on the customer-service page, with its question types. question is null when the
 * key is absent.
 */
public class Help {

    @Expose
    private String name;

    @Expose
    private String icon;

    @Expose
    private List<Question> question;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<Question> getQuestion() {
        return question;
    }
}
