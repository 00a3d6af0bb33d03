package com.galtavex.box.module.feedback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.mine.PlayingGameFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback (J71), from the mine tab through settings. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @After
    public void logout() {
        UserSession.user = null;
    }

    @Test
    public void feedbackRefusesAnEmptyGameNameAndNoTypeThenIsSent() throws Exception {
        AppTests.loginByPhone("13800007101");
        Activity main = AppTests.launchMain();
        ((PlayingGameFragment) AppTests.openTab(main, 4)).binding.closeIconView.performClick();
        com.galtavex.box.module.mine.settings.SettingsFragment settings = AppTests.openFragment(CONTAIN);
        settings.binding.statusText.performClick();
        FeedbackFragment feedback = AppTests.openFragment(CONTAIN);
        android.view.View submit = feedback.binding.submitButton;

        submit.performClick();
        assertEquals("游戏名不能为空", ShadowToast.getTextOfLatestToast());

        feedback.binding.numberInput.setText("仙剑奇侠传");
        Thread.sleep(2100);
        submit.performClick();
        assertEquals("请提交举报类型", ShadowToast.getTextOfLatestToast());

        AppTests.settle(500);
        feedback.binding.feedbackList.getChildAt(0).findViewById(R.id.item_type_cb).performClick();
        Thread.sleep(2100);
        submit.performClick();
        AppTests.settle(2000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
