/*
 * The base for one upload job over a list of files. It holds the parameters and the service,
 * counts completed items, and turns each lifecycle event into a BroadcastData sent through
 * LocalBroadcastManager with the service as context. Subclasses implement run and the on* hooks,
 * calling the protected notify, counter and database helpers. attachService must come before any
 * of them, since both broadcasting and the UploadDao lookup use the service. Cancellation is a
 * flag that cancel sets under this object's monitor and that subclasses poll.
 */
package com.peldevia.module.base.prov.multiple_upload.upload;

import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldevia.module.base.prov.multiple_upload.db.UploadDao;
import com.peldevia.module.base.prov.multiple_upload.db.UploadDatabase;
import com.peldevia.module.base.prov.multiple_upload.db.UploadTaskParams;

import java.util.Map;

public abstract class UploadTask implements Runnable {

    /**
     * Set by attachService; null until then.
     */
    protected UpLoadService service;

    // 任务参数
    protected UploadTaskParams params;

    // 任务总数
    private int totalItems;
    // 已完成的任务数
    private int completedItems;
    // 任务是否被取消
    public boolean cancelled;

    public void cancel() {
        synchronized (this) {
            cancelled = true;
            Log.d("UploadTask", "cancelUpload() called");
        }
    }

    protected abstract void onProgress(int progress);

    protected abstract void onCompleted(String backup);

    protected abstract void onCompletedWithMap(Map<String, String> results);

    protected abstract void onItemUploaded(String filePath, String result, boolean dbUpdated);

    protected abstract void onFailed(Throwable throwable, String filePath);

    protected UploadTask(UploadTaskParams taskParams) {
        // A null updateFiles list throws NullPointerException here.
        this.totalItems = taskParams.updateFiles.size();
        this.params = taskParams;
    }

    public final void attachService(UpLoadService upLoadService) {
        this.service = upLoadService;
    }

    /**
     * start
     */
    protected final void notifyStart() {
        BroadcastData broadcastData = new BroadcastData();
        broadcastData.setStatus(BroadcastData.Status.START).setProgress(new TaskProgress(params.uploadTaskInfo.taskId));
        sendBroadcast2(broadcastData);
    }

    /**
     * cancelled
     */
    protected final void notifyCancelled() {
        BroadcastData broadcastData = new BroadcastData();
        broadcastData.setStatus(BroadcastData.Status.CANCELLED).setProgress(new TaskProgress(params.uploadTaskInfo.taskId));
        sendBroadcast2(broadcastData);
    }

    /**
     * item completed
     */
    protected final void notifyItemCompleted() {
        // Item events report progress 100 with the current counts; for example, after the second
        // of five files this gives total 5, completed 2, progress 100, so the counter must be
        // incremented before this call.
        TaskProgress taskProgress = new TaskProgress(params.uploadTaskInfo.taskId, totalItems, completedItems, 100);
        BroadcastData broadcastData = new BroadcastData();
        broadcastData.setStatus(BroadcastData.Status.COMPLETED_ITEM).setProgress(taskProgress);
        sendBroadcast2(broadcastData);
    }

    /**
     * completed
     */
    protected final void notifyCompleted(String backupData) {
        BroadcastData broadcastData = new BroadcastData();
        // The start, cancel and completion events carry a TaskProgress built from the task id
        // alone, without counts.
        broadcastData.setStatus(BroadcastData.Status.COMPLETED).setProgress(new TaskProgress(params.uploadTaskInfo.taskId)).setResult(new TaskResult(backupData));
        sendBroadcast2(broadcastData);
    }

    protected final void notifyCompletedWithMap(Map<String, String> map) {
        BroadcastData broadcastData = new BroadcastData();
        broadcastData.setStatus(BroadcastData.Status.COMPLETED).setProgress(new TaskProgress(params.uploadTaskInfo.taskId)).setResultMap(map);
        sendBroadcast2(broadcastData);
    }

    /**
     * progress
     */
    protected final void notifyProgress(int progress) {
        BroadcastData broadcastData = new BroadcastData();
        // progress is the current file's percentage paired with the items done so far; with 3
        // files, one done and the second at 40, this gives total 3, completed 1, progress 40.
        TaskProgress taskProgress = new TaskProgress(params.uploadTaskInfo.taskId, totalItems, completedItems, progress);
        broadcastData.setStatus(BroadcastData.Status.IN_PROGRESS).setProgress(taskProgress);
        sendBroadcast2(broadcastData);
    }

    /**
     * error
     */
    protected final void notifyError(Throwable throwable) {
        BroadcastData broadcastData = new BroadcastData();
        // No TaskProgress is set on the error event, only the throwable.
        broadcastData.setStatus(BroadcastData.Status.ERROR).setError(throwable);
        sendBroadcast2(broadcastData);
    }


    private void sendBroadcast2(BroadcastData broadcastData){
        // Delivered only inside the app process, using the attached service as the Context.
        LocalBroadcastManager.getInstance(service).sendBroadcast(broadcastData.toIntent());
    }


    protected final void incrementCompletedItems() {
        // Not synchronized itself; QiniuUploadTask calls it from its synchronized onItemUploaded.
        this.completedItems ++;
    }


    /**
     * delete task from db
     */
    protected final void deleteTaskRecord(String taskId) {
        Log.d("UploadTask", "dbDeleteTaskId() called with: taskId = [" + taskId + "]");
        // Removes the row that saveTaskParams stored; QiniuUploadTask calls this only on
        // successful completion.
        getUploadDao().deleteTask(taskId);
    }

    /**
     * save task parameters to db
     */
    protected final void saveTaskParams(UploadTaskParams taskParams) {
        Log.d("UploadTask", "dbSaveTaskParams() called with: uploadTaskParams = [" + taskParams + "]");
        getUploadDao().insertTask(taskParams);
    }


    /**
     * update file upload result to db
     */
    protected final void updateUploadFile(String filePath, String result, String taskId, int status) {
        Log.d("UploadTask", "dbUpdateUploadFile() called with: path = [" + filePath + "], result = [" + result + "], taskId = [" + taskId + "], ordinal = [" + status + "]");
        // status is an ordinal of BroadcastData.Status, so reordering that enum changes the
        // meaning of stored rows.
        getUploadDao().updateFileStatus(taskId, filePath, status, result);
    }


    /**
     * 获取UploadDao
     *
     * @return UploadDao
     */
    protected final UploadDao getUploadDao() {
        // Looks up the database through the attached service on every call.
        return UploadDatabase.getInstance(service).getUploadDao();
    }

}
