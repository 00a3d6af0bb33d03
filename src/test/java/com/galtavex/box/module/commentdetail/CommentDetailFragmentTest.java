/*
 * Drives the forum tab of a launched, signed-in main screen. It picks the first listed post that
 * has replies and checks that its row's report button opens a ReportDialog. It then opens the post
 * by its text into CommentDetailFragment. The detail's view model must hold that post and as many
 * replies as the row counted. The first reply's like button and report button are then exercised
 * on the detail page.
 */
package com.galtavex.box.module.commentdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.utils.ReportDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J42 + J44: a hot post is reported from the forum list and opens in detail with its replies; a reply is liked and reported. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void detailShowsRepliesAndLikesAndReportsAReply() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.login("player001", "abc123456");
        // Opens the tab at index 3. The loop then keeps the last ForumFragment found among the
        // activity's fragments.
        AppTests.openTab(main, 3);
        com.galtavex.box.module.adapter.ForumFragment forum = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof com.galtavex.box.module.adapter.ForumFragment) forum = (com.galtavex.box.module.adapter.ForumFragment) f;
        }
        // Walks forward to the first post whose comment count is above zero, so that the detail
        // page has a reply at index 0 to read, like and report.
        int row = 0;
        while (forum.viewModel.items.get(row).getCommentNum() == 0) row++;
        ForumComment post = forum.viewModel.items.get(row);
        RecyclerView hot = forum.getView().findViewById(R.id.recycleView);
        // reported from the forum list
        AppTests.clickInRow(hot, row, R.id.report);
        Dialog listReport = ShadowDialog.getLatestDialog();
        assertTrue(listReport instanceof ReportDialog && listReport.isShowing());
        // The list's report dialog is dismissed before the post is opened.
        listReport.dismiss();

        // Scrolls the row into view and lets the looper run, so that clickText can find the post's
        // text among the laid-out rows.
        hot.scrollToPosition(row);
        AppTests.settle(500);
        AppTests.clickText(hot, post.getContent());
        CommentDetailFragment detail = (CommentDetailFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");

        assertEquals(post.getId(), detail.viewModel.comment.get().getId());
        // The detail's reply list must be as long as the count the forum row showed.
        assertEquals(post.getCommentNum(), detail.viewModel.items.size());
        String text = AppTests.visibleText(detail.getView());
        assertTrue(text, text.contains(post.getContent()));
        ForumComment reply = detail.viewModel.items.get(0);
        assertTrue(text, text.contains(reply.getContent()));

        // The expected count depends on whether the reply was already liked. If getFabulous is
        // above zero, a tap takes one like away; otherwise it adds one. For example, 5 likes and
        // not liked must become 6.
        int likes = reply.getFabulousNum(), liked = reply.getFabulous();
        AppTests.clickInRow(detail.recyclerView, 0, R.id.supportCount);
        assertEquals(liked > 0 ? likes - 1 : likes + 1, reply.getFabulousNum());

        AppTests.clickInRow(detail.recyclerView, 0, R.id.report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReportDialog && dialog.isShowing());
    }
}
