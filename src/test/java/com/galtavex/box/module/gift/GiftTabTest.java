package com.galtavex.box.module.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galtavex.box.AppTests;
import com.galtavex.box.R;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.module.base.ui.ActivityLauncher;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gift centre (no screen of the app leads to it; it is opened here as the app opens a page): a
 * tab per gift type, the type's hot games and gifts; a gift's 领取 asks a guest to log in, its name
 * opens its detail, a hot game's 下载 downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTabTest {
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    @Test
    public void giftCentreListsGiftsByTypeAndTheirButtonsWork() throws Exception {
        Activity main = AppTests.launchMain();
        ActivityLauncher.from(main).startFragment(GiftTabFragment.class.getName(), FragmentContainActivity.class);
        GiftTabFragment centre = AppTests.openFragment(CONTAINER);
        assertEquals("新手礼包", String.valueOf(centre.binding.viewPager.getAdapter().getPageTitle(0)));
        GiftListFragment page = AppTests.fragment(centre.getActivity(), GiftListFragment.class);
        View root = page.getView();
        String text = AppTests.visibleText(root);
        assertTrue(text, text.contains("仙剑新手礼包"));

        AppTests.tap(root.findViewById(R.id.receiveBtn));
        AppTests.waitForStart("com.galtavex.box.module.account.AuthActivity");
        assertTrue(AppTests.clickToFragment(root, "仙剑新手礼包").endsWith("GiftDetailFragment"));
        AppTests.tap(root.findViewById(R.id.btDownload));
        assertTrue(AppTests.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载提示"));
    }
}
