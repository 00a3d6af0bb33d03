/*
 * Fills the real-name form reached from the profile. A name containing a digit and an ID number
 * the validator rejects each get their own format toast. A valid pair closes the page, marks the
 * profile row certified and stores the name on the server. Two smaller tests cover the stored
 * session user after a restart and the ID check code.
 */
package com.galtavex.box.module.realname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.BindPhoneBinding;
import com.galtavex.box.module.account.AuthActivity;
import com.galtavex.box.module.profile.ProfileFragment;
import com.galtavex.box.utils.IdCardValidator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void aValidNameAndIdNumberCertifyTheUser() throws Exception {
        AppTests.loginByPhone("13700060001");
        ProfileFragment profile = AppTests.openProfile(AppTests.launchMain());
        AppTests.clickText(profile.getView(), "实名认证");
        RealNameFragment page = AppTests.openFragment(AuthActivity.class.getName());
        // phoneInput: the real name, codeInput: the ID number.
        BindPhoneBinding form = page.binding;
        Button submit = AppTests.findView(form.getRoot(), Button.class);

        // The ID number here is the valid one used at the end, so only the digit in the name
        // causes the refusal.
        AppTests.findHint(form.getRoot(), "请输入真实姓名").setText("张3");
        AppTests.findHint(form.getRoot(), "请输入身份证号").setText("11010519491231002X");
        AppTests.tap(submit);
        assertEquals("真实姓名格式不正确", ShadowToast.getTextOfLatestToast());
        form.phoneInput.setText("张三");
        // The name is now valid, which leaves the ID number as the only cause of the next toast.
        form.codeInput.setText("110105194913310021");
        AppTests.tap(submit);
        assertEquals("身份证格式不正确", ShadowToast.getTextOfLatestToast());

        form.codeInput.setText("11010519491231002X");
        AppTests.clickText(page.getView(), "提交");
        AppTests.settle(1500);
        assertTrue(page.getActivity().isFinishing());
        AppTests.returnResult(profile.getActivity(), page.getActivity());
        assertEquals("已认证", profile.binding.fifthIcon.getText().toString());
        assertEquals("张三", AppTests.api().getMyAccountInfo().blockingFirst().getRealName());
    }

    /** A new process holds only the stored user; certifying then names that user. */
    @Test
    public void afterARestartTheStoredUserTakesTheRealName() {
        AppTests.loginByPhone("13700060002");
        // Dropping the in-memory user leaves only the stored one, as in a fresh process, so
        // updateRealName has to work from that.
        UserSession.user = null;
        UserSession.updateRealName("张三");
        assertEquals("张三", UserSession.getUser().getRealName());
    }

    /** The 18th character is the check code of the first 17, so a mistyped number is refused. */
    @Test
    public void aNumberWithAWrongCheckCodeIsInvalid() {
        // Differs from the accepted number only in its last character.
        assertFalse(new IdCardValidator("110105194912310021").isValid());
        // A lower-case x passes as the check code, just as the upper-case X used in the form test
        // does.
        assertTrue(new IdCardValidator("11010519491231002x").isValid());
    }
}
