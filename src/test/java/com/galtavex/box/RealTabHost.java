package com.galtavex.box;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost run (registered in robolectric.properties). Robolectric's
 * default TabHost shadow puts each tab's indicator on the host itself, not in its TabWidget, so
 * the tab bar drew the five tabs on top of each other and the TabWidget had no tabs to click.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The tab spec, also left to the framework (the default shadow keeps the indicator to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
