/*
 * Immutable progress snapshot for one task, passed inside BroadcastData. The one-argument
 * constructor gives the starting state: new TaskProgress(id) is 0 of 0 items at 0.
 */
package com.peldevia.module.base.prov.multiple_upload.upload;

import java.io.Serializable;

/**
 * Progress of an upload task: files in it, files finished, and percent of the current file.
 */
public class TaskProgress implements Serializable {
    public final String taskId;
    public final int totalItems;
    public final int completedItems;
    /**
     * Nothing here checks a 0–100 range, or that completedItems is at most totalItems.
     */
    public final int progress;

    public TaskProgress(String taskId) {
        this(taskId, 0, 0, 0);
    }

    public TaskProgress(String taskId, int totalItems, int completedItems, int progress) {
        this.taskId = taskId;
        this.totalItems = totalItems;
        this.completedItems = completedItems;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "TaskProgress{taskId='" + taskId + "', totalItems=" + totalItems
                + ", completedItems=" + completedItems + ", progress=" + progress + '}';
    }
}
