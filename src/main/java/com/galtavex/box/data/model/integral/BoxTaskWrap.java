package com.galtavex.box.data.model.integral;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A group of integral tasks: name is the group's title, task its tasks (null when absent).
 */
public class BoxTaskWrap {

    @Expose
    private String name;

    @Expose
    private List<BoxTask> task;

    public String getName() {
        return name;
    }

    public List<BoxTask> getTask() {
        return task;
    }
}
