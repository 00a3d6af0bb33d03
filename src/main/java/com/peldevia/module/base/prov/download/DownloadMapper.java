/*
 * Turns a Retrofit download response into a saved file and returns the matching download task; it
 * is used as an RxJava map step. The file name comes from the constructor, else from the
 * Content-Disposition header, else from a timestamped fallback. The body is streamed to a
 * temporary file next to the target and renamed to the final path only after the whole body has
 * been written. The finished task is then looked up by tag and final path in the shared
 * DownloadManager, which must already know that tag.
 */
package com.peldevia.module.base.prov.download;

import android.text.TextUtils;

import com.peldevia.common.util.FileUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.data.net.download.DownloadManager;
import com.peldevia.module.base.data.net.download.DownloadTask;

import io.reactivex.functions.Function;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

final class DownloadMapper implements Function {
    final String fileName;
    final String directory;
    final String tag;

    DownloadMapper(String fileName, String folder, String tag) {
        this.fileName = fileName;
        this.directory = folder;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return parseResponse((Response<ResponseBody>) o);
    }

    private DownloadTask parseResponse(Response<ResponseBody> response) throws Exception {

        if (DownloadManager.DEBUG) {
            Logger.log("startDownload", "apply start");
        }

        // Only 404 is rejected up front; any other status goes on to read the body as the file
        // content.
        if (response.code() == 404) { //如果是404，直接抛出异常
            throw new DownloadEmptyException();
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new RuntimeException("服务器返回内容为空");
        }

        String name = fileName;//先用传入的
        if (name == null) {
            String contentType = response.headers().get("Content-Disposition");
            if (contentType != null) {
                if (contentType.contains("filename")) {
                    // Example: a header of attachment; filename="a b.apk"; size=3 is cut to
                    // filename="a b.apk"; size=3, then to the text after '=' and before ';', then
                    // the quotes are removed, giving a b.apk.
                    String value = contentType.substring(contentType.indexOf("filename"));
                    value = value.substring(value.indexOf('=') + 1).split(";")[0].trim();
                    name = baseName(value.replace("\"", ""));
                }
            }
        }

        // This case covers a header without filename, an empty header value, and a name that
        // baseName rejected.
        if (TextUtils.isEmpty(name)) {
            name = "unKnownFile-" + System.currentTimeMillis();
        }

        String dirName = directory;
        String savePath = FileUtils.joinPath(dirName, name);

        // The time suffix keeps repeated downloads of the same name apart. Example: savePath
        // /d/a.apk at time 123 gives /d/a.apk123.download.
        String tempPath = savePath + System.currentTimeMillis() + ".download";
        File saveFile = new File(tempPath);

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(saveFile));
            sink.writeAll(body.source());
            sink.close();
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            closeQuietly(sink);
            saveFile.delete();
            throw new RuntimeException("thread interrupted");
        } catch (Exception e) {
            // The partial file is closed and removed right away.
            closeQuietly(sink);
            saveFile.delete();
            throw e;
        }

        File srcFile = new File(savePath);
        // Renaming only after the write completes means the final path gets a file only once the
        // body has been fully written.
        if (!saveFile.renameTo(srcFile)) {
            throw new IOException("移动下载文件失败");
        }

        // The tag must have been bound in DownloadManager before the request; otherwise no task
        // comes back and the stream fails.
        DownloadTask downloadTask = DownloadManager.getInstance().getTask(tag, savePath);
        if (downloadTask == null) {
            throw new NullPointerException("下载完成时未能获取当前的下载对象");
        }

        return downloadTask;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Drops any directory part, so a header value of x/y.txt becomes y.txt. A result of . or ..
     * returns null, and the caller then falls back to the generated name.
     */
    private static String baseName(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }
}
