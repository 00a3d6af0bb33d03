/*
 * Drives the account screens end to end against the BoxServer from AppTests.server(). The tests
 * cover phone login with a texted code, account-name login with its saved entry read back after a
 * reset store, password reset by code, and the jump to phone login when an answer asks for it.
 * openPhoneLogin and openNameLogin reach the screens from the mine tab's prompt, and
 * server.lastSmsCode gives each test the code that was texted. All tests share UserSession's
 * statics and the AccountStore instance, so they are cleared before each test and again after it.
 */
package com.galtavex.box.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.databinding.AccountEditBinding;
import com.galtavex.box.databinding.AccountFormBinding;
import com.galtavex.box.databinding.LoginBinding;
import com.galtavex.box.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BoxServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set once for the class, so every test reads texted codes from the same server.
     */
    private static BoxServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.server();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when none matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the mine tab's account prompt to the phone login screen. */
    static Activity openPhoneLogin() throws Exception {
        Activity main = AppTests.launchMain();
        Fragment mine = AppTests.openTab(main, 4);
        View prompt = findText(mine.getView(), "游客账号");
        // On failure, the message carries the tab's visible text so the screen that was actually
        // shown can be seen.
        if (prompt == null) throw new AssertionError("mine tab shows:\n" + AppTests.visibleText(mine.getView()));
        AppTests.tap(prompt);
        // Waits for the AuthActivity start intent and then opens that activity, returning the
        // login screen.
        return AppTests.open(AppTests.waitForStart(AuthActivity.class.getName()));
    }

    /** Each test starts logged out, with no saved accounts in memory. */
    @Before
    public void loggedOut() throws Exception {
        UserSession.user = null;
        UserSession.start = null;
        forgetAccountStore();
    }

    /** Lets the last answers land, then logs out for whatever runs next. */
    @After
    public void logOut() throws Exception {
        AppTests.settle(1000);
        loggedOut();
    }

    /**
     * Reflection nulls the singleton so the next use must build it again, which is how a restart
     * re-reading the saved accounts is simulated.
     */
    static void forgetAccountStore() throws Exception {
        java.lang.reflect.Field store = AccountStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    @Test
    public void phoneLoginRegistersAndOutlivesARestart() throws Exception {
        Activity auth = openPhoneLogin();
        View root = auth.getWindow().getDecorView();
        // The first Button on the screen carries the root's binding. The same Button is used as
        // submit just below.
        LoginBinding login = DataBindingUtil.findBinding(AppTests.findView(root, Button.class));
        Button submit = AppTests.findView(root, Button.class);

        login.accountEdit.setText("123");
        AppTests.tap(login.sendCodeView);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        login.accountEdit.setText("13911112222");
        AppTests.tap(login.sendCodeView);
        AppTests.settle(1500);
        String code = server.lastSmsCode("13911112222");
        // Picks a code that cannot match. If the server texted "000000", "111111" is typed; any
        // other code gets "000000".
        login.phoneEdit.setText("000000".equals(code) ? "111111" : "000000");
        AppTests.tap(submit);
        AppTests.settle(1500);
        assertFalse(UserSession.isLoggedIn());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        login.phoneEdit.setText(code);
        AppTests.clickText(root, "登录");
        AppTests.settle(1500);
        assertTrue(UserSession.isLoggedIn());
        // A successful login finishes the auth activity as well as setting the session.
        assertTrue(auth.isFinishing());

        // Only the in-memory user is dropped. The test then passes only if launching main brings
        // back the user with the same phone.
        UserSession.user = null;
        Activity main = AppTests.launchMain();
        assertTrue(UserSession.isLoggedIn());
        assertEquals("13911112222", UserSession.getUser().getPhone());
    }

    /** The account-name screen, reached from phone login's footer. */
    static AccountFormBinding openNameLogin() throws Exception {
        Activity phone = openPhoneLogin();
        AppTests.clickText(phone.getWindow().getDecorView(), "账号密码登录");
        Activity name = AppTests.open(AppTests.waitForStart(AuthActivity.class.getName()));
        AppTests.settle(500);
        return DataBindingUtil.findBinding(AppTests.findView(name.getWindow().getDecorView(), Button.class));
    }

    @Test
    public void nameLoginSavesTheAccountForTheNextStart() throws Exception {
        // The read permission and emulated external storage are set up before the form is used, as
        // the saved-account file needs them later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setIsExternalStorageEmulated(true);

        AccountFormBinding form = openNameLogin();
        Button submit = AppTests.findView(form.getRoot(), Button.class);
        AppTests.findHint(form.getRoot(), "请输入账号").setText("pl01");
        AppTests.findHint(form.getRoot(), "请输入密码").setText("abc123456");
        AppTests.tap(submit);
        // "pl01" is refused before anything is sent.
        assertEquals("用户名格式不正确", ShadowToast.getTextOfLatestToast());
        // Here passwordEdit takes the account name and accountEdit the password, and the read-back
        // assertions below rely on that mapping.
        form.passwordEdit.setText("player001");
        form.accountEdit.setText("wrong-password");
        AppTests.tap(submit);
        AppTests.settle(1500);
        // "wrong-password" is sent and rejected, so the session stays logged out.
        assertFalse(UserSession.isLoggedIn());
        form.accountEdit.setText("abc123456");
        AppTests.tap(submit);
        AppTests.settle(1500);
        assertTrue(UserSession.isLoggedIn());
        assertEquals("player001", UserSession.getUser().getName());

        // A restart: the saved list is read back from its encrypted file at the splash.
        String session = UserSession.getUser().getSession();
        // Clearing the store before launching main makes the splash load the saved list again.
        forgetAccountStore();
        Activity main = AppTests.launchMain();
        AccountNameFragment.start(main);
        Activity name = AppTests.open(AppTests.waitForStart(AuthActivity.class.getName()));
        AppTests.settle(500);
        form = DataBindingUtil.findBinding(AppTests.findView(name.getWindow().getDecorView(), Button.class));
        assertEquals("player001", form.passwordEdit.getText().toString());
        // The saved password is shown only as a six-star mask, yet submitting still logs in as
        // player001.
        assertEquals("******", form.accountEdit.getText().toString());
        AppTests.tap(AppTests.findView(form.getRoot(), Button.class));
        AppTests.settle(1500);
        assertEquals("player001", UserSession.getUser().getName());
        // Logging in again must hand out a new session, distinct from the one saved before the
        // restart.
        assertFalse(session.equals(UserSession.getUser().getSession()));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        // A user registered by phone earlier, now logged out.
        Sms sms = AppTests.api().accountSendCode("13700057001", RequestTypes.register).blockingFirst();
        // Registers the phone through the API directly, keeping the returned account name for the
        // final login check.
        String name = AppTests.api().accountPhoneLogin(MainApiPostJsonBuilder.accountPhoneLogin(
                "13700057001", sms.getId(), sms.getCode())).blockingFirst().getName();
        AppTests.clickText(openNameLogin().getRoot(), "忘记密码");
        ForgetPasswordActivity page = AppTests.openFragment(AuthActivity.class.getName());
        // passwordInput: phone, usernameInput: the texted code, captchaInput: the new password,
        // submitButton: send the code.
        AccountEditBinding form = page.binding;
        Button submit = AppTests.findView(form.getRoot(), Button.class);

        // The three inputs are found by their hints because the binding's field names do not match
        // their roles, as the comment above lists.
        AppTests.findHint(form.getRoot(), "请输入手机号").setText("13700057001");
        AppTests.findHint(form.getRoot(), "请输入新密码").setText("reset57");
        // Submit stays disabled until a code is typed; a code typed before one was texted is refused.
        AppTests.findHint(form.getRoot(), "请输入验证码").setText("123456");
        AppTests.tap(submit);
        assertEquals("请填写短信验证码", ShadowToast.getTextOfLatestToast());

        // submitButton sends the code. submit, the first Button on the screen, is the reset
        // itself.
        AppTests.tap(form.submitButton);
        AppTests.settle(1500);
        String code = server.lastSmsCode("13700057001");
        form.usernameInput.setText("000000".equals(code) ? "111111" : "000000");
        AppTests.tap(submit);
        AppTests.settle(1500);
        // A wrong code leaves the page open.
        assertFalse(page.getActivity().isFinishing());

        form.usernameInput.setText(code);
        AppTests.tap(submit);
        AppTests.settle(1500);
        assertTrue(page.getActivity().isFinishing());
        // The reset is proven by a login against the server with the new password.
        AppTests.login(name, "reset57"); // throws unless the server takes the new password
    }

    @Test
    public void aLoginNeededAnswerOpensPhoneLogin() throws Exception {
        // Logged out, the mine tab still asks for the account with the guest session: 1202.
        AppTests.openTab(AppTests.launchMain(), 4);
        // The answer first restarts MainActivity and then starts AuthActivity. Both intents are
        // awaited in that order.
        AppTests.open(AppTests.waitForStart(MainActivity.class.getName()));
        Activity auth = AppTests.open(AppTests.waitForStart(AuthActivity.class.getName()));
        AppTests.settle(500);
        // Looks up a PhoneLoginFragment in the auth activity, which is the screen the answer
        // should lead to.
        AppTests.fragment(auth, PhoneLoginFragment.class);
    }
}
