package com.galtavex.box;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric hosts the app the way a phone would. It starts the
 * stand-in server, launches the launcher activity, follows it to the main screen, opens the tab
 * given by -Dtab (0-4), prints the screen's visible text and saves a screenshot.
 * Run: mvn -B -q test -Dtest=StartApp [-Dtab=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void start() throws Exception {
        Activity main = AppTests.launchMain();
        int tab = Integer.getInteger("tab", 0);
        if (tab != 0) {
            AppTests.openTab(main, tab);
        }
        AppTests.settle(5000);

        View root = main.getWindow().getDecorView();
        System.out.println("---- visible text ----\n" + AppTests.visibleText(root)
                + "----------------------");
        File png = new File("target/screen-tab" + tab + ".png").getAbsoluteFile();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
