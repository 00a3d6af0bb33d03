package com.galtavex.box.module.account;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.utils.TagRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's 1202 (login needed) answer, which the app's activity tracker turns into phone login. */
@RunWith(RobolectricTestRunner.class)
public class LoginNeededTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
        // Only this run's activity tracker may take the answer: drop those of earlier test classes.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserSession.user = null;
        TagRegistry.getInstance().removeTag(PhoneLoginFragment.class.getName());
    }

    @Test
    public void aLoginNeededAnswerOpensPhoneLogin() throws Exception {
        // Logged out, the mine tab still asks for the account with the guest session: 1202.
        AppTests.openTab(AppTests.launchMain(), 4);
        AppTests.open(AppTests.waitForStart(MainActivity.class.getName()));
        Activity auth = AppTests.open(AppTests.waitForStart(AuthActivity.class.getName()));
        AppTests.settle(500);
        AppTests.fragment(auth, PhoneLoginFragment.class);
        TagRegistry.getInstance().removeTag(PhoneLoginFragment.class.getName());
    }
}
