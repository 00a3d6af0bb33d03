package com.galtavex.box.module.mine.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galtavex.box.AppTests;
import com.galtavex.box.config.RequestTypes;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.Sms;
import com.galtavex.box.data.model.UserInfo;
import com.galtavex.box.data.model.request.MainApiPostJsonBuilder;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.BaseApplication;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My gifts from the Mine tab, and a held gift's detail opened from there. */
@RunWith(RobolectricTestRunner.class)
public class GiftFragmentTest {
    private static final String CONTAINER = "com.galtavex.box.module.common.FragmentContainActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        AppTests.server();
    }

    static MainApi api() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).createComponent().createApi(MainApi.class);
    }

    static void login(String phone) {
        Sms sms = api().accountSendCode(phone, RequestTypes.register).blockingFirst();
        UserInfo user = api().accountPhoneLogin(
                MainApiPostJsonBuilder.accountPhoneLogin(phone, sms.getId(), sms.getCode())).blockingFirst();
        UserSession.login(user);
    }

    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    static Fragment fragment(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void myGiftsListHeldGiftsAndOpenTheirDetail() throws Exception {
        login("13900009001");
        Giftpackage held = api().receiveGiftPackage(MainApiPostJsonBuilder.giftpackageId(2)).blockingFirst();
        Activity main = AppTests.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);

        tabs.getChildTabViewAt(tabs.getTabCount() - 1).performClick();
        AppTests.settle(2000);
        Fragment mine = fragment(main, com.galtavex.box.module.mine.PlayingGameFragment.class);
        ((android.view.View) field(field(mine, "binding"), "titleView")).performClick();
        Activity gifts = AppTests.open(AppTests.waitForStart(CONTAINER));
        AppTests.settle(2000);
        GiftFragment list = (GiftFragment) fragment(gifts, GiftFragment.class);
        System.out.println("GIFTS:\n" + AppTests.visibleText(gifts.getWindow().getDecorView()));
        assertEquals(1, list.viewModel.items.size());
        assertEquals(held.getCode(), list.viewModel.items.get(0).getCode());

        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = AppTests.open(AppTests.waitForStart(CONTAINER));
        AppTests.settle(2000);
        String text = AppTests.visibleText(detail.getWindow().getDecorView());
        System.out.println("DETAIL:\n" + text);
        assertTrue(text, text.contains("坐骑体验卡x1，元宝x300"));
    }
}
