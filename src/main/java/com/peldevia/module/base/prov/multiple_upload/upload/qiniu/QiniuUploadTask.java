/*
 * Uploads a task's files to Qiniu one at a time on an executor thread, reporting progress,
 * per-file results and the outcome through the base class broadcasts and database helpers. run
 * first saves the task if the database has no record for its id. It replays files already marked
 * COMPLETED_ITEM from their stored result. For each remaining file it fetches a key and token,
 * uploads with a progress and cancel hook, and blocks for the result. If the loop ends
 * uncancelled, it either requests the server callback or reports the path-to-result map, then
 * removes the task from the service and the database.
 */
package com.peldevia.module.base.prov.multiple_upload.upload.qiniu;

import android.util.Log;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadOptions;
import com.peldevia.module.base.prov.multiple_upload.db.UploadFileInfo;
import com.peldevia.module.base.prov.multiple_upload.db.UploadTaskParams;
import com.peldevia.module.base.prov.multiple_upload.upload.BroadcastData;
import com.peldevia.module.base.prov.multiple_upload.upload.UpLoadService;
import com.peldevia.module.base.prov.multiple_upload.upload.UploadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 七牛任务
 */
public final class QiniuUploadTask extends UploadTask {

    /**
     * Maps each file path to its upload response text, filled in file order by onItemUploaded and
     * reported when there are no pending params.
     */
    private Map<String, String> uploadResults = new HashMap<>();

    public QiniuUploadTask(UploadTaskParams uploadTaskParams) {
        super(uploadTaskParams);
    }

    @Override
    protected final synchronized void onProgress(int progress) {
        // Called from the Qiniu progress callback with the upload fraction scaled to 0–100.
        notifyProgress(progress);
    }

    /**
     * Drops the task from both the service's running map and the database; only the two completion
     * hooks call this.
     */
    private void deleteTask2() {
        String taskId = params.uploadTaskInfo.taskId;
        service.removeTask(taskId);
        deleteTaskRecord(taskId);
        Log.d("QiniuUploadTask", "deleteTask()-->" + taskId);
    }

    @Override
    protected final synchronized void onCompleted(String result) {
        deleteTask2();
        notifyCompleted(result);
    }

    @Override
    protected final synchronized void onCompletedWithMap(Map<String, String> map) {
        deleteTask2();
        notifyCompletedWithMap(map);
    }

    @Override
    protected final synchronized void onFailed(Throwable throwable, String filePath) {
        // A per-file failure resets that file's row to IN_PROGRESS with a null result, while a
        // null path leaves the rows unchanged; in both cases the task record stays in the
        // database.
        if (null != filePath) {
            updateUploadFile(filePath, null, params.uploadTaskInfo.taskId, BroadcastData.Status.IN_PROGRESS.ordinal());
        }
        notifyError(throwable);
    }


    @Override
    protected final synchronized void onItemUploaded(String filePath, String result, boolean data) {
        incrementCompletedItems();
        // Only fresh uploads (data false) are written to the database, since replayed items
        // already hold their stored result; a null result is not stored but is still counted and
        // mapped.
        if (data == false && null != result) {
            updateUploadFile(filePath, result, params.uploadTaskInfo.taskId, BroadcastData.Status.COMPLETED_ITEM.ordinal());
        }
        uploadResults.put(filePath,result);
        notifyItemCompleted();
    }

    @Override
    public final void run() {
        // start notify
        notifyStart();
        // 判断是否需要存入数据库
        if (getUploadDao().getTaskWithFiles(params.uploadTaskInfo.taskId) == null) {
            Log.d("QiniuUploadTask", "save task to database");
            saveTaskParams(params);
        } else {
            Log.d("QiniuUploadTask", "skip save task to database");
        }
        List<UploadFileInfo> updateFiles = params.updateFiles;
        try {
            // 七牛上传token
            TokenProvider tokenProvider = null;
            Map<String, String> uploadMap;
            // 当前上传文件
            UploadFileInfo currentUploadFileInfo;
            // step 1 逐个上传文件
            Log.d("QiniuUploadTask", updateFiles.size() + " size of file will be upload");
            for (UploadFileInfo fileInfo : updateFiles) {
                // 判断任务是否被取消，如果被取消的话结束上传
                synchronized (this) {
                    // Checked only between files; during a file, the cancel hook in UploadOptions
                    // stops the upload.
                    if (cancelled) break;
                }
                if (fileInfo.uploadStatus == BroadcastData.Status.COMPLETED_ITEM) {
                    // Files finished earlier are counted and reported from their stored result
                    // without being uploaded again.
                    onItemUploaded(fileInfo.path, fileInfo.uploadResult, true);
                } else {
                    currentUploadFileInfo = fileInfo;
                    File uploadFile = new File(fileInfo.path);
                    // A missing file throws to the outer catch, which reports a failure with a
                    // null path and skips the remaining files.
                    if (!uploadFile.exists()) throw new FileNotFoundException("文件不存在");

                    tokenProvider = UpLoadService.getTokenProvider();
                    if (tokenProvider == null)
                        throw new InvalidParameterException("QiniuID is null");

                    // 七牛上传token
                    uploadMap = tokenProvider.getUploadToken();
                    // The provider's map must use the keys "key" and "token"; a missing entry
                    // comes back null and is passed to the uploader as is.
                    String key = uploadMap.get("key"), token = uploadMap.get("token");
                    currentUploadFileInfo.fileId = key;

                    // 上传参数配置
                    UploadOptions options = new UploadOptions(null, null, false,
                            (s, v) -> onProgress((int) (v * 100)), () -> { synchronized (this) { return cancelled; } });

                    // 上传文件，获取结果
                    UploadResult uploadResult = uploadFile(currentUploadFileInfo.path, key, token, options).toFuture().get();
                    // 判断上传是否成功，如果失败则结束，成功的话通知外部
                    String filePath = currentUploadFileInfo.path;
                    // toFuture().get() above blocks this worker thread until emitResult fires,
                    // which keeps uploads strictly sequential.
                    if (uploadResult.getResponseInfo().isOK()) {
                        onItemUploaded(filePath, uploadResult.getResponse().toString(), false);
                    } else if (uploadResult.getResponseInfo().isCancelled()) {
                        // The cancel hook returns the flag, so this branch follows cancel(); the
                        // loop stops at the next check, and the completion block is skipped.
                        notifyCancelled();
                    } else {
                        ResponseInfo responseInfo = uploadResult.getResponseInfo();
                        // Setting the flag before onFailed stops the loop at the next file and
                        // skips completion, so a single failed file ends the task.
                        cancel();
                        onFailed(new RuntimeException(responseInfo.error), filePath);
                    }
                }
            }

            // The final step runs under the monitor so that cancel cannot slip in between the
            // check and the completion calls.
            synchronized (this) {
                if (!cancelled) {
                    // step 2 输出全部上传结果
                    Log.d("QiniuUploadTask", "allFileUploadSuccess--> " + new Gson().toJson(uploadResults));
                    // step 3 全部上传成功，服务端回调通知
                    if (params.uploadTaskInfo.pendingParams != null) {
                        // With pending callback params, the server callback result becomes the task
                        // result. Otherwise the per-file map is reported.
                        try {
                            // Blocks on the callback provider; a null provider or a failed request
                            // lands in the catch below and reports failure with no path.
                            Object uploadCallbackResult = UpLoadService.getCallbackProvider().requestCallback().toFuture().get();
                            onCompleted(new Gson().toJson(uploadCallbackResult));
                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailed(e, null);
                        }
                    } else {
                        // Without pending params, the map of path to response becomes the task
                        // result.
                        onCompletedWithMap(uploadResults);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing file, a missing token provider, a failed token
            // fetch or an interrupted wait, ends the task with a general failure and leaves its
            // database record in place.
            onFailed(e, null);
        }
    }


    private Observable<UploadResult> uploadFile(String path, String key, String token, UploadOptions options) {
        // Each subscription calls put once, and its completion handler emits one UploadResult and
        // completes, which releases the blocking get in run.
        return Observable.create(emitter -> QiniuUploader.put(path, key, token, (kk, info, response) -> emitResult(emitter, kk, info, response), options));
    }

    private static void emitResult(ObservableEmitter<UploadResult> emitter, String key, ResponseInfo info, JSONObject response) {
        emitter.onNext(new UploadResult(key, info, response));
        emitter.onComplete();
    }

    @Override
    public final void cancel() {
        // Only marks cancel as final; the behaviour is the base class's.
        super.cancel();
    }
}
