package com.peldevia.module.base.prov.multiple_upload.upload.qiniu;

import java.util.Map;

/**
 * 七牛上传token获取提供者
 */
public interface TokenProvider {

    /**
     * @return key & token
     */
    Map<String, String> getUploadToken() throws Exception;
}
