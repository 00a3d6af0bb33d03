/*
 * A foreground service that accepts upload requests by intent and runs each one as a task on a
 * fixed-size thread pool. For an intent whose action is the prefix plus "upload", onStartCommand
 * reads the UploadTaskParams and wraps them in a QiniuUploadTask. It then records the task in a
 * static map keyed by task id, attaches this service and queues the task on the executor. Tasks
 * read the static token and callback providers through the getters, so those providers must be set
 * before tasks run. Finished tasks call removeTask.
 */
package com.peldevia.module.base.prov.multiple_upload.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.peldevia.module.base.prov.multiple_upload.db.UploadTaskParams;
import com.peldevia.module.base.prov.multiple_upload.upload.qiniu.QiniuUploadTask;
import com.peldevia.module.base.prov.multiple_upload.upload.qiniu.TokenProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UpLoadService extends Service {

    // 七牛云上传token获取提供者
    public static TokenProvider tokenProvider;
    // 服务端回调通知提供者
    public static CallbackProvider callbackProvider;

    // action前缀
    private static String actionPrefix = "uchat-";
    // 线程池核心线程数
    public static int corePoolSize = Runtime.getRuntime().availableProcessors();
    // 线程保持活跃的时间（秒）
    public static int keepAliveSeconds = 5;
    // 当前运行中的上传任务
    private static final Map<String, UploadTask> runningTasks = new HashMap<>();

    // 任务队列
    private final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    // 线程池
    private ThreadPoolExecutor executor;

    public static TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public static CallbackProvider getCallbackProvider() {
        return callbackProvider;
    }

    /**
     * Builds the broadcast action from the same prefix as the upload action accepted in
     * onStartCommand.
     */
    public static String getBroadcastAction() {
        return actionPrefix + "broadcast";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 前台服务
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "upload", NotificationManagerCompat.IMPORTANCE_LOW).setName("上传").build());
        // The "upload" channel is created just above so that this notification has a channel to
        // post on before the service enters the foreground.
        startForeground(1, new NotificationCompat.Builder(this, "upload")
                .setSmallIcon(android.R.drawable.stat_sys_upload).build());

        // corePoolSize is public and can be set to zero or a negative value from outside, and
        // ThreadPoolExecutor rejects a non-positive maximum size, so it falls back to the
        // processor count.
        if (corePoolSize <= 0)
            corePoolSize = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal and the queue is unbounded, so at most corePoolSize
        // uploads run at once and the rest wait in taskQueue.
        executor = new ThreadPoolExecutor(
                corePoolSize, corePoolSize, keepAliveSeconds, TimeUnit.SECONDS, taskQueue);
    }

    /**
     * Tasks call this from their worker threads once they complete successfully.
     */
    public synchronized final void removeTask(String taskId) {
        runningTasks.remove(taskId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("UpLoadService", "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");

        // An intent that is null or has another action is ignored, but the method still returns
        // START_STICKY.
        if (intent != null && null != intent.getAction() && (actionPrefix + "upload").equals(intent.getAction())) {
            UploadTaskParams params = intent.getParcelableExtra("taskParameters");
            UploadTask task = null;
            if (null != params) {
                task = new QiniuUploadTask(params);
            }
            if (null != task) {
                // A second intent with the same task id replaces the map entry, while the earlier
                // task stays queued or running on the executor.
                runningTasks.put(params.uploadTaskInfo.taskId, task);
                // The service must be attached before execute because the task uses it as the
                // Context for broadcasts and database access from its first step.
                task.attachService(this);
                executor.execute(task);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart delivers a null intent, which the check above handles.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("UpLoadService", "onDestroy() called");
        runningTasks.clear();
        // shutdown lets queued and running tasks finish but refuses new ones.
        executor.shutdown();
        runningTasks.clear();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
