package com.galtavex.box.module.main.c;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galtavex.box.AppTests;
import com.galtavex.box.data.download.DlApk;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J09: a home block's title opens the block's full game list. */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void aBlockTitleOpensAllItsGames() throws Exception {
        Activity main = AppTests.launchMain();
        AppTests.clickText(main.getWindow().getDecorView(), "精品推荐");
        Activity page = AppTests.open(AppTests.waitForStart(
                "com.galtavex.box.module.common.FragmentContainActivity"));
        AppTests.settle(2500);
        BlockListFragment list = AppTests.fragment(page, BlockListFragment.class);
        assertEquals("精品推荐", list.viewModel.getBlock().getName());
        List<String> names = new ArrayList<>();
        for (DlApk g : list.viewModel.items) names.add(g.getName());
        assertEquals("[仙剑奇缘, 三国霸业, 暗影猎手, 星际枪战, 萌宠消消乐]", names.toString());
    }
}
