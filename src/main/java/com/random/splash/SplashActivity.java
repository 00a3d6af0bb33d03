package com.random.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.databinding.SplashBinding;
import com.galtavex.box.module.main.MainActivity;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.module.base.ui.ActivityLauncher;

/**
 * The launcher: shows the splash ad while start loads, then opens the main screen, or the ad's
 * target when the ad is tapped. Extras it was started with (an outside request from
 * IntentFilterActivity) are handed on to the main screen.
 */
public class SplashActivity extends BaseMvvmActivity<SplashBinding, SplashConfig>
        implements SplashConfig.Listener {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountStore.getInstance().loadAccounts();
    }

    @Override
    public void setupViews() {
        viewModel.setListener(this);
    }

    @Override
    public void onOpenMain() {
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            MainActivity.launchWithBundle(this, extras);
        } else {
            ActivityLauncher.from(this).start(MainActivity.class);
        }
        finish();
    }

    @Override
    public void onOpenAd(Ad ad) {
        MainActivity.launchAd(this, ad);
        finish();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getVariableId() {
        return 190;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
