/*
 * Covers the user's game lists: server-backed favourites opened from the mine tab, the
 * installed-games list built from local download records, and the page that shows both as tabs.
 * The installed-games tests write records for user id 1162 through DownloadDao, empty
 * DownloadCache after writing them, and make Robolectric's package manager report one package as
 * installed, so only that record should be listed. Favourites need no local setup because they
 * come from the seed user's data on the server.
 */
package com.galtavex.box.module.mine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadCache;
import com.galtavex.box.data.download.db.DownloadDao;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.mine.MineTest;
import com.galtavex.box.module.mine.PlayingGameFragment;
import com.galtavex.box.module.mine.game.favorite.FavoriteFragment;
import com.galtavex.box.module.mine.game.playing.PlayingFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The user's games: favourites from the server (J65), installed games from local records (J66), and the
 * 我的游戏 page showing both as its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {
    /**
     * Favourites, the playing list and the my-games page are all hosted by this container
     * activity.
     */
    private static final String CONTAIN = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void favouritesShowTheUsersGamesNewestFirstAndOpenTheirDetail() throws Exception {
        PlayingGameFragment mine = MineTest.mineTab();
        AppTests.clickText(mine.getView(), "我的收藏");
        FavoriteFragment favourites = AppTests.openFragment(CONTAIN);
        String text = AppTests.visibleText(favourites.getView());
        // startsWith pins 迷宫解谜 as the first row, the newest favourite, while contains only
        // requires 星际枪战 somewhere below it.
        assertTrue(text, text.startsWith("迷宫解谜") && text.contains("星际枪战"));
        // The first row is clicked and must start the game detail screen.
        AppTests.clickInRow(favourites.recyclerView, 0, 0);
        assertEquals("GameDetailFragment", MineTest.started());
    }

    /**
     * A minimal record: id, name, package and a version name of 1.0.0, which matches the
     * versionName given to the installed package below.
     */
    private static DlApk record(int id, String name, String packageName) {
        DlApk apk = new DlApk();
        apk.setId(id);
        apk.setName(name);
        apk.setPackageName(packageName);
        apk.setVersionName("1.0.0");
        return apk;
    }

    @Test
    public void playingListsOnlyTheRecordedGamesThatAreInstalled() throws Exception {
        AppTests.login("mine1162", "mine1162");
        Activity main = AppTests.launchMain();
        // Both records are saved for user 1162 but only com.example.anying is installed below, so
        // 迷宫解谜 must be left out of the list.
        DownloadDao.saveItem(record(5, "暗影猎手", "com.example.anying"), 1162);
        DownloadDao.saveItem(record(6, "迷宫解谜", "com.example.migong"), 1162);
        DownloadCache.getInstance().clear();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.anying";
        installed.versionName = "1.0.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // Registering the package only changes what the package manager reports; the
        // ACTION_PACKAGE_ADDED broadcast with a package: URI tells the app's receivers, and the
        // settle gives them time to run.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:com.example.anying")));
        AppTests.settle(300);

        // The playing list is started directly in the fragment container rather than reached
        // through the UI, and openFragment then opens the intent this queued.
        ActivityLauncher.from(main).startFragment(PlayingFragment.class.getName(), FragmentContainActivity.class);
        PlayingFragment playing = AppTests.openFragment(CONTAIN);
        String text = AppTests.visibleText(playing.getView());
        assertTrue(text, text.contains("暗影猎手") && !text.contains("迷宫解谜"));
    }

    @Test
    public void myGamesPageShowsFavouritesAndPlayingTabs() throws Exception {
        AppTests.login("mine1162", "mine1162");
        Activity main = AppTests.launchMain();
        DownloadDao.saveItem(record(5, "暗影猎手", "com.example.anying"), 1162);
        DownloadCache.getInstance().clear();
        AppTests.installPackage("com.example.anying", "1.0.0", "暗影猎手");
        AppTests.settle(300);

        ActivityLauncher.from(main).startFragment(MyGameFragment.class.getName(), FragmentContainActivity.class);
        MyGameFragment page = AppTests.openFragment(CONTAIN);
        // The favourites tab is read without switching, so it must be the tab the page shows
        // first.
        String favourites = AppTests.visibleText(AppTests.fragment(page.getActivity(), FavoriteFragment.class).getView());
        assertTrue(favourites, favourites.startsWith("迷宫解谜"));
        // Switching to 正在玩 and waiting a full second lets the playing tab be created and load its
        // list before its fragment is looked up by class.
        AppTests.showPage(page.getView(), "正在玩");
        AppTests.settle(1000);
        String playing = AppTests.visibleText(AppTests.fragment(page.getActivity(), PlayingFragment.class).getView());
        assertTrue(playing, playing.contains("暗影猎手"));
    }
}
