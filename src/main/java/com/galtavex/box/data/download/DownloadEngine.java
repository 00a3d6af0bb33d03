/*
 * Wraps the download library as a process-wide singleton that creates and caches one task per item
 * id, relays the library's callbacks to registered listeners, and adds two background stages on
 * top. A failed task with retries left goes to a retry queue and is re-enqueued as a fresh copy
 * after a pause. A completed task goes to a check queue, where the file's MD5 is compared with the
 * item's expected sign before listeners hear of completion or error. Static helpers start and
 * cancel downloads, merge task, install and cache state into items, count active downloads and
 * sync item lists with the server and the local database.
 */
package com.galtavex.box.data.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.collection.SparseArrayCompat;

import com.baidu.mobstat.StatService;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.data.hijack.InstallEngine;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.utils.BiReporter;
import com.galtavex.box.utils.NetworkChecker;
import com.galtavex.box.utils.UrlResolver;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.StatusUtil.Status;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.peldevia.common.base.BaseApplication;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.util.SignatureUtils;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 下载任务 引擎
 */
public final class DownloadEngine extends com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed {
    /**
     * In this class it is read only by isNetworkAllowed(), where it decides whether a download off
     * Wi-Fi is allowed while the Wi-Fi-only setting is on.
     */
    public static boolean logEnabled;
    /**
     * Gates the verbose per-callback logging; taskEnd logs whenever Logger is enabled, regardless
     * of this flag.
     */
    public static boolean debug = false;

    private static final String TAG = "DownloadEngine";
    /**
     * Each callback goes to the listeners whose getDlId() equals the task's id tag, or is -1,
     * which receives every task. Being a set, adding the same listener twice keeps one entry.
     */
    private Set<DownloadListener> listeners = new HashSet<>();
    /**
     * Keyed by the library's own task id (task.getId()), not the item id. It is filled in
     * infoReady, read in progress for the total length and cleared in clearTask.
     */
    private SparseArray<com.liulishuo.okdownload.core.breakpoint.BreakpointInfo> breakpointInfos = new SparseArray<>();

    /**
     * Keyed by the item id stored as the task's tag. Its monitor also guards the retry-queue check
     * in enqueueTask and the queue removals in removeTask.
     */
    private final SparseArrayCompat<DownloadTask> taskCache = new SparseArrayCompat<>();
    /**
     * Failed tasks waiting to be retried; taken one by one by the first loop started in the
     * constructor.
     */
    private final PriorityBlockingQueue<DownloadTask> retryQueue = new PriorityBlockingQueue<>();
    /**
     * Completed tasks waiting for the file check; taken by the second loop started in the
     * constructor.
     */
    final PriorityBlockingQueue<DownloadTask> signQueue = new PriorityBlockingQueue<>();

    private static DownloadEngine instance;

    public static DownloadEngine getInstance() {
        // The first call also installs the library's global instance, using ConnectionLimiter as
        // the download strategy and an OkHttp-based connection factory, and turns on the library's
        // console log.
        if (instance == null) {
            instance = new DownloadEngine();
            final com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection.Factory factory =
                    new com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection.Factory()
                            .setBuilder(new okhttp3.OkHttpClient.Builder());
            final ConnectionLimiter limiter =
                    new ConnectionLimiter();
            com.liulishuo.okdownload.OkDownload.setSingletonInstance(new com.liulishuo.okdownload.OkDownload.Builder(AppContext.context)
                    .downloadStrategy(limiter)
                    .connectionFactory(factory)
                    .build());
            com.liulishuo.okdownload.core.Util.enableConsoleLog();
        }
        return instance;
    }

    private DownloadEngine() {
        // Retry stage: the loop blocks on take() and emits each failed task only after a 3000 ms
        // sleep, so a retry starts at least three seconds after the failure was queued.
        Observable.create(new ObservableOnSubscribe<DownloadTask>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadTask> emitter) throws Exception {
                while (true) {
                    DownloadTask task = retryQueue.take();
                    Logger.d(TAG, "retry|Observable|take|apkid|" + task.getTag() + "]");
                    //自动重新开始
                    Thread.sleep(3000);
                    emitter.onNext(task);
                }
            }
        }).compose(RxTransformers.<DownloadTask>applySchedulers()).subscribe(new DataObserver() {
            @Override
            public void onNext(Object obj) {
                DownloadTask task = (DownloadTask) obj;
                Integer id = (Integer) task.getTag();
                // The counter under tag key -1024 starts at 30 in enqueueTask and drops by one per
                // retry, e.g. 30 becomes 29 on the first retry; taskEnd stops queuing retries once
                // it reaches 0.
                int retryNumber = (int) task.getTag(-1024) - 1;
                Logger.d(TAG, "retry|Observable|onnext|apkid|" + task.getTag() + "]");
                //自动重新开始
                DownloadTask newTask = task.toBuilder().build();
                newTask.setTag(id);
                newTask.addTag(-1024, retryNumber);
                synchronized (taskCache) {
                    taskCache.put(id, newTask);
                }
                newTask.enqueue(DownloadEngine.this);
            }
        });

        // Check stage: the result stored under tag key -2048 stays 1 when no cached item exists
        // for the id. It becomes 3 when the file MD5 matches the item's sign, 4 on a mismatch, and
        // 5 when the file is missing or no sign is known.
        Observable.create(new ObservableOnSubscribe<DownloadTask>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadTask> emitter) throws Exception {
                while (true) {
                    DownloadTask task = signQueue.take();
                    int signResult = 1;
                    {//开始验证结果
                        Logger.d(TAG, "sign|Observable|take|apkid|" + task.getTag() + "]");
                        File file = task.getFile();
                        DlApk dlApk;
                        {
                            DownloadCache downloadCache = DownloadCache.getInstance();
                            dlApk = downloadCache.get((Integer) task.getTag());

                        }

                        if (dlApk != null) {
                            //从dlapk中取出来的
                            String sign = dlApk.getSign();
                            if (file != null && file.exists() && !TextUtils.isEmpty(sign)) {
                                //可以进行sign的前提条件
                                dlApk.setSignCheckStates(2);
                                String makeSign = FileUtils.md5Of(file);

                                {
                                    boolean same = SignatureUtils.isSame(makeSign, sign);
                                    Logger.d(TAG, "sign|Observable|check result " + same + "origin sign " + sign + "make sign " + makeSign + "|apkid|" + task.getTag() + "]");

                                    signResult = same ? 3 : 4;
                                    if (!same) {
                                        // A mismatch is also recorded as a statistics event keyed
                                        // by the item id.
                                        StatService.onEvent(AppContext.context, "DownloadSignCheckFail", String.valueOf(task.getTag()));
                                    }
                                }
                            } else {
                                Logger.d(TAG, "sign|Observable|check result SIGN_CHECK_NOT_CONDITION|apkid|" + task.getTag() + "]");
                                signResult = 5;
                            }
                        }
                    }
                    task.addTag(-2048, signResult);
                    emitter.onNext(task);
                }
            }
        }).compose(RxTransformers.<DownloadTask>applySchedulers()).subscribe(new DataObserver() {
            @Override
            public void onNext(Object obj) {
                DownloadTask task = (DownloadTask) obj;
                // Codes 1, 2 and 4 delete the task and its file and end it as an error carrying
                // CheckSignException, which taskEnd never retries. Codes 3 and 5 end it as
                // completed, so a missing file or sign still reaches listeners as success.
                if (task.getTag(-2048) != null) {
                    int id = (int) task.getTag();
                    int signCheckResult = (int) task.getTag(-2048);
                    Logger.d(TAG, "sign|Observable|onnext|" + signCheckResult + "|apkid|" + task.getTag() + "]");
                    switch (signCheckResult) {
                        case 1:
                        case 2://进行中
                        case 4:// 不一致
                            // 删除这个文件 删除掉这个任务 并发出错误的通知
                            clearTask(id);
                            EndCause cause = EndCause.ERROR;
                            CheckSignException error = new CheckSignException("下载文件检测异常" + signCheckResult);
                            dispatchEnd(task, cause, error, id);
                            break;
                        case 3://一致 可以安装了
                        case 5:
                            cause = EndCause.COMPLETED;
                            dispatchEnd(task, cause, null, id);
                            break;
                    }
                }
            }
        });


    }


    /**
     * Derives the item's display state from the library's status and its breakpoint store; an item
     * without a URL comes back untouched. The URL, package and id are derived as in startDownload,
     * so the cached task is the one examined.
     */
    public final DlApk applyDownloadStatus(DlApk dlApk) {
        if (TextUtils.isEmpty(dlApk.getDownloadUrl())) {
            return dlApk;
        }
        DownloadTask task = getOrCreateTask(UrlResolver.resolveDownloadUrl(dlApk.getDownloadUrl()), dlApk.getPackageName(), dlApk.getId());
        Status status = StatusUtil.getStatus(task);

        com.liulishuo.okdownload.core.breakpoint.BreakpointStore breakPointStore = com.liulishuo.okdownload.OkDownload.with().breakpointStore();
        // The breakpoint store is asked for the id of this task, and the saved progress info for
        // that id, if any, is what fills total and offset below.
        int id = breakPointStore.findOrCreateId(task);
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo breakpointInfo = breakPointStore.get(id);

        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo clone = null;
        if (breakpointInfo != null) {
            clone = breakpointInfo.copy();
        }

        DlStates states;
        // IDLE, UNKNOWN and any other status all map to none; only the breakpoint data below can
        // turn a state into cancel.
        switch (status) {
            case PENDING:
                states = DlStates.wait;
                break;
            case IDLE:
                states = DlStates.none;
                break;
            case RUNNING:
                states = DlStates.downloading;
                break;
            case COMPLETED:
                states = DlStates.complete;
                break;
            case UNKNOWN:
                states = DlStates.none;
                break;
            default:
                states = DlStates.none;
                break;
        }
        dlApk.setDlStates(states);
        // A completed task reports its file path. Otherwise saved breakpoint data supplies total
        // and offset, and any state other than downloading becomes cancel, e.g. PENDING with 40 of
        // 100 bytes saved shows cancel rather than wait.
        if (states == DlStates.complete) {
            File file = task.getFile();
            dlApk.setDownloadedPath(file.getAbsolutePath());
        } else {
            if (clone != null) {
                long total = clone.getTotalLength();
                long current = clone.getTotalOffset();

                dlApk.setTotalSize((int) total);
                dlApk.setCurrentOffset(current);

                if (states != DlStates.downloading) {
                    dlApk.setDlStates(DlStates.cancel);
                }
            }

        }
        return dlApk;
    }


    /**
     * 绑定 这个界面 需要监听这个绑定的下载任务
     *
     * @param listener 监听
     */
    public final void addListener(DownloadListener listener) {
        Logger.d(TAG, "dllistener|addListener|" + listener);
        // The listener stays registered until removeListener is called with it.
        listeners.add(listener);
    }

    /**
     * 取消绑定的下载任务
     *
     * @param listener 取消监听
     */
    public final synchronized void removeListener(DownloadListener listener) {
        Logger.d(TAG, "dllistener|removeListener|" + listener);
        listeners.remove(listener);
    }

    /**
     * 开始下载任务
     *
     * @return 任务正在等待重试时返回 false
     */
    public final boolean enqueueTask(DownloadTask task) {
        // A task still waiting in the retry queue is not enqueued again; listeners get
        // SAME_TASK_BUSY, which notifyListener reports as wait.
        synchronized (taskCache) {
            if (retryQueue.contains(task)) {
                // 正在排队等待
                dispatchEnd(task, EndCause.SAME_TASK_BUSY, null, (int) task.getTag());
                return false;
            }
        }

        // Every user-started enqueue resets the retry counter to 30. taskStart notifies listeners
        // only when the counter holds this value, so starts issued from the retry queue (29 or
        // below) stay silent.
        task.addTag(-1024, 30);

        task.enqueue(DownloadEngine.this);
        return true;
    }

    /**
     * Cancels the task for the id, creating one first if none is cached, and drops it from both
     * queues. A task still waiting there is therefore neither retried nor checked; its cache entry
     * and file remain.
     */
    protected final void removeTask(String url, String apkname, int id) {
        DownloadTask task = getOrCreateTask(url, apkname, id);
        task.cancel();//删除掉这个任务
        {//在重试列表中删除掉
            synchronized (taskCache) {
                try {
                    retryQueue.remove(task);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        {//从等待验签的列表中删除掉
            synchronized (taskCache) {
                try {
                    signQueue.remove(task);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Tasks are cached per id, so a cached task is returned as is and url and apkname are ignored.
     * A new task writes <id>.apk into a folder named after apkname, with an empty apkname falling
     * back to the id: id 57 gives folder 57 and file 57.apk.
     */
    protected final DownloadTask getOrCreateTask(String url, String apkname, final int id) {
        /** 如果能拿到缓存 那么就从缓存中拿到任务*/
        DownloadTask task;
        {
            synchronized (taskCache) {
                task = taskCache.get(id);
            }
        }
        /** 如果没有拿到缓存 那么就直接去创建一个新的任务，并且进行缓存*/
        if (task == null) {//如果没有拿到 那么久创建一个新的
            Logger.d(TAG, "create task without cache - " + id);
            //创建一个 应用的apk的名称
            if (TextUtils.isEmpty(apkname)) {
                apkname = String.valueOf(id);
            }

            File diskFileDir;
            String filePath;
            {
                {
                    final int baseLocation;
                    // The base passed to getDirPath depends on whether an SD card is available;
                    // the folder is created if it does not exist yet.
                    if (FileUtils.isSdCardAvailable()) {
                        baseLocation = 2;
                    } else {
                        baseLocation = 4;
                    }
                    filePath = FileUtils.getDirPath(baseLocation, "dlapk", true);
                }
                filePath = FileUtils.joinPath(filePath, apkname);
                diskFileDir = new File(filePath);
                if (!diskFileDir.exists()) {
                    diskFileDir.mkdirs();
                }
            }


            DownloadTask.Builder builder = new DownloadTask.Builder(url, filePath, id + ".apk");

            // Progress callbacks and buffer syncs are each limited to once per 1000 ms.
            builder.setMinIntervalMillisCallbackProcess(1000);
            builder.setSyncBufferIntervalMillis(1000);

            task = builder.build();
            task.setTag(Integer.valueOf(id));
            // The cache is read again under the lock because another thread may have stored a task
            // for the same id meanwhile; the first task stored wins and the one just built is
            // dropped.
            synchronized (taskCache) {
                DownloadTask cached = taskCache.get(id);
                if (cached != null) {
                    task = cached;
                } else {
                    taskCache.put(id, task);
                }
            }
        }
        return task;
    }


    @Override
    public final void taskStart(DownloadTask task) {//开始下载
        Logger.d(TAG, "start DownloadTask appId - " + task.getTag());
        if (debug) {
            Log.d(TAG, "taskStart() called with: task = [" + task + "]");
        }
        //开始下载
        if ((int) task.getTag(-1024) == 30) {
            for (DownloadListener listener : listeners) {
                Status status = StatusUtil.getStatus(task);
                final Integer tag = (Integer) task.getTag();
                if (listener.getDlId() == tag) {
                    listener.onDlStart(tag, status == Status.PENDING);
                } else if (listener.getDlId() == -1) {
                    listener.onDlStart(tag, status == Status.PENDING);
                }
            }
        } else {
            Logger.d(TAG, "retry|skip task start when is retry|apkid|" + task.getTag() + "]");
        }
    }

    @Override
    public final void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "connectStart() called with: task = [" + task + "], blockIndex = [" + blockIndex +
                        "], requestHeaderFields = [" + requestHeaderFields + "]");
            }
        }

    }

    @Override
    public final void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "connectEnd() called with: task = [" + task + "], blockIndex = [" + blockIndex + "], responseCode = [" + responseCode + "], responseHeaderFields = [" + responseHeaderFields + "]");
            }
        }
    }

    @Override
    public final void infoReady(DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, boolean fromBreakpoint, com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "infoReady() called with: task = [" + task + "], info = [" + info + "], fromBreakpoint = [" + fromBreakpoint + "], model = [" + model + "]");
            }
        }

        // Stored per library task id so that progress() can look up the total length.
        breakpointInfos.put(task.getId(), info);
    }

    @Override
    public final void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
        //重试重置一下
        if ((int) task.getTag(-1024) < 30) {
            task.addTag(-1024, 30);
            Logger.d(TAG, "retry|reset retryNumber|apkid|" + task.getTag() + "]");
        }

        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "progressBlock() called with: task = [" + task + "], blockIndex = [" + blockIndex + "], currentBlockOffset = [" + currentBlockOffset + "], blockSpeed = [" + blockSpeed + "]");
            }
        }
    }

    @Override
    public final synchronized void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "progress() called with: task = [" + task + "], currentOffset = [" + currentOffset + "], taskSpeed = [" + taskSpeed + "]");
            }
        }
        //下载进度
        for (DownloadListener listener : listeners) {
            int linkId = (int) task.getTag();
            {//获取到总大小
                // Until infoReady has stored info for this task, the method returns before any
                // listener is notified.
                com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info = breakpointInfos.get(task.getId());
                if (info == null) {
                    return;
                }
                long total = info.getTotalLength();

                final Integer tag = (Integer) task.getTag();
                if (listener.getDlId() == linkId) {
                    listener.onDlProgress(tag, total, currentOffset, taskSpeed.getBytesPerSecondAndFlush());
                } else if (listener.getDlId() == -1) {
                    listener.onDlProgress(tag, total, currentOffset, taskSpeed.getBytesPerSecondAndFlush());
                }
            }
        }

    }

    @Override
    public final void blockEnd(DownloadTask task, int blockIndex, com.liulishuo.okdownload.core.breakpoint.BlockInfo info, SpeedCalculator blockSpeed) {
        if (debug) {
            if (Logger.isEnabled()) {
                Logger.d(TAG, "blockEnd() called with: task = [" + task + "], blockIndex = [" + blockIndex + "], info = [" + info + "], blockSpeed = [" + blockSpeed + "]");
            }
        }
    }

    @Override
    public final void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
        if (Logger.isEnabled()) {
            Logger.d(TAG, "taskEnd() called with: task = [" + task.getId() + "], cause = [" + cause + "], realCause = [" + realCause + "], taskSpeed = [" + taskSpeed + "]");
        }
        final int id = (int) task.getTag();
        final int retryNumber = (int) task.getTag(-1024);
        //下载结束 进行错误走重试
        if (cause == EndCause.ERROR && retryNumber > 0 && !(realCause instanceof CheckSignException)) {
            //出现错误 等待重试
            retryQueue.offer(task);
            Logger.d(TAG, "retry|offer|apkid|" + id + "]");
            return;
        } else if (cause == EndCause.COMPLETED) {//下载完成的话 那么就验签
            signQueue.offer(task);
            Logger.d(TAG, "sign|offer|apkid|" + id + "]");
            return;
        }

        dispatchEnd(task, cause, realCause, id);
    }

    /**
     * Records errors as a statistics event, then notifies each listener whose getDlId() matches
     * the id or is -1.
     */
    private void dispatchEnd(DownloadTask task, EndCause cause, Exception realCause, int id) {
        //将任务 分发到各个地方去

        if (cause == EndCause.ERROR) {
            //下载出错
            StatService.onEvent(AppContext.context, "DownloadError", String.valueOf(task.getTag()));
        }


        for (DownloadListener listener : listeners) {
            {
                if (listener.getDlId() == id || listener.getDlId() == -1) {
                    notifyListener(task, cause, realCause, id, listener);
                }
            }
        }
    }

    /**
     * COMPLETED passes the file to onDlComplete and CANCELED reports the cancel state.
     * SAME_TASK_BUSY and FILE_BUSY report wait, and any other cause reports error with the real
     * cause and shows a toast.
     */
    private static void notifyListener(DownloadTask task, EndCause cause, Exception realCause, int id, DownloadListener listener) {
        {
            if (cause == EndCause.COMPLETED) {
                File file = task.getFile();
                listener.onDlComplete(id, file);
            } else if (cause == EndCause.CANCELED) {
                listener.onDlCancel(id, DlStates.cancel, null);
            } else {
                if (cause == EndCause.SAME_TASK_BUSY || cause == EndCause.FILE_BUSY) {
                    listener.onDlCancel(id, DlStates.wait, null);
                } else {
                    listener.onDlCancel(id, DlStates.error, realCause);
                    ToastUtils.show4("下载异常");
                }
            }
        }
    }


    /**
     * Cancels the cached task, deletes its file and removes it from the cache, the progress info
     * and the library's breakpoint store, so a later getOrCreateTask builds a fresh task starting
     * from zero. Nothing happens when no task is cached for the id.
     */
    public final void clearTask(int id) {
        {//清理掉缓存中的
            if (Logger.isEnabled()) {
                Logger.d(TAG, "clearDlTask called [" + id + "]");
            }
            DownloadTask task;
            {
                task = taskCache.get(id);
            }
            if (task != null) {
                {//停止下载
                    task.cancel();
                }
                File file = task.getFile();
                if (file != null) {
                    boolean delete = file.delete();
                    if (delete) {
                        ToastUtils.show4("安装包已经删除");
                        if (Logger.isEnabled()) {
                            Logger.d(TAG, "clearDlTask called [安装包已经删除]");
                        }
                    } else {
                        // A failed delete is retried once after requesting garbage collection;
                        // that second result is only logged and no toast is shown.
                        System.gc();
                        delete = file.delete();
                        if (Logger.isEnabled()) {
                            Logger.d(TAG, "clearDlTask called [再次删除结果" + delete + "]");
                        }
                    }
                } else {
                    if (Logger.isEnabled()) {
                        Logger.d(TAG, "clearDlTask called [安装删除失败2]");
                    }
                }

                {
                    synchronized (taskCache) {
                        taskCache.remove(id);
                    }
                    breakpointInfos.remove(task.getId());
                    com.liulishuo.okdownload.core.breakpoint.BreakpointStore breakPointStore = com.liulishuo.okdownload.OkDownload.with().breakpointStore();
                    // The breakpoint store is keyed by the library task id, not the item id.
                    breakPointStore.remove(task.getId());
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.d(TAG, "clearDlTask called [安装删除失败3]");
                }
            }

        }
    }

    /**
     * 通知删除
     *
     * @param dlApk
     */
    public final void notifyDelete(DlApk dlApk) {
        // Only notifies listeners; no task, file or cache entry is touched here.
        for (DownloadListener listener : listeners) {
            {
                if (listener.getDlId() == dlApk.getId() || listener.getDlId() == -1) {
                    listener.onDlDelete(dlApk.getId());
                }
            }
        }
    }

  /**
   * Flattens each emitted list, refreshes every item, and gathers them into one list that is
   * emitted only when the source completes. An empty source list yields an empty list.
   */
  public static <T extends DlApk> Observable<List<DlApk>> normalizeAll(Observable<List<T>> normalize) {
    return normalize.flatMapIterable(new Function<List<T>, Iterable<T>>() {
      @Override
      public Iterable<T> apply(List<T> apkList) throws Exception {
        return apkList;
      }
    }).map(new Function<T, DlApk>() {
      @Override
      public DlApk apply(T t) throws Exception {
        return refreshItem(t);
      }
    }).toList().toObservable();
  }

  /**
   * Refreshes each item as it passes, giving one output per input.
   */
  public static Observable<DlApk> normalize(Observable<DlApk> normalize) {
    return normalize.map(new Function<DlApk, DlApk>() {
      @Override
      public DlApk apply(DlApk dlApk) throws Exception {
        return refreshItem(dlApk);
      }
    });
  }

  /**
   * Counts items in fetch, wait or downloading state and their combined progress. The memory cache
   * is used when it is non-empty, otherwise the current user's database rows.
   */
  public static Observable<DlCount> queryAllDownload() {
    // The flag named cache is true when the in-memory list is empty; the rows loaded in that case
    // are written back to the cache by cacheList.
    List<DlApk> pending = DownloadCache.getInstance().getAll();
    boolean cache = pending.isEmpty();
    Observable<List<DlApk>> zip;
    // an empty memory cache is filled from the local database
    if (cache) {
      zip = Observable.create(new LocalQuerySource(currentUserId()));
    } else {
      zip = Observable.just(pending);
    }
    // Refreshing goes through applySchedulers, the cache write follows it, and the counting step
    // moves to the io scheduler.
    return normalizeAll(zip)
        .compose(RxTransformers.applySchedulers())
        .map(list -> cacheList(cache, false, list))
        .observeOn(Schedulers.io())
        .map(new Function<List<DlApk>, DlCount>() {
          @Override
          public DlCount apply(List<DlApk> list) throws Exception {
            long allSize = 0;
            long allOffset = 0;
            boolean hasDownloading = false;
            int count = 0;
            for (DlApk dlApk : list) {
              if (dlApk.getDlStates() == DlStates.fetch
                  || dlApk.getDlStates() == DlStates.wait
                  || dlApk.getDlStates() == DlStates.downloading) {
                ++count;
                // Sizes and offsets are summed only over active items: two items of 100 and 50
                // bytes at offsets 20 and 10 give 30 of 150, a progress of 0.2.
                allSize += dlApk.getTotalSize();
                allOffset += dlApk.getCurrentOffset();
              }
            }
            // Progress stays 0 unless offset is below size, which also avoids dividing by zero;
            // e.g. 30 of 120 bytes gives 0.25.
            float allProgress = 0;
            if (allSize > allOffset) {
              allProgress = allOffset * 1.0f / allSize;
            }
            Logger.log("queryAllDownload calculation ", count + " allOffset " + allOffset + " allSize " + allSize
                + " allProgress " + allProgress);
            // hasDownloading is simply whether at least one item was counted.
            if (count > 0) {
              hasDownloading = true;
            }
            return new DlCount(count, allProgress, list, hasDownloading);
          }
        });
  }

  /**
   * Puts the list into the cache when either flag is set; the list is returned unchanged either
   * way.
   */
  private static List<DlApk> cacheList(boolean cache, boolean isBoolean, List<DlApk> list) throws Exception {
    // The only call in view passes isBoolean as false, so there the cache is written only when it
    // was empty before the query.
    if (cache || isBoolean) {
      DownloadCache.getInstance().putAll(list);
    }
    return list;
  }

  /**
   * Returns false with no network or when the task is held back. True means the task was enqueued,
   * or will be once the item is saved.
   */
  public static boolean startDownload(DlApk apk) {
    if (!NetworkChecker.isNetworkAvailable(AppContext.application)) {
      ToastUtils.show4("当前网络异常");
      return false;
    }

    final String downloadUrl = UrlResolver.resolveDownloadUrl(apk.getDownloadUrl());
    final String apkPackageName = apk.getPackageName();
    final int dlId = apk.getId();
    // The task is looked up by the same URL, package and id that applyDownloadStatus and
    // cancelDownload derive, so the same cached task is used.
    com.liulishuo.okdownload.DownloadTask task = DownloadEngine.getInstance().getOrCreateTask(downloadUrl, apkPackageName, dlId);
    boolean cancelled = false;
    // When this check on the task holds, the item and its cached copy are set to wait and nothing
    // is enqueued.
    if (com.liulishuo.okdownload.OkDownload.with().downloadDispatcher().isPending(task)) {
      apk.setDlStates(DlStates.wait);
      DlApk cacheApk = DownloadCache.getInstance().get(dlId);
      if (cacheApk != null) {
        cacheApk.setDlStates(DlStates.wait);
      }
      Logger.log("DownloadEngine", "task | download | cancel not add to ");
      cancelled = true;
    }
    if (cancelled) return false;
    // An item already cached skips the database write and is enqueued at once.
    if (DownloadCache.getInstance().get(apk.getId()) != null) {
      return enqueueTask(apk, task);
    }

    long userId = currentUserId();
    // Saving finishes before caching and enqueueing, so the stored row exists before the task is
    // queued.
    Observable.create(new TaskSaver(userId, apk))
        .compose(RxTransformers.applySchedulers())
        .subscribe(new DataObserver<DlApk>() {
          @Override
          public void onNext(DlApk dlApk) {
            DownloadCache.getInstance().put(dlApk);
            // Enqueueing happens here after the save, so the true returned below does not report
            // the enqueue result, which is discarded.
            enqueueTask(dlApk, task);
          }
        });
    return true;
  }

  private static boolean enqueueTask(DlApk apk, com.liulishuo.okdownload.DownloadTask task) {
    // Yields false only when the task is still waiting in the retry queue; the statistics action
    // is sent either way.
    boolean result = DownloadEngine.getInstance().enqueueTask(task);
    // The action is reported whatever the enqueue result.
    BiReporter.reportAction(apk.getId(), "Downloading");
    return result;
  }

  public static void cancelDownload(DlApk dlApk) {
    // URL, package and id must be derived as in startDownload so the same task is found.
    final String downloadUrl = UrlResolver.resolveDownloadUrl(dlApk.getDownloadUrl());
    final String apkPackageName = dlApk.getPackageName();
    final int dlId = dlApk.getId();
    // Only the task is cancelled and taken off the queues; the item's cache entry and downloaded
    // file remain.
    DownloadEngine.getInstance().removeTask(downloadUrl, apkPackageName, dlId);
  }

  private static MainApi api() {
    // The application object must be a BaseApplication, or the cast throws ClassCastException.
    return ((BaseApplication) AppContext.application).createComponent().create(MainApi.class);
  }

  public static boolean hasEnoughSpace(int size) {
    // Converts bytes to whole megabytes by integer division: 5,767,168 gives 5, and anything under
    // 1,048,576 gives 0.
    return FileUtils.hasFreeSpace(size / 1024 / 1024);
  }

  /**
   * Wi-Fi always allows downloads. Any other connection, or none, is allowed unless the Wi-Fi-only
   * setting is on, in which case DownloadEngine.logEnabled decides.
   */
  public static boolean isNetworkAllowed() {
    ConnectivityManager manager = (ConnectivityManager) AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo can return null when no network is active, which leaves the type at 0.
    NetworkInfo info = manager.getActiveNetworkInfo();
    // 0: none or other, 1: slow mobile, 2: fast mobile, 3: Wi-Fi
    int networkType = 0;
    if (info != null && info.isConnected()) {
      if (info.getType() == ConnectivityManager.TYPE_WIFI) {
        networkType = 3;
      } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
        boolean isFast = false;
        if (info != null) {
          // The listed subtypes count as fast; every other one, including unknown, counts as slow.
          // Both mobile values are treated alike below.
          switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_LTE:
              isFast = true;
              break;
            default:
              isFast = false;
              break;
          }
        }
        networkType = isFast ? 2 : 1;
      }
    }
    // without Wi-Fi the Wi-Fi-only download setting decides
    if (networkType != 3 && UserSession.isWifiDownload()) {
      return DownloadEngine.logEnabled;
    }
    return true;
  }

  private static DlApk refreshItem(DlApk apk) {
    // Download status is applied before install status, and the item returned by each call is used
    // from then on.
    apk = DownloadEngine.getInstance().applyDownloadStatus(apk);
    apk = InstallEngine.getInstance().queryInstall2(apk);
    // Force-update and local state are taken from the cached copy, so values kept in the cache
    // override those just loaded.
    DlApk apkCache = DownloadCache.getInstance().get(apk.getId());
    if (apkCache != null) {
      apk.setForceUpdate(apkCache.getForceUpdate());
      apk.setLocalStates(apkCache.getLocalStates());
    }
    return apk;
  }

  private static long currentUserId() {
    // Without a session the id is 0, so database reads and writes go under user 0.
    long userId = 0;
    if (UserSession.hasSession()) {
      userId = UserSession.getUser().getId();
    }
    return userId;
  }

  // 同步服务器数据
  public static void syncServer() {
    // Nothing is returned to the caller; fetchServerList also writes non-empty results to the
    // database before the cache is replaced.
    fetchServerList()
        .compose(RxTransformers.applySchedulers())
        .subscribe(new DataObserver<List<DlApk>>() {
          @Override
          public void onNext(List<DlApk> dlApks) {
            // On success the cache is replaced wholesale, even by an empty list; on error it is
            // left as it was.
            DownloadCache.getInstance().clear();
            DownloadCache.getInstance().putAll(dlApks);
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            Logger.log("DownloadEngine", "syncServer: error|" + e.getMessage());
          }
        });
  }

  public static Observable<List<DlApk>> fetchServerList() {
    Logger.log("DownloadEngine", "syncServer: fetch:start");
    // With no installed-app map, an empty list is sent.
    ArrayList<GameInfo> games = new ArrayList<>();
    // The values of the installed-app map, if present, are what getMyAccountGame receives.
    Map<String, GameInfo> installedApks = InstallEngine.getInstance().getInstalledApks();
    if (installedApks != null) games = new ArrayList<>(installedApks.values());
    return api().getMyAccountGame(games)
        .map(new Function<List<DlApk>, List<DlApk>>() {
          @Override
          public List<DlApk> apply(List<DlApk> dlApks) throws Exception {
            Logger.log("DownloadEngine", "syncServer: fetch|success|updatedb|" + dlApks.size());
            // An empty response skips the database write but is still emitted.
            if (dlApks.size() > 0) {
              // Rows are saved under the user who is current when the response arrives, not when
              // the request was made.
              DownloadDao.saveItems(dlApks, currentUserId());
            }
            return dlApks;
          }
        });
  }

  public static Observable<Object> removeLocal(final DlApk dlApk) {
    // Emits one placeholder object and completes once the row has been marked.
    return Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        try {
          // currentUserId() is read at subscription, not when this observable is built.
          DownloadDao.markStateDone(dlApk.getId(), currentUserId());
        } catch (Exception e) {
          emitter.onError(e);
        }
        emitter.onNext(new Object());
        emitter.onComplete();
      }
    });
  }

  public static Observable<Object> updateStatus(final long id, final int status) {
    // Like removeLocal, it emits one placeholder object and completes; the write runs on whichever
    // scheduler the subscriber chooses.
    return Observable.create(new ObservableOnSubscribe<Object>() {
      @Override
      public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        try {
          // The status value is stored as the force-update field of the current user's row.
          DownloadDao.setForceUpdate(currentUserId(), id, status);
        } catch (Exception e) {
          emitter.onError(e);
        }
        emitter.onNext(new Object());
        emitter.onComplete();
      }
    });
  }
}
