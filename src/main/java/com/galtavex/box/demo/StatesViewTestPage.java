/*
 * A fragment that uses the two-button binding with a LoadingDelayTask view model. Its data setup
 * only writes a log line, and it inflates R.layout.db.
 */
package com.galtavex.box.demo;

import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.databinding.TwoButtonBinding;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.fragment.BaseFragment;

public class StatesViewTestPage extends BaseFragment<TwoButtonBinding, LoadingDelayTask> {

    @Override
    public final void initData(Bundle savedState) {
        Logger.log("StatesViewTest");

    }

    @Override
    public final int getLayoutId() {
        return R.layout.db;
    }


}
