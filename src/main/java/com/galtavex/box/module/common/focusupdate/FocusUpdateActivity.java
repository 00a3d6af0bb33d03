/*
 * Hosts the forced-update screen. start opens it with the UpdateInfo under "key_update",
 * setupViews hands the activity to DownloadUpdateViewModel as its FocusUpdateCallback, and the
 * view model later calls installApk or openMain. Swipe-back and the back key are both disabled.
 * While the activity is alive, its class name is registered in TagRegistry, and onDestroy removes
 * it.
 */
package com.galtavex.box.module.common.focusupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.UpdateInfo;
import com.galtavex.box.databinding.SplashBinding;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.utils.TagRegistry;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class FocusUpdateActivity extends BaseMvvmActivity<SplashBinding, DownloadUpdateViewModel>
        implements FocusUpdateCallback {

    public static void start(Context context, UpdateInfo updateInfo) {
        // CLEAR_TOP together with SINGLE_TOP reuses an existing instance instead of stacking a
        // second update screen.
        ActivityLauncher.from(context)
                .putExtras("key_update", updateInfo)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(FocusUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected final boolean isDefaultStatusBar() {
        return false;
    }
    @Override
    public final int getVariableId() {
        return BR.viewModel;
    }
    @Override
    public final void setupViews() {
        // The view model calls this listener from initData and from its download callbacks.
        viewModel.setListener(this);
        TagRegistry.getInstance().addTag(FocusUpdateActivity.class.getName());
    }

    @Override
    public final void openMain() {
        MainActivity.launchMainNewTask(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TagRegistry.getInstance().removeTag(FocusUpdateActivity.class.getName());
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the update is downloading
        ToastUtils.show4("请等待下载完成");
    }

    @Override
    public final void installApk(String apkPath) {
        // The checked APK path goes to MainActivity.launchUpdate, and then this screen finishes.
        MainActivity.launchUpdate(this, apkPath);
        BundleUtils.finish(true, this, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ab;
    }
}
