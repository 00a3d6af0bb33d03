package com.galtavex.box.utils;

import android.webkit.MimeTypeMap;

import com.galtavex.box.data.model.OssToken;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.inte.RepositoryManager;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads one picked local file to the object storage: the server signs the upload (oss_token),
 * the file is PUT to the signed URL, and the stored path is emitted for the request that refers to
 * it (a comment's or a feedback's images).
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    /**
     * @param type a RequestTypes upload kind, e.g. RequestTypes.image
     * @param path the local file
     * @return one item, the uploaded file's path as the server stores it
     */
    public static Observable<String> upload(RepositoryManager dependencies, String type, String path) {
        final File file = new File(path);
        final MainApi api = dependencies.createApi(MainApi.class);
        return api.getOssToken(file.getName(), type)
                .flatMap(new Function<OssToken, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final OssToken token) {
                        String contentType = contentTypeOf(file);
                        return api.uploadOssFile(token.getUrl(), token.getAuthorization(), token.getDate(), contentType,
                                        RequestBody.create(MediaType.parse(contentType), file))
                                .map(new Function<Object, String>() {
                                    @Override
                                    public String apply(Object ignored) {
                                        return token.getPath();
                                    }
                                });
                    }
                });
    }

    private static String contentTypeOf(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }
}
