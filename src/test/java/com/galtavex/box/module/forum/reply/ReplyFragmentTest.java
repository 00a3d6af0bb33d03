/*
 * Walks from the forum tab into a post that has replies and opens one reply to answer it. An empty
 * answer must be refused with a toast. A real one must be published, close the reply page, and be
 * appended to the post's detail list.
 */
package com.galtavex.box.module.forum.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.adapter.ForumFragment;
import com.galtavex.box.module.commentdetail.CommentDetailFragment;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J43: in a post's detail, tapping a reply answers it; the answer shows in the detail. Empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReplyFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void repliesToAReplyAndRefusesEmptyText() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.login("player001", "abc123456");
        AppTests.openTab(main, 3);
        ForumFragment forum = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ForumFragment) forum = (ForumFragment) f;
        }
        // Finds the first hot post with at least one reply, since a post with none offers no reply
        // to tap; if no post has one, get runs past the end of the list and throws.
        int row = 0;
        while (forum.viewModel.items.get(row).getCommentNum() == 0) row++;
        RecyclerView hot = forum.getView().findViewById(R.id.recycleView);
        // Scrolls the row into place and settles so it is laid out before its text is tapped.
        hot.scrollToPosition(row);
        AppTests.settle(500);
        AppTests.clickText(hot, forum.viewModel.items.get(row).getContent());
        CommentDetailFragment detail = (CommentDetailFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        // Count before answering; it must grow by exactly one.
        int replies = detail.viewModel.items.size();

        AppTests.clickText(detail.recyclerView, detail.viewModel.items.get(0).getContent());
        ReplyFragment reply = (ReplyFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        View screen = reply.getActivity().getWindow().getDecorView();
        AppTests.clickText(screen, "发布");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        reply.binding.inputText.setText("回复这条回复");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // taps closer than 0.8 s count once
        AppTests.clickText(screen, "发布");
        AppTests.settle(3000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish finishes the reply page.
        assertTrue(reply.getActivity().isFinishing());

        assertEquals(replies + 1, detail.viewModel.items.size());
        boolean found = false;
        // Matches any item whose content equals the answer, wherever the new item lands.
        for (ForumComment c : detail.viewModel.items) found |= "回复这条回复".equals(c.getContent());
        assertTrue(found);
    }
}
