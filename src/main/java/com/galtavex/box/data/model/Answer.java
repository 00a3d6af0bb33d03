package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;

/**
 * One question and its answer in the customer-service answer list.
 */
public class Answer {

    @Expose
    private String name;

    @Expose
    private String answer;

    public String getName() {
        return name;
    }

    public String getAnswer() {
        return answer;
    }
}
