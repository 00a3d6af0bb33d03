/*
 * Configures MainActivity's five bottom tabs for TabHostHelper. tabClasses and tabInfos are
 * parallel arrays, so index i pairs a fragment class with its label string and icon drawable.
 * createTabView builds each tab's view from one such pair. setOnTabSelectListener then takes over
 * clicks on the tab views that already exist, switching the tab itself before notifying the
 * listener.
 */
package com.galtavex.box.module.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galtavex.box.R;
import com.galtavex.box.module.download2.RecentApkFragment;
import com.galtavex.box.module.main.home.CategoryFragment;
import com.galtavex.box.module.mine.PlayingGameFragment;
import com.galtavex.box.module.rank.CategoryTabFragment;
import com.galtavex.box.module.adapter.ForumFragment;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.StableFragmentTabHost;
import com.peldevia.common.widg.tab.TabHostHelper;
import com.peldevia.module.base.weig.SimpleTabItem;

public final class MainTabHelper extends TabHostHelper {

    /**
     * Order must match tabInfos entry for entry.
     */
    public static Class[] tabClasses
            = {CategoryFragment.class, RecentApkFragment.class, CategoryTabFragment.class, ForumFragment.class, PlayingGameFragment.class};
    /**
     * Each entry is {label string resource, icon drawable resource}.
     */
    private static final int[][] tabInfos = {{R.string.e2, R.drawable.cp}, {R.string.e5, R.drawable.cr},
            {R.string.e1, R.drawable.cm}, {R.string.e0, R.drawable.cn},
            {R.string.e4, R.drawable.cq},
    };

    public MainTabHelper(StableFragmentTabHost tabHost, FragmentManager supportFragmentManager, Context context) {
        super(tabHost, supportFragmentManager, context);
    }

    @Override
    protected View createTabView(int text, int icon) {

        // Each call inflates a separate view, so no two tabs share widgets.
        View view = LayoutInflater.from(context).inflate(R.layout.fw, null);

        TextView textView = view.findViewById(R.id.tvTabText);
        SimpleTabItem imageView = view.findViewById(R.id.ivTabIcon);

        textView.setText(text);
        imageView.setIcon(DimenUtils.getDrawable(icon));
        return view;
    }


    @Override
    protected int[][] getTabConfigs() {
        return tabInfos;
    }

    @Override
    protected Class[] getTabClasses() {
        return tabClasses;
    }


    /**
     * Must run after the tabs exist, since it only covers current children. Setting a click
     * listener replaces the tab widget's own, so the switch is done here by setCurrentTab.
     * MainActivity's listener therefore sees the new index after the tab has already changed.
     */
    public void setOnTabSelectListener(final OnTabSelectListener listener) {
        final TabWidget tabWidget = tabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            final int index = i;
            View tab = tabWidget.getChildTabViewAt(i);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tabHost.setCurrentTab(index);
                    listener.onTabSelected(index);
                }
            });
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index);
    }
}
