/*
 * Fills a fragment tab host from two parallel tables that subclasses supply. Row i of
 * getTabConfigs holds a title string resource and an icon resource, and entry i of getTabClasses
 * is the fragment class for that tab. The title string also serves as the tab tag, and getFragment
 * looks the fragment up in the fragment manager by that same string.
 */
package com.peldevia.common.widg.tab;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galtavex.box.R;
import com.peldevia.common.util.AppInfo;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.StableFragmentTabHost;

/**
 * tab帮助类
 *
 */
public abstract class TabHostHelper {
    protected StableFragmentTabHost tabHost;
    protected FragmentManager fragmentManager;
    protected Context context;

    public TabHostHelper(StableFragmentTabHost tabHost, FragmentManager fragmentManager, Context context) {
        this.tabHost = tabHost;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    protected abstract Class[] getTabClasses();

    protected abstract int[][] getTabConfigs();

    /**
     * 设置tabHost
     */
    public final void setupTabs() {
        tabHost.setup(tabHost.getContext(), fragmentManager, R.id.lay_content);
        // getTabClasses needs at least as many entries as getTabConfigs, in the same order, or the
        // lookup at the same index fails.
        for (int i = 0; i < getTabConfigs().length; i++) {
            int[] config = getTabConfigs()[i];
            View waitingView = createTabView(config[0], config[1]);
            TabHost.TabSpec spec = tabHost.newTabSpec(DimenUtils.getString(getTabConfigs()[i][0]))
                    .setIndicator(waitingView);
            tabHost.addTab(spec, getTabClasses()[i]);
        }
        // setShowDividers exists on LinearLayout only from API level 11.
        if (AppInfo.getSdkVersion() >= 11) {
            tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

    /**
     * 创建tab view
     *
     * @param titleRes tab标题
     * @param iconRes  tabicon
     */
    protected abstract View createTabView(int titleRes, int iconRes);

    public final void selectTab(int index) {
        tabHost.setCurrentTab(index);
    }

    public final Fragment getFragment(int index) {
        // Returns null when the fragment manager holds no fragment under this tab's title.
        String tagname = DimenUtils.getString(getTabConfigs()[index][0]);
        return fragmentManager.findFragmentByTag(tagname);
    }

    public final void setOnTabChangeListener(TabHost.OnTabChangeListener listener) {
        tabHost.setOnTabChangedListener(listener);
    }
}
