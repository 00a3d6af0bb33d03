/*
 * Carries an upload task's status, progress, result, result map and error through an Intent. The
 * fluent setters build the message, toIntent puts the whole object under EXTRA_DATA with the
 * service's broadcast action, and fromIntent casts it back. A new instance starts as IDLE with
 * every other field null.
 */
package com.peldevia.module.base.prov.multiple_upload.upload;

import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * One state change of an upload task, sent as a local broadcast with the action
 * UpLoadService.getBroadcastAction(). Receivers read it back with fromIntent.
 */
public class BroadcastData implements Serializable {
    public static final String EXTRA_DATA = "upload_broadcast_data";

    /**
     * Stored by ordinal in the upload database: new values go at the end only.
     */
    public enum Status {
        IDLE,
        START,
        IN_PROGRESS,
        COMPLETED_ITEM,
        COMPLETED,
        CANCELLED,
        ERROR
    }

    /**
     * Stays IDLE until setStatus is called; the other fields stay null unless they are set.
     */
    private Status status = Status.IDLE;
    private TaskProgress progress;
    private TaskResult result;
    private Map<String, String> resultMap;
    private Throwable error;

    /**
     * Setters return this so a message can be built in one chain, e.g. new
     * BroadcastData().setStatus(Status.ERROR).setError(e).toIntent().
     */
    public BroadcastData setStatus(Status status) {
        this.status = status;
        return this;
    }

    public BroadcastData setProgress(TaskProgress progress) {
        this.progress = progress;
        return this;
    }

    public BroadcastData setResult(TaskResult result) {
        this.result = result;
        return this;
    }

    public BroadcastData setResultMap(Map<String, String> resultMap) {
        this.resultMap = resultMap;
        return this;
    }

    public BroadcastData setError(Throwable error) {
        this.error = error;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public TaskProgress getProgress() {
        return progress;
    }

    public TaskResult getResult() {
        return result;
    }

    public Map<String, String> getResultMap() {
        return resultMap;
    }

    public Throwable getError() {
        return error;
    }

    public Intent toIntent() {
        Intent intent = new Intent(UpLoadService.getBroadcastAction());
        intent.putExtra(EXTRA_DATA, this);
        return intent;
    }

    /**
     * Returns null when the intent has no EXTRA_DATA; a different type under that key makes the
     * cast throw ClassCastException.
     */
    public static BroadcastData fromIntent(Intent intent) {
        return (BroadcastData) intent.getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public String toString() {
        return "BroadcastData{status=" + status + ", progress=" + progress + ", result=" + result
                + ", resultMap=" + resultMap + ", error=" + error + '}';
    }
}
