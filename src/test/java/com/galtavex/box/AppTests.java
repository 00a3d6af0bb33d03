package com.galtavex.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BoxServer;

/**
 * What the app's tests share: the stand-in server the app is pointed at (started once, before the
 * first application is created), waiting for the app's requests, and following it from screen to
 * screen as a user would.
 */
public final class AppTests {
    private static BoxServer server;

    private AppTests() {
    }

    /** Call from @BeforeClass: the application reads the host when it starts. */
    public static BoxServer server() throws IOException {
        if (server == null) {
            server = BoxServer.start(0);
            System.setProperty("box.api.host", server.baseUrl());
        }
        return server;
    }

    /** Lets the main looper and the app's background requests run for up to the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits until the app starts the named activity, and returns the intent that starts it. */
    public static Intent waitForStart(String className) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(className + " was not started");
    }

    /** Opens the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** From the launcher to the main screen, with its first data loaded. */
    public static Activity launchMain() throws Exception {
        Robolectric.buildActivity(
                Class.forName("com.random.splash.SplashActivity").asSubclass(Activity.class))
                .setup();
        Activity main = open(waitForStart("com.galtavex.box.module.main.MainActivity"));
        settle(3000);
        return main;
    }

    /** The app's client, as its component makes it. */
    public static com.galtavex.box.data.net.MainApi api() {
        return ((application.UChatApplication) RuntimeEnvironment.getApplication()).createComponent()
                .create(com.galtavex.box.data.net.MainApi.class);
    }

    /** Signs in with a phone code as the login screen does, and keeps the user in the session. */
    public static com.galtavex.box.data.model.UserInfo loginByPhone(String phone) {
        com.galtavex.box.data.model.Sms sms = api().accountSendCode(phone,
                com.galtavex.box.config.RequestTypes.register).blockingFirst();
        com.galtavex.box.data.model.UserInfo user = api().accountPhoneLogin(
                com.galtavex.box.data.model.request.MainApiPostJsonBuilder.accountPhoneLogin(
                        phone, sms.getId(), sms.getCode())).blockingFirst();
        com.galtavex.box.data.account.UserSession.login(user);
        return user;
    }

    /**
     * Switches the main screen to a tab, as a tap on it does (Robolectric's TabHost shadow keeps
     * the tabs' indicator views out of the TabWidget, so there is no view to tap), and returns
     * the fragment shown under it.
     */
    public static androidx.fragment.app.Fragment openTab(Activity main, int tab) throws InterruptedException {
        ((com.galtavex.box.module.main.MainActivity) main).binding.tabHost.setCurrentTab(tab);
        settle(2000);
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getClass() == com.galtavex.box.module.main.MainTabHelper.tabClasses[tab]) return f;
        }
        throw new AssertionError("no fragment shown under tab " + tab);
    }

    /** Waits for the activity the app starts next, opens it and returns its first fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends androidx.fragment.app.Fragment> F openFragment(String activityClass)
            throws Exception {
        Activity activity = open(waitForStart(activityClass));
        settle(2000);
        return (F) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments().get(0);
    }

    /** The first visible text view in a tree showing exactly the given text. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible text of a view tree, one line per text view. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collectText(view, out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.append(t).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
