package com.peldevia.module.base.prov.multiple_upload.upload;

import io.reactivex.Observable;

/**
 * 服务端回调通知提供者: tells the server that all files of a task are uploaded and answers its
 * reply, which becomes the task result.
 */
public interface CallbackProvider {
    Observable<?> requestCallback();
}
