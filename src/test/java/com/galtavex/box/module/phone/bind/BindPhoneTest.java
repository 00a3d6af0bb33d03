/*
 * Drives phone binding end to end against the shared test server. A user logged in by phone opens
 * the page from the profile, and a malformed number is refused when a code is requested. A wrong
 * code keeps the page open, and the code the server recorded as texted binds the new number, which
 * then shows on the profile row and in the account the API returns.
 */
package com.galtavex.box.module.phone.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.galtavex.box.AppTests;
import com.galtavex.box.databinding.PasswordFormBinding;
import com.galtavex.box.module.account.AuthActivity;
import com.galtavex.box.module.profile.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BoxServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    /**
     * Kept in a static field because the test later reads from it the last code texted to a
     * number.
     */
    private static BoxServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.server();
    }

    @Test
    public void aNewPhoneIsBoundWithItsTextedCode() throws Exception {
        AppTests.loginByPhone("13700059001");
        ProfileFragment profile = AppTests.openProfile(AppTests.launchMain());
        AppTests.clickText(profile.getView(), "绑定手机");
        BindPhoneFragment page = AppTests.openFragment(AuthActivity.class.getName());
        // confirmInput: phone, passwordInput: the texted code, titleText: send the code.
        PasswordFormBinding form = page.binding;
        Button submit = AppTests.findView(form.getRoot(), Button.class);

        // Ten digits, one short of the eleven-digit numbers used elsewhere, so the request for a
        // code is refused.
        AppTests.findHint(form.getRoot(), "请输入手机号").setText("1370005900");
        AppTests.tap(form.titleText);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        // Submit stays disabled until a code is typed; a code typed before one was texted is refused.
        form.confirmInput.setText("13700059002");
        AppTests.findHint(form.getRoot(), "请输入验证码").setText("123456");
        AppTests.tap(submit);
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());
        AppTests.tap(form.titleText);
        // The wait lets the send request reach the server before its last code for the number is
        // read.
        AppTests.settle(1500);
        String code = server.lastSmsCode("13700059002");
        // Picks a code that always differs from the texted one: "111111" if the server texted
        // "000000", otherwise "000000".
        form.passwordInput.setText("000000".equals(code) ? "111111" : "000000");
        AppTests.tap(submit);
        AppTests.settle(1500);
        assertFalse(page.getActivity().isFinishing());

        form.passwordInput.setText(code);
        AppTests.clickText(page.getView(), "确定");
        AppTests.settle(1500);
        assertTrue(page.getActivity().isFinishing());
        // Hands the finished page's result back to the profile's activity, so the profile can take
        // the new number before its row is checked.
        AppTests.returnResult(profile.getActivity(), page.getActivity());
        assertEquals("13700059002", profile.binding.thirdText.getText().toString());
        assertEquals("13700059002", AppTests.api().getMyAccountInfo().blockingFirst().getPhone());
    }
}
