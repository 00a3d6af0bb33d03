/*
 * Screen for writing a new forum comment: a text field, a three-column grid of comment types and a
 * horizontal strip of up to three picked images, with a publish button in the title bar. The
 * fragment owns the widgets and the image picker. PublishCommentViewModel holds the text, the type
 * list, the selected type and the image paths that the adapters bind to. While there is room, the
 * image list ends with an empty path, drawn as the add cell; picking, deleting and the size check
 * in onActivityResult all keep that rule. Publishing runs in the view model, which calls back
 * closePage on success.
 */
package com.galtavex.box.module.comment.publish;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.CommentType;
import com.galtavex.box.databinding.SearchBaseBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.GridSpacingItemDecoration;
import com.galtavex.box.utils.click.ClickWrapper;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentFragment extends BaseFragment<SearchBaseBinding, PublishCommentViewModel> implements PublishCommentViewModel.PublishCommentView {

    @Override
    public final int getLayoutId() {
        return R.layout.bz;
    }

    public static void launch(Object sender, int blockId) {

        startPublish(sender, blockId, null, 0);
    }

    /**
     * Differs from launch only in using request code 1 when starting the page.
     */
    public static void launchWithImages(Object sender, int blockId) {

        startPublish(sender, blockId, null, 1);
    }

    public static void launchWithType(Object sender, int blockId, String typeCode) {

        startPublish(sender, blockId, typeCode, 0);
    }

    /**
     * A logged-out user is sent to login instead and the editor is not opened. The block id and
     * the optional type code travel as extras, read back in PublishCommentViewModel.onInitialize.
     */
    private static void startPublish(Object sender, int blockId, String typeCode, int requestCode) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(sender);
        } else {
            ActivityLauncher.from(sender)
                    .setRequestCode(requestCode)
                    .putExtra("intent_comment_publish_forum_block_id", Integer.valueOf(blockId))
                    .putExtra("intent_comment_publish_forum_type_code", typeCode)
                    .startFragment(PublishCommentFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    @Override
    public final void onCreated(Bundle savedInstanceState) {
        // Set first so that publish can later call closePage.
        viewModel.setView(this);
        titleBar.setTitle("发表评论");
        // The button gets a freshly generated id, and its listener is wrapped by ClickWrapper
        // before reaching publish.
        titleBar.addRightTextButton("发布", View.generateViewId()).setOnClickListener(ClickWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.publish();
            }
        }));

        // Uses the view model's commentTypes list itself as its data, so loadCommentTypes fills
        // this grid.
        SimpleBindingAdapter<CommentType> typeAdapter = new SimpleBindingAdapter<CommentType>(viewModel.commentTypes, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int type) {
                return R.layout.ef;
            }
        };
        typeAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                CommentType model = (CommentType) item;
                // Clearing the old selection first keeps exactly one type marked. No type is
                // selected yet when typeCode matched none of the loaded types.
                if (viewModel.commentType.get() != null) {
                    viewModel.commentType.get().setSelect(false);
                }
                model.setSelect(true);
                viewModel.commentType.set(model);
            }
        });

        binding.typeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.typeList.setAdapter(typeAdapter);
        binding.typeList.addItemDecoration(new GridSpacingItemDecoration(3, DimenUtils.dpToPx(getContext(), 10f)).setDividerColor(Color.WHITE));

        SimpleBindingAdapter<String> imageAdapter = new SimpleBindingAdapter<String>(viewModel.imagePaths, BR.viewModel, BR.onItemElementClick) {
            @Override
            public int getItemViewType(int position) {
                // the empty path is the "add image" cell
                return TextUtils.isEmpty(viewModel.imagePaths.get(position)) ? 2 : 1;
            }

            @Override
            protected int getLayoutRes(int type) {
                // Type 1 is a picked image. Type 2, the empty path, falls through to the add-cell
                // layout.
                if (type == 1) {
                    return R.layout.fe;
                }

                return R.layout.ed;
            }
        };
        imageAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                String model = (String) item;
                // Removing an image frees a slot, so the add cell is appended again if it was
                // dropped when the list reached four entries.
                if (view.getId() == R.id.delete) {
                    viewModel.imagePaths.remove(model);
                    if (!viewModel.imagePaths.contains("")) {
                        viewModel.imagePaths.add("");
                    }
                } else {
                    // Taps on an image cell outside its delete button do nothing; only the add
                    // cell opens the picker.
                    if (TextUtils.isEmpty(model)) {
                        pickImages();
                    }
                }
            }
        });
        binding.imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.imageList.setAdapter(imageAdapter);

        // The keyboard is raised for the text field after a 500 ms delay rather than at once.
        binding.searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showKeyboard(binding.searchEdit);
            }
        }, 500L);
    }

    @Override
    public final void closePage() {
        BundleUtils.finish(true, this, null);
    }

    public final void pickImages() {

        // With the storage permission the picker opens directly. Otherwise the permission is
        // requested, and a grant calls this method again, which then takes this branch.
        if (AndPermission.hasPermissions(AppContext.context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The limit counts the add cell too. With only the empty path the size is 1, so 3
            // images may be chosen; with one image plus the add cell it is 2, leaving 2. Results
            // come back under request code 1.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(4 - viewModel.imagePaths.size())
                    .forResult(1);
        } else {
            AndPermission.with(getActivity())
                    .runtime()
                    .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                    .rationale(new Rationale<List<String>>() {
                        @Override
                        public void showRationale(Context context, List<String> permissions, RequestExecutor rationale) {
                            // Shown when the library asks for a rationale. The positive button
                            // re-runs the request through the executor and the negative one
                            // cancels it, and the dialog cannot be dismissed without choosing.
                            new AlertDialog.Builder(context).setTitle("友好提醒").setMessage("您已拒绝过我们申请授权，请您同意授权，否则功能无法正常使用！").setCancelable(false)
                                    .setPositiveButton("继续", (dialog, which) -> rationale.execute()).setNegativeButton("取消", (dialog, which) -> rationale.cancel()).show();
                        }
                    })
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            pickImages();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // A denial only shows a toast, and the picker stays closed.
                            ToastUtils.show("必须同意访问手机照片权限才能选择图片");
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK) {

                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("extra_result_selection_path");
                    if (!CollectionUtils.isEmpty(stringArrayListExtra)) {

                        for (String imagePath : stringArrayListExtra) {
                            // Paths whose name does not guess to an image type are skipped, so
                            // fewer entries than were picked may be added.
                            if (MimeType.isImage(URLConnection.guessContentTypeFromName(imagePath))) {
                                // Inserting at index 0 keeps the empty add cell last. For example,
                                // picks x then y end up as y, x, then the add cell.
                                viewModel.imagePaths.add(0, imagePath);
                            }
                        }

                        // Four entries means three images plus the add cell, the most pickImages
                        // allows, so the add cell is dropped to stop further picking.
                        if (viewModel.imagePaths.size() == 4) {
                            viewModel.imagePaths.remove("");
                        }
                    }
                }
                break;
            }
        }
    }
}
