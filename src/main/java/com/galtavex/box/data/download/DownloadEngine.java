package com.galtavex.box.data.download;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.collection.SparseArrayCompat;

import com.baidu.mobstat.StatService;
import com.galtavex.box.utils.UrlResolver;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.StatusUtil.Status;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.cause.EndCause;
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

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 下载任务 引擎
 */
public final class DownloadEngine extends com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed {
    public static boolean logEnabled;
    public static boolean debug = false;

    private static final String TAG = "DownloadEngine";
    private Set<DownloadListener> listeners = new HashSet<>();
    private SparseArray<com.liulishuo.okdownload.core.breakpoint.BreakpointInfo> breakpointInfos = new SparseArray<>();

    private final SparseArrayCompat<DownloadTask> taskCache = new SparseArrayCompat<>();
    private final PriorityBlockingQueue<DownloadTask> retryQueue = new PriorityBlockingQueue<>();
    final PriorityBlockingQueue<DownloadTask> signQueue = new PriorityBlockingQueue<>();

    private static DownloadEngine instance;

    public static DownloadEngine getInstance() {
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


    public final DlApk applyDownloadStatus(DlApk dlApk) {
        if (TextUtils.isEmpty(dlApk.getDownloadUrl())) {
            return dlApk;
        }
        DownloadTask task = getOrCreateTask(UrlResolver.resolveDownloadUrl(dlApk.getDownloadUrl()), dlApk.getPackageName(), dlApk.getId());
        Status status = StatusUtil.getStatus(task);

        com.liulishuo.okdownload.core.breakpoint.BreakpointStore breakPointStore = com.liulishuo.okdownload.OkDownload.with().breakpointStore();
        int id = breakPointStore.findOrCreateId(task);
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo breakpointInfo = breakPointStore.get(id);

        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo clone = null;
        if (breakpointInfo != null) {
            clone = breakpointInfo.copy();
        }

        DlStates states;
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
        synchronized (taskCache) {
            if (retryQueue.contains(task)) {
                // 正在排队等待
                dispatchEnd(task, EndCause.SAME_TASK_BUSY, null, (int) task.getTag());
                return false;
            }
        }

        task.addTag(-1024, 30);

        task.enqueue(DownloadEngine.this);
        return true;
    }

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

            builder.setMinIntervalMillisCallbackProcess(1000);
            builder.setSyncBufferIntervalMillis(1000);

            task = builder.build();
            task.setTag(Integer.valueOf(id));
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
        for (DownloadListener listener : listeners) {
            {
                if (listener.getDlId() == dlApk.getId() || listener.getDlId() == -1) {
                    listener.onDlDelete(dlApk.getId());
                }
            }
        }
    }
}
