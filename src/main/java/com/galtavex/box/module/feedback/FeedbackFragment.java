/*
 * Feedback screen that lets a logged-in user pick report categories, attach up to three images and
 * send a text report tied to a game. Two adapters render the view model's category list and
 * image-path list. The image list keeps an empty-string entry as its add slot, and imageCount
 * tracks how many real images it holds. Tapping that slot asks for storage permission if needed
 * and opens the picker, whose result returns through onActivityResult. On submit the input is
 * validated and each non-empty path is uploaded into the view model's uploadedUrls. Only after all
 * uploads complete is the feedback request sent, and the screen closes when it succeeds.
 */
package com.galtavex.box.module.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Feedback;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.databinding.FeedbackBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.utils.ImageUploader;
import com.galtavex.box.utils.PermissionRationale;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment<FeedbackBinding, FeedbackViewModel>
        implements FeedbackViewModel.FeedbackView{

    /**
     * Time of the last accepted submit tap, in milliseconds; taps within 2000 ms of it are
     * ignored.
     */
    private long lastClickTime;
    /**
     * Number of real images in imagePaths. It decides whether the add slot is shown and how many
     * more images the picker may return, so it is expected to stay within 0 to 3.
     */
    int imageCount;

    public static void start(Context context){
        startForGame(context, 0,null);
    }

    /**
     * A user who is not logged in is sent to phone login and the feedback screen is not opened.
     * Otherwise the game id and name travel as extras under the keys the view model reads back;
     * start passes id 0 and a null name.
     */
    public static void startForGame(Context context, int gameId, String gameName){
        if (!UserSession.isLoggedIn()){
            PhoneLoginFragment.start(context);
        } else {
            ActivityLauncher.from(context)
                    .put("intent_feedback_game_id", gameId)
                    .put("intent_feedback_game_name", gameName)
                    .startFragment(FeedbackFragment.class.getName(), FragmentContainActivity.class);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("意见反馈");

        //type选择器 多选
        SimpleBindingAdapter adapter = new SimpleBindingAdapter<Feedback>(viewModel.feedbacks, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected int getLayoutRes(int itemViewType) {
                return R.layout.en;
            }
        };
        // Toggling a category makes the last one exclusive: tapping the last item clears all the
        // others, and tapping any other item clears the last. With nine labels, tapping index 8
        // resets indices 0 to 7 to 0. Clicks on views other than the checkbox are ignored.
        adapter.setOnItemClickListener((view, item, position) -> {
            Feedback feedback = (Feedback) item;
            if (view.getId() == R.id.item_type_cb){
                feedback.setChecked(feedback.getChecked() == 0 ? 1 : 0);
                if (position == viewModel.feedbacks.size() - 1){
                    for (int i = 0; i < viewModel.feedbacks.size() - 1; i++){
                        viewModel.feedbacks.get(i).setChecked(0);
                    }
                } else {
                    viewModel.feedbacks.get(viewModel.feedbacks.size() - 1).setChecked(0);
                }
            }
        });
        binding.feedbackList.setAdapter(adapter);
        binding.feedbackList.setLayoutManager(new GridLayoutManager(getContext(),2,1,false));

        SimpleBindingAdapter imageAdapter = new SimpleBindingAdapter<String>(viewModel.imagePaths, BR.viewModel,BR.onItemElementClick) {
            @Override
            public int getItemViewType(int position) {
                // An empty path is the add slot and gets view type 2. Once three images are held,
                // every row uses type 1.
                if (imageCount != 3){
                    if ("".equals(viewModel.imagePaths.get(position))){
                        return 2;
                    }
                }

                return 1;
            }

            @Override
            public int getItemCount() {
                // Caps the visible rows at three, so a list holding three images plus a slot shows
                // only the images.
                if (viewModel.imagePaths.size() > 3){
                    return 3;
                }
                return super.getItemCount();
            }

            @Override
            protected int getLayoutRes(int itemViewType) {
                if (itemViewType == 1){
                    return R.layout.em;
                } else {
                    return R.layout.el;
                }
            }
        };
        imageAdapter.setOnItemClickListener((view, item, position) -> {
            if (!((String) item).equals("")){
                if (view.getId() == R.id.delete){
                    viewModel.imagePaths.remove(position);
                    // The post-decrement compares the count before it drops. Only a removal from a
                    // full set of three, which has no add slot, appends a new slot. Example: with
                    // 3 images, deleting one leaves imageCount at 2 and the slot returns.
                    if (imageCount-- == 3){
                        viewModel.imagePaths.add("");
                    }
                }
            } else {
                // The empty slot opens the picker, first asking for storage read permission if it
                // is not yet held; a denial does nothing.
                if (!AndPermission.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE")){
                    AndPermission.with(this)
                            .runtime()
                            .permission(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                            .rationale((context, permissions, executor) -> PermissionRationale.show(FeedbackFragment.this.getActivity(),
                                    executor))
                            .onGranted(permissions -> pickImages())
                            .onDenied(permissions -> {
                            })
                            .start();
                } else {
                    pickImages();
                }
            }
        });
        binding.imageList.setAdapter(imageAdapter);
        binding.imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));

        // Posted so that focus and the keyboard are requested after the view is attached and laid
        // out.
        binding.numberInput.post(()->{
            binding.numberInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.numberInput, 0);
        });

        // Resizes the window when the keyboard shows, so the form stays usable above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    void pickImages(){
        // Limits the selection to the slots left, for example 2 when one image is held. Request
        // code 100 is matched in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .b()
                .a()
                .maxSelectable(3 - imageCount)
                .forResult(100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            List<String> list = data.getStringArrayListExtra("extra_result_selection_path");
            // The add slot is removed before appending, so new paths follow the existing ones, and
            // it is restored at the end unless three images are now held. Example: 1 held plus 2
            // picked gives 3, and no slot is added.
            imageCount += list.size();

            viewModel.imagePaths.remove("");
            viewModel.imagePaths.addAll(list);

            if (imageCount != 3){
                viewModel.imagePaths.add("");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.c5;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar:
                getActivity().onBackPressed();
                break;
            case R.id.feedbackSubmit:
                // Ignores a second submit within 2000 ms of the last accepted one. The timestamp
                // is set before validation, so a tap that fails validation also starts the window.
                if (System.currentTimeMillis() - lastClickTime < 2000){
                    return;
                }
                lastClickTime = System.currentTimeMillis();

                // The game name comes from numberInput, which setGameName fills from the launch
                // extras.
                String gameName = binding.numberInput.getText().toString();
                if (TextUtils.isEmpty(gameName)){
                    ToastUtils.show4("游戏名不能为空");
                    return;
                }

                // Collects the labels of checked categories; at least one is required.
                List<String> types = new ArrayList<>();
                for (int i = 0; i < viewModel.feedbacks.size(); i++){
                    Feedback f = viewModel.feedbacks.get(i);
                    if (f.getChecked() ==  1){
                        types.add(f.getType());
                    }
                }

                if (types.size() == 0){
                    ToastUtils.show4("请提交举报类型");
                    return;
                }

                // Free text from nameInput, if not blank, is appended untrimmed as one more entry
                // in the types list.
                String name = binding.nameInput.getText().toString();
                if (!TextUtils.isEmpty(name.trim())){
                    types.add(name);
                }

                FeedbackViewModel f = viewModel;
                String content = binding.contentInput.getText().toString();
                List<String> imagePaths = f.imagePaths;


                // Cleared first so a repeated submit does not resend URLs from an earlier attempt.
                f.uploadedUrls.clear();
                // The add slot is filtered out, so with no images the stream completes at once and
                // the request goes out with an empty URL list. flatMap may deliver URLs in upload
                // completion order rather than list order.
                Observable.fromIterable(imagePaths)
                        .filter(s -> !"".equals(s))
                        .flatMap(path -> ImageUploader.upload(viewModel.dependencies, RequestTypes.image, path))
                        .compose(FeedbackViewModel.ioMainTransformer())
                        .compose(viewModel.getLifecycleTransformer())
                        .subscribe(new LifecycleDataObserver<String>(viewModel.showLoading()){
                            @Override
                            public void onNext(String s) {
                                f.uploadedUrls.add(s);
                            }

                            // Runs only after every upload has succeeded. An upload error ends the
                            // stream without onComplete, so no feedback is submitted.
                            @Override
                            public void onComplete() {
                                super.onComplete();
                                viewModel.createApi(MainApi.class)
                                        .submitFeedbackData(MainApiPostJsonBuilder.submitFeedback(f.gameId,gameName,content,types, f.uploadedUrls))
                                        .compose(viewModel.getLifecycleTransformer())
                                        .compose(FeedbackViewModel.ioMainTransformer())
                                        .subscribe(new DataObserver<Object>() {
                                            @Override
                                            public void onNext(Object o) {
                                                ToastUtils.show4("反馈成功");
                                                // Closes through the view interface, which goes back
                                                // just as the toolbar does.
                                                viewModel.view.close();
                                            }
                                        });
                            }
                        });
                break;
        }
    }

    @Override
    public void close() {
        getActivity().onBackPressed();
    }


    @Override
    public void setGameName(String gameName) {
        if (!TextUtils.isEmpty(gameName)){
            binding.numberInput.setText(gameName);
            // Moving the cursor to the end is posted so it runs after the text change is applied.
            binding.numberInput.post(() -> binding.numberInput.setSelection(gameName.length()));
        }
    }
}
