/*
 * Signs in a new phone user whose profile offers 设置密码, opens the password form and checks its
 * refusals in turn: a code typed before any was texted, a wrong code, then a malformed password.
 * It then submits the texted code with a valid password, hands the form's result back to the
 * profile page and finally logs in by name with the new password. The BoxServer returned by
 * AppTests.server() is kept so the texted code can be read from it.
 */
package com.galtavex.box.module.password.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.galtavex.box.AppTests;
import com.galtavex.box.databinding.EditFormBinding;
import com.galtavex.box.module.account.AuthActivity;
import com.galtavex.box.module.profile.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BoxServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {
    private static BoxServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.server();
    }

    @Test
    public void aPasswordSetWithTheTextedCodeServesTheNextNameLogin() throws Exception {
        // The user's name is kept for the closing login, which goes by name rather than phone.
        String name = AppTests.loginByPhone("13700058001").getName();
        ProfileFragment profile = AppTests.openProfile(AppTests.launchMain());
        assertEquals("设置密码", profile.binding.fifthText.getText().toString());
        AppTests.clickText(profile.getView(), "设置密码");
        ModifyPasswordFragment page = AppTests.openFragment(AuthActivity.class.getName());
        // inputSecond: phone, inputFirst: the texted code, inputThird: the new password.
        EditFormBinding form = page.binding;
        // The submit control is found as the first Button in the form.
        Button submit = AppTests.findView(form.getRoot(), Button.class);

        AppTests.findHint(form.getRoot(), "请输入手机号").setText("13700058001");
        AppTests.findHint(form.getRoot(), "请输入新密码").setText("newpass58");
        // Submit stays disabled until a code is typed; a code typed before one was texted is refused.
        AppTests.findHint(form.getRoot(), "请输入验证码").setText("123456");
        AppTests.tap(submit);
        // No code has been texted yet, so the typed 123456 is refused with this toast.
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());

        // Tapping titleText asks for a code to be texted, and the settle waits for that request
        // before the server is asked for the code it sent.
        AppTests.tap(form.titleText);
        AppTests.settle(1500);
        String code = server.lastSmsCode("13700058001");
        // The wrong code always differs from the real one: 000000, or 111111 when 000000 is what
        // was texted, so this case never passes by chance.
        form.inputFirst.setText("000000".equals(code) ? "111111" : "000000");
        AppTests.tap(submit);
        AppTests.settle(1500);
        // A refused code leaves the form open.
        assertFalse(page.getActivity().isFinishing());

        form.inputFirst.setText(code);
        form.inputThird.setText("pw1");
        AppTests.tap(submit);
        // The short password pw1 is refused with the format toast even though the code is now
        // right.
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        form.inputThird.setText("newpass58");
        AppTests.clickText(page.getView(), "确定");
        AppTests.settle(1500);
        assertTrue(page.getActivity().isFinishing());
        // The finishing form's result is handed to the profile activity, whose label must then
        // read 去修改 now that a password is set.
        AppTests.returnResult(profile.getActivity(), page.getActivity());
        assertEquals("去修改", profile.binding.fifthText.getText().toString());

        AppTests.login(name, "newpass58"); // throws unless the server takes the new password
    }
}
