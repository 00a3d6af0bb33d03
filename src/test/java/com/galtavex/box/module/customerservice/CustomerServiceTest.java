/*
 * Opens customer service from the mine tab and checks its contact rows and help topics. Visible
 * text is compared as newline-joined runs, so the order of labels counts. Native graphics give
 * real text widths, so each contact label can be required to fit on one line. The first control of
 * each row is tapped in turn. Row 0 must start a dial intent, and row 1 must fail to start and
 * show a toast. Row 2 must start the recharge activity. A topic then opens its answer list for
 * that topic's type.
 */
package com.galtavex.box.module.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galtavex.box.AppTests;
import com.galtavex.box.module.mine.MineTest;
import com.galtavex.box.module.question.detail.AnswerListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Customer service (J69), from the mine tab: the contact channels, and help topics with their answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so a squeezed contact text breaks into lines
public class CustomerServiceTest {
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void channelsDialOrChatOrUpgradeAndTopicsOpenTheirAnswers() throws Exception {
        AppTests.clickText(MineTest.mineTab().getView(), "客服中心");
        CustomerServiceFragment service = AppTests.openFragment(CONTAIN);
        String text = AppTests.visibleText(service.getView());
        // The expected runs join labels with newlines, so each row's name, value and action must
        // appear in this order.
        assertTrue(text, text.contains("客服电话\n400-000-0000\n拨打\n客服QQ\n100000\n交谈\nVIP客服\n")
                && text.contains("升级\n账号问题\n忘记密码怎么办？\n如何绑定手机？\n"));
        for (String s : new String[]{"客服电话", "400-000-0000", "拨打"}) {
            // One line for each label means none of them wraps inside its row at this screen
            // width.
            assertEquals(s, 1, AppTests.findText(service.binding.contactList, s).getLayout().getLineCount());
        }

        AppTests.clickInRow(service.binding.contactList, 0, 0);
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getData());
        // With activity checks on, Robolectric fails any start that no activity can handle, so the
        // second row must fall back to its toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppTests.clickInRow(service.binding.contactList, 1, 0);
        assertEquals("QQ打开失败，请自行添加QQ好友", ShadowToast.getTextOfLatestToast());
        AppTests.clickInRow(service.binding.contactList, 2, 0);
        assertEquals("PayRechargeActivity", MineTest.started());

        AppTests.clickText(service.getView(), "如何绑定手机？");
        AnswerListFragment answers = AppTests.openFragment(CONTAIN);
        // The answer page gets its topic's type name as an argument. Its text must hold both
        // answers of that type and not the listed outside question.
        assertEquals("账号问题", answers.getArguments().getString("intent_service_detail_question_type_name"));
        text = AppTests.visibleText(answers.getView());
        assertTrue(text, text.contains("在登录页点击“忘记密码”，通过手机验证码重置。")
                && text.contains("进入个人资料-绑定手机，获取验证码完成绑定。") && !text.contains("充值未到账？"));
    }
}
