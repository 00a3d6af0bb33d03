/*
 * Layout id and data hooks used by BaseFragment's view creation and onActivityCreated.
 */
package com.peldevia.common.base.init;

import android.os.Bundle;

public interface FragmentInitializer {

    int getLayoutId();
    void initData(Bundle args);
}
