package com.galtavex.box.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question type listed under a help topic. Its type id opens the answer list for that type.
 */
public class Question {

    @Expose
    private String name;

    @SerializedName(value = "question_type_id")
    private int questionTypeId;

    public String getName() {
        return name;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }
}
