/*
 * Opens a reply editor for a forum comment, or sends users without a session to the phone login
 * screen instead. The static starters put the parent comment, and optionally the comment being
 * answered, into the launch extras, which ReplyViewModel reads. The fragment registers itself as
 * that model's listener and wires the title-bar publish button to submit(). When the model reports
 * a successful post, the fragment finishes with a positive result.
 */
package com.galtavex.box.module.forum.reply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.databinding.EditTextBindingBase;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.utils.AndroidUtils;
import com.galtavex.box.utils.click.ClickWrapper;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class ReplyFragment extends BaseFragment<EditTextBindingBase,
        ReplyViewModel> implements ReplyViewModel.ReplyListener {
    /**
     * Extra key for the comment the reply is posted under; both starters set it.
     */
    public static final String INTENT_ORIGIN_COMMENT = "intent_reply_origin_comment";
    /**
     * Extra key for the specific comment being answered; only startReplyTo sets it, so its absence
     * means a direct reply to the origin comment.
     */
    public static final String INTENT_REPLY_COMMENT = "intent_reply_reply_comment";

    public static void startReply(Context context, ForumComment postItem) {
        // The session check runs before anything is launched, so a logged-out user never reaches
        // the editor.
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(context);
            return;
        }
        ActivityLauncher.from(context)
                .putExtra(INTENT_ORIGIN_COMMENT, postItem)
                .startFragment(ReplyFragment.class.getName(), FragmentContainActivity.class);
    }

    public static void startReplyTo(Context context, ForumComment forumPost, ForumComment replyTag) {
        if (!UserSession.isLoggedIn()) {
            PhoneLoginFragment.start(context);
            return;
        }
        ActivityLauncher.from(context)
                .putExtra(INTENT_ORIGIN_COMMENT, forumPost)
                .putExtra(INTENT_REPLY_COMMENT, replyTag)
                .startFragment(ReplyFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.d6;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // The listener is set first so the success path of submit() has a view to call back.
        viewModel.setView(this);
        titleBar.setTitle("回复");
        // The click listener is attached to the view that addRightTextButton returns, so the
        // generated id is never looked up afterwards.
        titleBar.addRightTextButton("发布", View.generateViewId()).setOnClickListener(ClickWrapper.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.submit();
            }
        }));
        // Showing the keyboard is posted on the input view with a 500 ms delay instead of being
        // called directly during initView.
        binding.inputText.postDelayed(new Runnable() {
            @Override
            public void run() {
                AndroidUtils.showKeyboard(binding.inputText);
            }
        }, 500L);
    }

    @Override
    public final void onPosted() {
        // Called by ReplyViewModel after a successful publish; it finishes the host with result
        // true and no extra data.
        BundleUtils.finishWithResult(true, this, null);
    }
}
