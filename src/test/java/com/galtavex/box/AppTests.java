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

    /**
     * Taps the first shown text view with the given text, as a user would: the click goes to the
     * text view or the nearest clickable view holding it.
     */
    public static View clickText(View root, String text) {
        TextView found = findText(root, text);
        if (found == null) throw new AssertionError("no visible text " + text);
        View v = found;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return v;
    }

    /** The first visible text view showing exactly the given text, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Turns the first pager that has a page with the given title to that page, as tapping its tab
     * (or swiping to it) does; returns the pager.
     */
    public static androidx.viewpager.widget.ViewPager showPage(View root, String title) {
        androidx.viewpager.widget.ViewPager pager = findPager(root, title);
        if (pager == null) throw new AssertionError("no page " + title);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) {
                pager.setCurrentItem(i, false);
            }
        }
        return pager;
    }

    private static androidx.viewpager.widget.ViewPager findPager(View view, String title) {
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                if (title.equals(String.valueOf(pager.getAdapter().getPageTitle(i)))) return pager;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager p = findPager(group.getChildAt(i), title);
                if (p != null) return p;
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
