/*
 * Follows one new user from a block's page to a published post with a type, two picked images and
 * text. The post must then be listed in the block's first page, open in detail, take a reply there
 * and take a like. Each screen is a fragment in a FragmentContainActivity reached through
 * AppTests.openFragment, and the test works on its binding and viewModel directly. The image
 * picker is stood in for by answering its captured intent with two files written to the cache
 * directory, so each served image can be compared byte for byte with what was written.
 */
package com.galtavex.box.module.comment.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumComment;
import com.galtavex.box.module.comment.list.CommentListFragment;
import com.galtavex.box.module.commentdetail.CommentDetailFragment;
import com.galtavex.box.module.forum.reply.ReplyFragment;
import com.galtavex.box.module.forum.block.ForumTabsFragment;

import com.lannetix.XorInputStream;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J41: from a block's page, a new user publishes a post with a type, text and two images picked
 * on the device; the images go up through oss_token + PUT and the server serves them back; the
 * post is listed on the block's page and opens in detail, where it is replied to and liked.
 * Signed out, writing leads to login; empty text is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCommentFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void publishesPostWithTwoImagesAndRefusesEmptyText() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.openTab(main, 3);
        RecyclerView blocks = main.findViewById(R.id.forumPlateList);
        // Opens the second row of the blocks list, so the block id is read back from the fragment
        // rather than assumed.
        AppTests.clickInRow(blocks, 1, 0);
        ForumTabsFragment block = (ForumTabsFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        // Kept to check that the published post is filed under this same block.
        int blockId = block.viewModel.block.get().getId();

        // signed out, writing leads to login
        AppTests.tap(block.binding.writeCommentView);
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
        // A phone login gives a new user. After it, the same write button opens the publish
        // screen.
        AppTests.loginByPhone("13800004101");
        AppTests.tap(block.binding.writeCommentView);
        PublishCommentFragment publish = (PublishCommentFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");

        // no text: refused, nothing sent
        View screen = publish.getActivity().getWindow().getDecorView();
        AppTests.clickText(screen, "发布");
        // With no text, "发布" only raises a toast, and the screen stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        // a type, two images from the picker, text
        AppTests.clickInRow(publish.binding.typeList, 1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTests.clickInRow(publish.binding.imageList, 0, 0);
        // The picker is never run. Its intent is taken from the started-for-result queue and
        // answered below.
        Intent picker = shadowOf(publish.getActivity()).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // The files hold short text, not image data. Only their bytes are compared after the round
        // trip through the server.
        byte[][] pngs = new byte[2][];
        for (int i = 0; i < 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            pngs[i] = ("image " + i).getBytes();
            Files.write(f.toPath(), pngs[i]);
            picked.add(f.getPath());
        }
        // The picked paths travel in the extra_result_selection_path list of the result.
        shadowOf(publish.getActivity()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", picked));
        AppTests.findHint(publish.getView(), "请输入评论内容").setText("两张图的新帖");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // taps closer than 0.8 s count once
        AppTests.clickText(screen, "发布");
        AppTests.settle(3000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.getActivity().isFinishing());

        // listed on the block's page, with both images served back (read as the app reads images)
        AppTests.settle(2000);
        // "android:switcher:<pager id>:0" is the tag FragmentPagerAdapter gives the fragment on
        // page 0.
        CommentListFragment all = (CommentListFragment) block.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + block.binding.viewPager.getId() + ":0");
        int row = 0;
        // Linear search for the new post by its text. If it is not found, row equals the list
        // size.
        while (row < all.viewModel.items.size()
                && !"两张图的新帖".equals(((ForumComment) all.viewModel.items.get(row)).getContent())) row++;
        assertTrue("new post listed", row < all.viewModel.items.size());
        ForumComment post = (ForumComment) all.viewModel.items.get(row);
        assertEquals(blockId, post.getCommentBlock().getId());
        assertEquals(2, post.getImages().size());
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new XorInputStream(new URL((String) post.getImages().get(i)).openStream())) {
                byte[] served = in.readAllBytes();
                // Each served image may match either written file, so the order of the uploads is
                // not assumed.
                assertTrue(java.util.Arrays.equals(served, pngs[0]) || java.util.Arrays.equals(served, pngs[1]));
            }
        }

        // and shown in detail
        all.recyclerView.scrollToPosition(row);
        AppTests.settle(500);
        AppTests.clickText(all.recyclerView, "两张图的新帖");
        CommentDetailFragment detail = (CommentDetailFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        // The detail page must show the same post id as the listed one.
        assertEquals(post.getId(), detail.viewModel.comment.get().getId());
        String text = AppTests.visibleText(detail.getView());
        // The detail shows the post's text along with the relative time "刚刚".
        assertTrue(text, text.contains("两张图的新帖") && text.contains("刚刚"));

        // replied to and liked there
        AppTests.clickText(detail.getView(), "回复");
        ReplyFragment reply = (ReplyFragment) AppTests.openFragment(
                "com.galtavex.box.module.common.FragmentContainActivity");
        reply.binding.inputText.setText("新帖的回复");
        AppTests.clickText(reply.getActivity().getWindow().getDecorView(), "发布");
        AppTests.settle(3000);
        // The new post had no replies, so after one reply the list holds exactly that one.
        assertEquals(1, detail.viewModel.items.size());
        assertEquals("新帖的回复", detail.viewModel.items.get(0).getContent());
        // Tapping detail.binding.timeText likes the post, and the count goes from none to one,
        // with the liked flag also at 1.
        AppTests.tap(detail.binding.timeText);
        AppTests.settle(2000);
        assertEquals(1, detail.viewModel.comment.get().getFabulousNum());
        assertEquals(1, detail.viewModel.comment.get().getFabulous());
    }
}
