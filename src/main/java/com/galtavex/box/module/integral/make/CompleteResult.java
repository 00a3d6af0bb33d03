/*
 * Pairs a task with its completion response, so one zipped emission carries both.
 */
package com.galtavex.box.module.integral.make;

import com.galtavex.box.data.model.integral.BoxTask;
import com.galtavex.box.data.model.integral.Complete;

public final class CompleteResult {
    public BoxTask task;
    public Complete complete;

    public CompleteResult(BoxTask task, Complete complete) {
        this.task = task;
        this.complete = complete;
    }
}
