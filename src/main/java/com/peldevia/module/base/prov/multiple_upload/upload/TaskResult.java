/*
 * Immutable wrapper of a finished task's result text, sent inside BroadcastData.
 */
package com.peldevia.module.base.prov.multiple_upload.upload;

import java.io.Serializable;

/**
 * Result text of a finished upload task.
 */
public class TaskResult implements Serializable {
    /**
     * May be null; toString then prints 'null' in quotes.
     */
    public final String result;

    public TaskResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "TaskResult{result='" + result + "'}";
    }
}
