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

    /**
     * Call from @BeforeClass: the application reads the host when it starts. Each Robolectric
     * sandbox (one per graphics mode) has its own server, so the host is set again for each class.
     */
    public static BoxServer server() throws IOException {
        if (server == null) server = BoxServer.start(0);
        System.setProperty("box.api.host", server.baseUrl());
        return server;
    }

    /** Starts the stand-in server again, fresh, on the port a test stopped it on; the app keeps its host. */
    public static BoxServer restartServer(int port) throws IOException {
        server = BoxServer.start(port);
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

    /**
     * Waits until the app starts the named activity, and returns the intent that starts it. The
     * wait outlasts the app's 30 s network timeout, after which a screen that waits on a request
     * goes on (the splash opens the main screen when start fails).
     */
    public static Intent waitForStart(String className) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        java.util.List<String> others = new java.util.ArrayList<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
            if (intent != null) others.add(String.valueOf(intent.getComponent()));
            Thread.sleep(20);
        }
        throw new AssertionError(className + " was not started; started instead: " + others);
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

    /** Taps the first shown text view with the given text, as a user would (see {@link #tap}); returns it. */
    public static View clickText(View root, String text) {
        TextView found = findText(root, text);
        if (found == null) throw new AssertionError("no visible text " + text);
        tap(found);
        return found;
    }

    /**
     * Taps the middle of a shown view at its place on the screen, as a finger does: the view is
     * scrolled into sight, and the touch goes to whatever view takes it at that point.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown on the screen: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible text view showing exactly the given text, or null. */
    public static TextView findText(View view, String text) {
        return findShown(view, t -> text.equals(String.valueOf(t.getText())));
    }

    /** The first visible field whose hint (the word it shows while empty) is the given text, or null. */
    public static TextView findHint(View view, String hint) {
        return findShown(view, t -> hint.equals(String.valueOf(t.getHint())));
    }

    private static TextView findShown(View view, java.util.function.Predicate<TextView> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && match.test((TextView) view)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findShown(group.getChildAt(i), match);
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

    /**
     * Signs the app in as a seed user the way the app's login does (account/login, then
     * UserSession.login with the answer), without walking the login screen.
     */
    public static void login(String name, String password) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server().baseUrl() + "account/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"name\":\"" + name + "\",\"password\":\""
                + com.galtavex.box.data.account.AccountStore.sha1(password) + "\"}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.google.gson.JsonObject env = com.google.gson.JsonParser.parseReader(
                new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (env.get("status").getAsInt() != 200) throw new AssertionError("login: " + env);
        com.galtavex.box.data.account.UserSession.login(new com.google.gson.Gson().fromJson(
                env.get("data"), com.galtavex.box.data.model.UserInfo.class));
    }

    /** Taps a tab of the main screen, and returns the fragment shown under it. */
    public static androidx.fragment.app.Fragment openTab(Activity main, int tab) throws InterruptedException {
        tap(((android.widget.TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(tab));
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

    /** Taps the child view with the given id (0: the row itself) in row n of a list. */
    public static void clickInRow(androidx.recyclerview.widget.RecyclerView list, int n, int id)
            throws InterruptedException {
        list.scrollToPosition(n);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(n);
        tap(id == 0 ? row : row.findViewById(id));
        settle(2000);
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

    /** The first fragment of a class among the activity's fragments and their children. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        T found = find(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments(), type);
        if (found == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return found;
    }

    private static <T> T find(java.util.List<androidx.fragment.app.Fragment> fragments, Class<T> type) {
        for (androidx.fragment.app.Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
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
     * The system installs (or updates) a package, as the installer does once the user accepts: the
     * package manager knows it and the app hears PACKAGE_ADDED.
     */
    public static void installPackage(String packageName, String versionName, String label) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.parse("package:" + packageName)));
    }

    /** The system removes a package, and the app hears PACKAGE_REMOVED. */
    public static void removePackage(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(packageName);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.parse("package:" + packageName)));
    }

    /** From the main screen of a signed-in user: mine tab → header → profile; returns the profile screen. */
    public static com.galtavex.box.module.profile.ProfileFragment openProfile(Activity main) throws Exception {
        com.galtavex.box.module.mine.PlayingGameFragment mine =
                (com.galtavex.box.module.mine.PlayingGameFragment) openTab(main, 4);
        tap(mine.binding.countView);
        return openFragment("com.galtavex.box.module.common.FragmentContainActivity");
    }

    /** The first view of a type in a view tree, or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands a finished activity's result to the activity that started it for one, as the system does. */
    public static void returnResult(Activity caller, Activity finished) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(caller);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Hands the result a finished screen set back to the screen that started it for a result, as
     * the system does when the user comes back (Robolectric keeps the two activities apart). The
     * request code is looked up by the started intent itself: Robolectric's receiveResult keys
     * them by intent filter, which all pages of one host activity share.
     */
    public static void returnResult(Activity from, Intent started, Activity to) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(to).getNextStartedActivityForResult()) != null) startedForResult.add(next);
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r : startedForResult) {
            if (r.intent == started) {
                shadowOf(to).callOnActivityResult(r.requestCode, shadowOf(from).getResultCode(),
                        shadowOf(from).getResultIntent());
                settle(1000);
                return;
            }
        }
        throw new AssertionError("not started for a result: " + started);
    }

    private static final java.util.List<org.robolectric.shadows.ShadowActivity.IntentForResult> startedForResult =
            new java.util.ArrayList<>();

    /** The next intent the app starts, whatever it names (e.g. a system chooser). */
    public static Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing was started");
    }

    /** Taps the text, and returns the fragment the page it opens in FragmentContainActivity shows. */
    public static String clickToFragment(View root, String text) throws InterruptedException {
        clickText(root, text);
        return waitForStart("com.galtavex.box.module.common.FragmentContainActivity")
                .getStringExtra("INTENT_FRAGMENT_NAME");
    }
}
