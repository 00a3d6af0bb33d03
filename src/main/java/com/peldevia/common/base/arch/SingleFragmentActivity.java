/*
 * Hosts one fragment in R.id.container of a fixed layout. On a first launch it creates the
 * fragment with createFragment, gives it the intent extras when it has no arguments, and adds it.
 * It reports that fragment as current so back presses reach it.
 */
package com.peldevia.common.base.arch;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannetix.common.R;
import com.peldevia.common.base.BaseActivity;

/**
 * Activity hosting a single fragment created by {@link #createFragment()} in its container.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        // Final, so subclasses cannot replace the container layout.
        return R.layout.activity_base;
    }

    @Override
    public final void setupViews() {}

    private Fragment fragment;

    @Override protected final Fragment getCurrentFragment() {
        return fragment ;
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a first launch; on recreation the fragment manager restores the added
        // fragment, and this field is not reassigned, so getCurrentFragment returns null.
        if (null == savedInstanceState) {
            fragment = createFragment();
            if (fragment!=null){
                Bundle args = fragment.getArguments();
                // Arguments the fragment already has take priority; intent extras are used only
                // when there are none.
                if (getIntent() != null && args == null) {
                    args = getIntent().getExtras();
                    fragment.setArguments(args);
                }
            }
            if (fragment != null && !fragment.isAdded()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.container, fragment);
                transaction.commit();
            }
        }
    }

    public abstract Fragment createFragment();
}
