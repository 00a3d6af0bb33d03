/*
 * Handles incoming intents that carry extras; with no extras it finishes at once. Otherwise it
 * scans running tasks for MainActivity as either top or base activity. If found, the extras go to
 * IntentFilterLauncher to show the matching screen here. If not, the splash screen is started with
 * the same extras and this activity finishes, so the app goes through its normal start first.
 */
package com.galtavex.box.module.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.databinding.MainBinding;
import com.galtavex.box.module.main.d.IntentFilterLauncher;
import com.random.splash.SplashActivity;
import com.peldevia.common.base.arch.BaseMvvmActivity;

public class IntentFilterActivity extends BaseMvvmActivity<MainBinding, MainBasePresenter>
        implements MainBasePresenter.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(tag, "onCreate: ");

        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            final String className = MainActivity.class.getName();
            // Integer.MAX_VALUE asks for as many tasks as the system will report. The loop stops
            // at the first task whose top or base activity is MainActivity.
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            boolean haveMainActivity = false;
            for (ActivityManager.RunningTaskInfo info : manager.getRunningTasks(Integer.MAX_VALUE)) {
                if (info.topActivity.getClassName().equals(className)) {
                    haveMainActivity = true;
                    Log.i(tag, info.topActivity.getPackageName() + " info.baseActivity.getPackageName()="
                            + info.baseActivity.getPackageName());
                    break;
                } else if (info.baseActivity.getClassName().equals(className)) {
                    haveMainActivity = true;
                    Log.i(tag, info.topActivity.getPackageName() + " info.baseActivity.getPackageName()="
                            + info.baseActivity.getPackageName());
                    break;
                }
            }
            Log.d(tag, "onCreate: haveMainActivity " + haveMainActivity);
            if (haveMainActivity) {
                new IntentFilterLauncher(this).showFragment(extras);
            } else {
                SplashActivity.start(this, extras);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(tag, "onNewIntent: ");

    }


    /**
     * Binds the presenter to the layout's viewModel variable.
     */
    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * The Listener interface declares no methods, so this registration triggers no callbacks.
     */
    @Override
    public void setupViews() {
        viewModel.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a4;
    }
}
