/*
 * Robolectric tests of the entry activity that an outside game starts with an action number and a
 * params map. Each intent comes from deepLink, which carries the signed-in user's uid and game id
 * 1. When a running task is faked with MainActivity as its base and top, the request is expected
 * to reach MainActivity. Without that task, the splash screen is expected to receive it instead.
 * The last test signs the box in as an account other than the game's, then accepts the dialog and
 * logs in again by SMS code through AuthActivity, so that the game's account ends up in the
 * session.
 */
package com.galtavex.box.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.LoginBinding;
import com.galtavex.box.module.account.AuthActivity;

import java.util.Collections;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The outside entry: a game asks the box to open one of its screens (sdk_key_action). */
@RunWith(RobolectricTestRunner.class)
public class IntentFilterActivityTest {

    /**
     * Runs once before the tests, so the shared test server is in place for the launches and
     * logins below.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    /**
     * Builds the intent a game would send. The uid is read from UserSession when this is called,
     * so it matches whoever is signed in at that moment.
     */
    private static Intent deepLink(int action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_key_uid", String.valueOf(UserSession.getUser().getId()));
        params.put("sdk_key_game_id", "1");
        // The params travel as a serializable HashMap, which lets the third test pull the map back
        // out, edit it and put it in again.
        return new Intent(RuntimeEnvironment.getApplication(), IntentFilterActivity.class)
                .putExtra("sdk_key_action", action).putExtra("sdk_key_params", params);
    }

    @Test
    public void withMainRunningTheActionIsDispatched() throws Exception {
        AppTests.launchMain(); // the start gives the session the request is matched against
        // The entry treats the main screen as running only through this task list; the next test
        // sets no list and takes the splash path.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        task.topActivity = task.baseActivity;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));

        // setup() drives the entry through create, start and resume, which is where it acts on the
        // intent.
        Robolectric.buildActivity(IntentFilterActivity.class, deepLink(6)).setup();
        // action 6 opens the main screen's "mine" tab
        Intent started = AppTests.waitForStart(MainActivity.class.getName());
        // Request action 6 arrives at MainActivity as key_action 5 with tab index 4, the fifth of
        // its five tabs.
        assertEquals(5, started.getIntExtra("key_action", 0));
        assertEquals(4, started.getIntExtra("key_tab_index", 0));
    }

    @Test
    public void withoutMainTheSplashCarriesTheRequest() throws Exception {
        IntentFilterActivity entry = Robolectric.buildActivity(IntentFilterActivity.class, deepLink(6))
                .setup().get();
        // The splash is matched by class name alone, as a string.
        Intent started = AppTests.waitForStart("com.random.splash.SplashActivity");
        // The original action 6 is handed on unchanged, so it can be acted on later.
        assertEquals(6, started.getIntExtra("sdk_key_action", 0));
        // The entry does not stay open once it has handed the request to the splash.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void switchingToTheGamesSavedAccountShowsNoMismatchWarning() throws Exception {
        AppTests.launchMain();
        // Logging in first as the game's phone only serves to learn that account's uid.
        int gameUid = AppTests.loginByPhone("13800009101").getId(); // the game's account, saved here
        // Saving the phone account in AccountStore gives the box a stored account it can switch
        // to.
        AccountStore.getInstance().addAccount(AccountStore.Account.createPhoneAccount("13800009101", "box"));
        // Signing in as a second number makes the box's user differ from the uid the game sends.
        AppTests.loginByPhone("13800009102"); // the box is signed in as someone else
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        task.topActivity = task.baseActivity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent link = deepLink(6);
        // The map built by deepLink holds the current user's uid, so it is replaced with the
        // game's uid and phone.
        HashMap<String, String> params = (HashMap<String, String>) link.getSerializableExtra("sdk_key_params");
        params.put("sdk_key_uid", String.valueOf(gameUid));
        params.put("sdk_key_uphone", "13800009101");
        IntentFilterActivity entry = Robolectric.buildActivity(IntentFilterActivity.class,
                link.putExtra("sdk_key_params", params)).setup().get();
        // Gives the entry time to compare the accounts and show its dialog before the dialog is
        // looked up.
        AppTests.settle(500);

        // Accepting the dialog is what leads to the AuthActivity start awaited next.
        AppTests.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent started = AppTests.waitForStart(AuthActivity.class.getName());
        Activity auth = AppTests.open(started);
        View root = auth.getWindow().getDecorView();
        // The login binding is reached through any Button in the auth window, since findBinding
        // works from a bound view.
        LoginBinding login = DataBindingUtil.findBinding(AppTests.findView(root, Button.class));
        AppTests.tap(login.sendCodeView);
        AppTests.settle(1500);
        // The code the server last sent to that number goes into the field the binding calls
        // phoneEdit.
        login.phoneEdit.setText(AppTests.server().lastSmsCode("13800009101"));
        AppTests.clickText(root, "登录");
        AppTests.settle(1500);
        // Hands the auth activity's result back to the entry as its activity result, finishing the
        // switch.
        AppTests.returnResult(auth, started, entry);

        // Passes only if the session now holds the game's user and the still-mismatched toast
        // never showed.
        assertEquals(gameUid, UserSession.getUser().getId());
        assertFalse(ShadowToast.showedToast("盒子账户与游戏账户依然不一致"));
    }
}
