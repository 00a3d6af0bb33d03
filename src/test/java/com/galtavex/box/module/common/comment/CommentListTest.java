package com.galtavex.box.module.common.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.model.Comment;
import com.galtavex.box.databinding.CommentBinding;
import com.galtavex.box.databinding.StarScoreBinding;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.module.base.ui.ActivityLauncher;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A game's ratings page (no screen of the app leads to it; it is opened here as the app opens a
 * page): the sort button turns the reviews' order, a review's like count moves through the server,
 * 举报 reports, 写评价 opens the editor, whose rated review then shows in the list. The three star
 * ratings each stand in one row; the score bars' labels, the sort word and the editor's 返回 show.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void sortsLikesReportsAndWritesAReview() throws Exception {
        AppTests.login("player001", "abc123456");
        Activity main = AppTests.launchMain();
        ActivityLauncher.from(main).putExtras("game_id", 1L)
                .startFragment(CommentListFragment.class.getName(), FragmentContainActivity.class);
        CommentListFragment page = AppTests.openFragment(CONTAINER);
        View root = page.getView();
        String hot = scrolledTo(page, 2);
        assertTrue(hot, hot.indexOf("画面精美，剧情感人") >= 0 && hot.indexOf("画面精美，剧情感人") < hot.indexOf("整体不错，就是有点肝"));

        scrolledTo(page, 1);
        CommentBinding review = DataBindingUtil.getBinding(page.recyclerView.getLayoutManager().findViewByPosition(1));
        assertStarRow(review.avatarView, review.genderIcon, review.levelIcon, review.medalIcon, review.verifyIcon); // avatarView: star1
        scrolledTo(page, 0);
        StarScoreBinding score = DataBindingUtil.getBinding(page.recyclerView.getLayoutManager().findViewByPosition(0));
        assertStarRow(score.scoreIcon1, score.scoreIcon2, score.scoreIcon3, score.scoreIcon4, score.scoreIcon5);
        ProgressBar[] bars = {score.scoreBar1, score.scoreBar2, score.scoreBar3, score.scoreBar4, score.scoreBar5};
        for (int i = 0; i < 5; i++) { // bar n shows the server's stars[n - 1]: five stars first
            TextView label = AppTests.findText(score.getRoot(), (5 - i) + "星");
            assertNotNull(label);
            assertEquals(middle(bars[i]), middle(label), 1);
        }
        TextView sort = AppTests.findText(root, "最热");
        assertNotEquals(((GradientDrawable) sort.getBackground()).getColor().getDefaultColor(), sort.getCurrentTextColor());
        AppTests.clickText(root, "最热");
        AppTests.settle(2000);
        String latest = scrolledTo(page, 2);
        assertTrue(latest, latest.indexOf("整体不错，就是有点肝") >= 0 && latest.indexOf("整体不错，就是有点肝") < latest.indexOf("画面精美，剧情感人"));

        AppTests.clickText(root, "8");
        AppTests.settle(2000);
        assertNotNull(AppTests.findText(root, "9"));
        assertEquals(9L, (long) AppTests.api().getCommentList(1, "New", 0).blockingFirst().get(1).getFabulousNum());

        AppTests.clickText(root, "举报");
        AppTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        scrolledTo(page, 0);
        AppTests.clickText(root, "写评价");
        CommentEditFragment editor = AppTests.openFragment(CONTAINER);
        View form = editor.getView();
        assertStarRow(editor.binding.option1View, editor.binding.option2View, editor.binding.option3View, editor.binding.option4View, editor.binding.option5View);
        assertNotNull(AppTests.findText(form, "返回"));
        AppTests.clickText(form, "发布");
        assertEquals("亲，评论内容不能为空", ShadowToast.getTextOfLatestToast());
        AppTests.findHint(form, "请输入评价内容").setText("剑法招式很流畅");
        AppTests.tap(editor.binding.option3View);
        AppTests.clickText(form, "发布");
        AppTests.settle(3000);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scrolledTo(page, 1).contains("剑法招式很流畅"));
        assertEquals(3, ((Comment) page.viewModel.items.get(1)).getScore());
    }

    /** The five star pictures stand side by side in one row (same top, each right of the last), the first one drawn. */
    private static void assertStarRow(ImageView... stars) {
        assertNotNull(stars[0].getDrawable());
        int[] last = new int[2], at = new int[2];
        for (int i = 1; i < stars.length; i++) {
            stars[i - 1].getLocationOnScreen(last);
            stars[i].getLocationOnScreen(at);
            assertTrue(at[1] == last[1] && at[0] > last[0]);
        }
    }

    private static int middle(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] + view.getHeight() / 2;
    }

    /** Scrolls the list until the row at the position shows; returns what the page then shows. */
    private static String scrolledTo(CommentListFragment page, int position) {
        page.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return AppTests.visibleText(page.getView());
    }
}
