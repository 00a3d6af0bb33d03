/*
 * Drives the feedback page the way a signed-in user reaches it: phone login, the main screen, the
 * mine tab (index 4), its close icon into settings, then 意见反馈 into a FeedbackFragment hosted by
 * the shared container activity. One test walks the submit checks in order (game name first, then
 * report type) and ends with a sent report. The other picks three images through the picker's
 * result, deletes one, and checks that only the remaining two are uploaded and can be fetched
 * back.
 */
package com.galtavex.box.module.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.mine.PlayingGameFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback (J71), from the mine tab through settings. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Class name of the activity every page here opens in; the page lookups wait for this
     * activity.
     */
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void feedbackRefusesAnEmptyGameNameAndNoTypeThenIsSent() throws Exception {
        // Each test signs in with its own number, so the two reports come from different users.
        AppTests.loginByPhone("13800007101");
        Activity main = AppTests.launchMain();
        AppTests.tap(((PlayingGameFragment) AppTests.openTab(main, 4)).binding.closeIconView);
        com.galtavex.box.module.mine.settings.SettingsFragment settings = AppTests.openFragment(CONTAIN);
        AppTests.clickText(settings.getView(), "意见反馈");
        FeedbackFragment feedback = AppTests.openFragment(CONTAIN);
        android.view.View submit = feedback.binding.submitButton;

        // With both fields empty the name check answers first, so the type check is only reached
        // once a name is set.
        AppTests.tap(submit);
        assertEquals("游戏名不能为空", ShadowToast.getTextOfLatestToast());

        AppTests.findHint(feedback.getView(), "请输入游戏名称").setText("仙剑奇侠传");
        // A pause of over two seconds of real time between submit taps; only the wall clock moves
        // here, not the looper.
        Thread.sleep(2100);
        AppTests.tap(submit);
        assertEquals("请提交举报类型", ShadowToast.getTextOfLatestToast());

        // Lets the type list load before its first row's checkbox is tapped; with both a name and
        // a type the report goes through.
        AppTests.settle(500);
        AppTests.clickInRow(feedback.binding.feedbackList, 0, R.id.item_type_cb);
        Thread.sleep(2100);
        AppTests.tap(submit);
        AppTests.settle(2000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upToThreeImagesArePickedAndUploadedWithTheFeedback() throws Exception {
        AppTests.loginByPhone("13800007102");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppTests.launchMain();
        AppTests.tap(((PlayingGameFragment) AppTests.openTab(main, 4)).binding.closeIconView);
        com.galtavex.box.module.mine.settings.SettingsFragment settings = AppTests.openFragment(CONTAIN);
        AppTests.clickText(settings.getView(), "意见反馈");
        FeedbackFragment feedback = AppTests.openFragment(CONTAIN);
        androidx.recyclerview.widget.RecyclerView images = feedback.binding.imageList;
        feedback.binding.numberInput.setText("仙剑奇侠传");
        AppTests.clickInRow(feedback.binding.feedbackList, 0, R.id.item_type_cb);

        // Tapping the first image slot starts the picker for a result, and its intent caps the
        // choice at three images.
        AppTests.clickInRow(images, 0, 0);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(feedback.getActivity());
        android.content.Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(3, pick.getIntExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        // Three distinct 3-byte files in the cache dir (first byte 1, 2 or 3) stand for the picked
        // images; their length is checked again after upload.
        for (int i = 1; i <= 3; i++) {
            java.io.File f = new java.io.File(feedback.getContext().getCacheDir(), "shot" + i + ".png");
            java.nio.file.Files.write(f.toPath(), new byte[]{(byte) i, 2, 3});
            paths.add(f.getPath());
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        AppTests.settle(300);
        // The picker's result fills imagePaths in the order it was given.
        assertEquals(paths, feedback.viewModel.imagePaths);

        AppTests.clickInRow(images, 0, R.id.delete);
        // Deleting the first slot shifts the rest left and leaves an empty string as the trailing
        // free slot: [shot2, shot3, ""].
        assertEquals(java.util.Arrays.asList(paths.get(1), paths.get(2), ""), feedback.viewModel.imagePaths);

        AppTests.clickText(feedback.getView(), "提交");
        AppTests.settle(3000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // Only the two real paths are uploaded; each returned URL is fetched and must give back
        // the 3 bytes that were written.
        assertEquals(2, feedback.viewModel.uploadedUrls.size());
        for (String url : feedback.viewModel.uploadedUrls) {
            byte[] got = new java.net.URL(url).openStream().readAllBytes();
            assertEquals(url, 3, got.length);
        }
    }
}
