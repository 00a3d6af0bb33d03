/*
 * Holds the state of the comment editor and performs the two network steps of publishing. It loads
 * the comment types and preselects the one matching the type code passed in, or else the first. It
 * starts the image list with a single empty path, which the fragment shows as the add cell.
 * Publishing uploads each non-empty image path through ImageUploader and gathers the returned URLs
 * in pendingImageList. Only after all uploads complete does it send the comment with those URLs,
 * the block id, the text and the selected type's code. Success posts a commentAdd event, which
 * makes comment lists refresh, and asks the view to close.
 */
package com.galtavex.box.module.comment.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.event.OnCommentChangeEvent;
import com.galtavex.box.utils.ImageUploader;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class PublishCommentViewModel extends BaseViewModel {

    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<CommentType> commentType = new ObservableField<>();
    public NotifyAllObservableArrayList<CommentType> commentTypes = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<String> imagePaths = new NotifyAllObservableArrayList<>();

    int blockId;
    PublishCommentView view;
    /**
     * 初始选中的类型
     */
    private String typeCode;
    /**
     * Shared between the upload stage and the publish call. It is cleared after success and after
     * either stage fails, so a retry starts with no stale URLs.
     */
    List<String> pendingImageList = new ArrayList<>();

    public final void setView(PublishCommentView publishCommentView) {
        view = publishCommentView;
    }

    @Override
    protected final void onInitialize(Bundle bundle) {
        // A missing block id reads as 0 and a missing type code as null.
        blockId = bundle.getInt("intent_comment_publish_forum_block_id");
        typeCode = bundle.getString("intent_comment_publish_forum_type_code");
    }

    @Override
    public final void onViewClick(View view) {
        // Any click handled here reloads the comment types.
        loadCommentTypes();
    }

    @Override
    public final void initData(Bundle arguments) {

        loadCommentTypes();

        // The empty path is the add cell, and it must be present for the first image pick.
        imagePaths.add("");
    }

    public void publish() {

        // Only the text is required. Images and type are optional, and no request is sent while
        // the text is empty.
        if (TextUtils.isEmpty(content.get())) {
            ToastUtils.show("内容不能为空");
        } else {

            Observable
                    .fromIterable(imagePaths)
                    // 过滤掉默认的空路径
                    .filter(new Predicate() {
                        @Override
                        public boolean test(Object s) throws Exception {
                            return !TextUtils.isEmpty((String) s);
                        }
                    })
                    // 上传本地图片
                    .flatMap(new Function() {
                        @Override
                        public Object apply(Object path) throws Exception {
                            // flatMap does not keep the order of the uploads, so URLs land in
                            // pendingImageList in the order the uploads finish.
                            return ImageUploader.upload(dependencies, RequestTypes.image, (String) path);
                        }
                    })
                    .compose(ioMainTransformer())
                    .compose(this.getLifecycleTransformer())
                    .subscribe(new LifecycleDataObserver(showLoading()) {
                        @Override
                        public void onNext(Object o) {
                            String uploadedUrl = (String) o;
                            // Empty upload results are dropped rather than sent as image URLs.
                            if (!TextUtils.isEmpty(uploadedUrl)) {
                                pendingImageList.add(uploadedUrl);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            pendingImageList.clear();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Runs even when no images were picked. The filtered stream is then
                            // empty and completes at once, so the comment is published with an
                            // empty URL list.
                            createApi(MainApi.class)
                                    .publishComment(MainApiPostJsonBuilder.publishComment(pendingImageList, blockId, content.get(), commentType.get() == null ? null : commentType.get().getCode(), null, null))
                                    .compose(getLifecycleTransformer())
                                    .compose(ioMainTransformer())
                                    .subscribe(new LifecycleDataObserver<Object>(showLoading()) {

                                        @Override
                                        public void onNext(Object forumComment) {
                                            ToastUtils.show("发布成功");
                                            // The event carries the block id in its comment id
                                            // slot, and CommentListViewModel refreshes on
                                            // commentAdd without checking that id.
                                            EventBus.getDefault().post(new OnCommentChangeEvent(blockId, OnCommentChangeEvent.CHANGE_TYPE.commentAdd));
                                            pendingImageList.clear();
                                            view.closePage();
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            pendingImageList.clear();
                                        }
                                    });
                        }
                    });
        }
    }

    private void loadCommentTypes() {

        createApi(MainApi.class).getCommentTypeList()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showContent()) {
                    @Override
                    public void onNext(Object o) {
                        List<CommentType> types = (List<CommentType>) o;
                        if (!CollectionUtils.isEmpty(types)) {
                            // When a type code was given but matches no type, nothing is
                            // preselected and commentType keeps its previous value.
                            if (typeCode != null) {
                                for (CommentType type : types) {
                                    if (type.getCode().equals(typeCode)) {
                                        type.setSelect(true);
                                        commentType.set(type);
                                        break;
                                    }
                                }
                            } else {
                                types.get(0).setSelect(true);
                                commentType.set(types.get(0));
                            }
                            // The list is replaced only for a non-empty response, so an empty one
                            // leaves the earlier types in place.
                            commentTypes.clear();
                            commentTypes.addAll(types);
                        }
                    }
                });
    }

    interface PublishCommentView {

        void closePage();
    }
}
