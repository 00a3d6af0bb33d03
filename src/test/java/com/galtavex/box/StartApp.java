package com.galtavex.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.BoxServer;

/**
 * The start command (README): Robolectric hosts the app the way a phone would. It starts the
 * stand-in server, launches the launcher activity, follows it to the main screen, opens the tab
 * given by -Dtab (0-4), prints the screen's visible text and saves a screenshot.
 * Run: mvn -B -q test -Dtest=StartApp [-Dtab=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static BoxServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BoxServer.start(0);
        System.setProperty("box.api.host", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(
                Class.forName("com.random.splash.SplashActivity").asSubclass(Activity.class))
                .setup().get();
        Intent next = waitForStart(splash, "com.galtavex.box.module.main.MainActivity");
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        int tab = Integer.getInteger("tab", 0);
        if (tab != 0) {
            android.widget.TabWidget tabs = main.findViewById(android.R.id.tabs);
            tabs.getChildTabViewAt(tab).performClick();
        }
        settle(8000);

        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("---- visible text ----\n" + text + "----------------------");
        File png = new File("target/screen-tab" + tab + ".png").getAbsoluteFile();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        server.stop();
    }

    /** Lets the main looper and the app's background requests run for up to the given time. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static Intent waitForStart(Activity from, String className) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(className + " was not started");
    }

    static void collectText(View view, StringBuilder out) {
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
