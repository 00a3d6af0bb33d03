/*
 * Screen for writing a comment on one game. start packs the game id into the launch extras and
 * opens this fragment inside FragmentContainActivity. Once created, it registers itself as the
 * CommentViewModel's view, focuses the editor and raises the keyboard. From then on it keeps the
 * text at 200 characters or fewer and publishes the current length to textLength. The view model
 * calls back into getCommentText when submitting and into goBack when leaving.
 */
package com.galtavex.box.module.common.comment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.galtavex.box.R;
import com.galtavex.box.databinding.BaseEditorBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class CommentEditFragment extends BaseFragment<BaseEditorBinding, CommentViewModel> implements CommentViewModel.CommentEditContract {

    public static void start(Object holder, long gameId) {
        ActivityLauncher.from(holder).putExtras("game_id", gameId).startFragment(CommentEditFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        viewModel.setView(this);
        // Focus and the keyboard request are posted so they run after the edit view is attached.
        // showSoftInput does nothing for a view that cannot take input yet.
        binding.commentEdit.post(new Runnable() {
            @Override
            public final void run() {
                binding.commentEdit.requestFocus();
                ((InputMethodManager) AppContext.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.commentEdit, 0);
            }
        });
        // With adjust-resize the window shrinks above the keyboard instead of being covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Text over the limit is cut back. For example, pasting to 230 characters deletes
                // 200..230. That delete fires afterTextChanged again, which then sees 200 and
                // stops.
                int count = s.toString().length();
                if (count > 200) {
                    s.delete(200, count);
                }
                // The length is read after trimming, so the bound counter never exceeds 200.
                viewModel.textLength.set(s.toString().length());
            }
        });
    }

    @Override
    protected final boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public final void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public final String getCommentText() {
        // Whitespace-only text counts as empty. In that case a toast is shown and "" is returned,
        // which submit treats as a signal to do nothing.
        String text = binding.commentEdit.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.show4("亲，评论内容不能为空");
            return "";
        }
        return text;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.by;
    }
}
