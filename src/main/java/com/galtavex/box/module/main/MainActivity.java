/*
 * Hosts the five bottom tabs and routes actions sent to it. Each static launch method puts a
 * key_action code in the extras. dispatchAction, run from both onCreate and onNewIntent, maps that
 * code to a screen, a tab switch, an update install or finishing. setupViews builds the tab helper
 * that selectTab relies on and tracks currentTab for re-tap refresh. onVestLoaded shows a
 * promotion dialog at most twice, counted in preferences that MainPrefsHelper must assign
 * beforehand.
 */
package com.galtavex.box.module.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;

import com.baidu.mobstat.StatService;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Vest;
import com.galtavex.box.databinding.MainActivityBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.module.main.bindpackage.BindPackageDialog;
import com.galtavex.box.module.main.d.IntentFilterLauncher;
import com.galtavex.box.module.main.subject.SubjectDialog;
import com.galtavex.box.utils.PackageUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.peldevia.common.base.arch.BaseMvvmActivity;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.AppInfo;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

public class MainActivity extends BaseMvvmActivity<MainActivityBinding, HomePresenter>
        implements HomePresenter.Listener {
	
	/**
	 * Action 3 opens phone login. With SINGLE_TOP plus CLEAR_TOP, an existing instance receives
	 * the intent in onNewIntent.
	 */
	public static void launchMain(Object from) {
		ActivityLauncher.from(from)
				.put("key_action", 3)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start(MainActivity.class);
	}
	
	/**
	 * Action 1 makes dispatchAction finish the activity. CLEAR_TOP without SINGLE_TOP lets the
	 * system recreate an existing instance, so onCreate dispatches the action.
	 */
	public static void launchMainNewTask(Object from) {
		ActivityLauncher.from(from)
				.put("key_action", 1)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start(MainActivity.class);
	}
	
	/**
	 * Action 2 installs the APK at apkPath if it is non-empty, then exits.
	 */
	public static void launchUpdate(Object from, String apkPath) {
		ActivityLauncher.from(from)
				.put("key_action", 2)
				.put("key_update_apk_path", apkPath)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start(MainActivity.class);
	}

	/**
	 * Action 4 opens the ad target. NEW_TASK with CLEAR_TASK starts a fresh task, so onCreate
	 * dispatches it.
	 */
	public static void launchAd(Object from, Ad ad) {
		ActivityLauncher.from(from)
				.put("key_action", 4)
				.put("key_ad_jump_ad", ad)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.start(MainActivity.class);
	}

	/**
	 * Action 5 switches to tabIndex; negative indexes are ignored.
	 */
	public static void launchTab(Object from, int tabIndex) {
		ActivityLauncher.from(from)
				.put("key_action", 5)
				.put("key_tab_index", tabIndex)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start(MainActivity.class);
	}
	
	/**
	 * Action 6 hands the extras, including the caller's bundle, to IntentFilterLauncher.
	 */
	public static void launchWithBundle(Object from, final Bundle bundle) {
		ActivityLauncher.from(from)
				.setBundle(bundle)
				.put("key_action", 6)
				.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.start(MainActivity.class);
	
	}
	
	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When that other package is installed, a non-cancelable dialog offers removal; only the
		// confirm action starts the uninstall.
		if(PackageUtils.isInstalled("com.peldevia.gamebox")) {
			new QMUIDialog.MessageDialogBuilder(this)
					.setMessage(AppContext.context.getString(R.string.ag))
					.setTitle(AppContext.context.getString(R.string.ah))
					.addAction("取消", new QMUIDialogAction.ActionListener() {
						@Override
						public void onClick(QMUIDialog b, int i) {
							b.dismiss();
						}
					})
					.addAction("确定", new QMUIDialogAction.ActionListener() {
						@Override
						public void onClick(QMUIDialog b, int i) {
							b.dismiss();
							PackageUtils.uninstallApp(MainActivity.this, "com.peldevia.gamebox");
						}
					})
					.setCancelable(false)
					.create()
					.show();
		}

		// Extras of the launching intent go through the same dispatch as later intents.
		Intent intent = getIntent();
		Bundle data = intent != null ? intent.getExtras() : null;
		dispatchAction(data);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(tag, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle data = intent != null ? intent.getExtras() : null;
		dispatchAction(data);
	}

	/**
	 * Clearing the intent first means getIntent() no longer returns these extras afterwards. A
	 * missing key_action reads as 0 and falls to default, doing nothing.
	 */
	private void dispatchAction(Bundle data) {
		setIntent(null);

		if (Logger.isEnabled()) {
			Logger.d(tag, "dispatcherAction() called with: extras = [" + data + "]");
		}
		
		if (data == null) return;

		int value = data.getInt("key_action");
		switch (value) {
			case 6:
				openHome(data);
				break;
			case 1:
				finish();
				break;
			case 2:
				openUpdate(data);
				break;
			case 3:
				PhoneLoginFragment.start(this);
				break;
			case 4:
				openAd(data);
				break;
			case 5:
				selectTab(data);
				break;
			default:
				break;
		}
	}

	private void openHome(Bundle bundle) {
		new IntentFilterLauncher(this).showFragment(bundle);
	}

	/**
	 * Null until setupViews runs; selectTab relies on it being built.
	 */
	MainTabHelper tabHelper;

	/**
	 * getInt returns 0 when key_tab_index is absent, which selects the first tab.
	 */
	private void selectTab(Bundle data) {
		int index = data.getInt("key_tab_index");
		if (index >= 0) {
			currentTab = index;
			tabHelper.selectTab(index);
		}
	}

	/**
	 * A category id of 4 opens the gamedetail2 screen, and any other id opens GameDetailFragment.
	 * A skip type other than GameDetails or OutChain does nothing.
	 */
	private void openAd(Bundle data) {
		Ad ad = data.getParcelable("key_ad_jump_ad");
		String skipType = ad.getSkipType();
		if ("GameDetails".equals(skipType)) {
			if (ad.getGame().getCategoryId() == 4L) {
				com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(this, ad.getGame().getId());
			} else{
				GameDetailFragment.launch(this,ad.getGame() .getId());
			}
		} else if ("OutChain".equals(skipType)) {
			WebViewerFragment.startWebViewer(this, ad.getUrl());
		}
	}

	/**
	 * The install is started before exiting, and the exit happens even with no path.
	 */
	private void openUpdate(Bundle extras) {
		String apkStr = extras.getString("key_update_apk_path");
		if (!TextUtils.isEmpty(apkStr)) {
			AppInfo.installApk(this, apkStr, ".dlapk");
		}
		BundleUtils.exit(false, this, null);
	}

	@Override
	public void setupViews() {
		viewModel.setListener(this);

		tabHelper = new MainTabHelper(binding.tabHost, getSupportFragmentManager(), this);
		tabHelper.setupTabs();
		// Re-tapping the tab already shown refreshes its fragment when it is Refreshable.
		// currentTab is updated after the comparison, so the check sees the previous tab.
		tabHelper.setOnTabSelectListener(new MainTabHelper.OnTabSelectListener() {
			@Override
			public void onTabSelected(int index) {
				if (index == currentTab) {
					Fragment fragment = tabHelper.getFragment(currentTab);
					if (fragment instanceof Refreshable) {
						((Refreshable) fragment).refresh();
					}
				}
				currentTab = index;
			}
		});
		// Logs each change as a statistics event. On Lollipop and above, the tab whose id equals
		// the e4 string gets a fixed status bar color with light mode, and every other tab gets
		// the iz color with dark mode.
		tabHelper.setOnTabChangeListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				StatService.onEvent(AppContext.context, "TabChange", tabId);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					if (tabId.equals(DimenUtils.getString(R.string.e4))) {
						getWindow().setStatusBarColor(0xFFC43422);
						QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
					} else {
						getWindow().setStatusBarColor(DimenUtils.getColor(R.color.iz));
						QMUIStatusBarHelper.setStatusBarDarkMode(MainActivity.this);
					}
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public int getVariableId() {
		return BR.viewModel;
	}


	/**
	 * Index of the shown tab, starting at 0; set by tab clicks and selectTab.
	 */
	int currentTab = 0;

	private long currentTime;
	private long lastBackTime;

	/**
	 * Assigned through MainPrefsHelper; onVestLoaded reads it, so it must be set before that
	 * callback.
	 */
	protected SharedPreferences preferences;

	/**
	 * Shows a Game dialog only if that game's package is not installed, or a Subject dialog only
	 * if the subject has games and a name. The stored count rises only when a dialog was shown,
	 * from 0 to 1, then to 2, after which no more dialogs appear.
	 */
	@Override
	public void onVestLoaded(Vest vest) {
		int count = preferences.getInt("vest", 0);
		if (count < 2) {
			boolean uploaded = false;
			if ("Game".equals(vest.getType())) {
				if (vest.getGame() != null && !PackageUtils.isInstalled(vest.getGame().getPackageName())) {
					BindPackageDialog.newInstance(vest.getGame()).show(getSupportFragmentManager(), "Game");
					uploaded = true;
				}

			} else if ("Subject".equals(vest.getType())) {
				if (vest.getSubject() != null && vest.getSubject().getGames() != null && !TextUtils.isEmpty(vest.getSubject().getName())) {
					SubjectDialog.newInstance(vest).show(getSupportFragmentManager(), "Subject");
					uploaded = true;
				}
			}

			if (uploaded) {
				StatService.onEvent(AppContext.context, "Vest", vest.getType());
				preferences.edit().putInt("vest", count + 1).apply();
			}
		}
	}

	/**
	 * Exits when this press comes less than 3000 ms after the previous one, otherwise shows a
	 * toast. For presses at 10000 ms then 11500 ms, the first finds the gap from 0 too large and
	 * toasts, and the second sees 1500 ms and exits. lastBackTime is updated on every press.
	 */
	@Override
	public void onBackPressed() {
		currentTime = System.currentTimeMillis();

		boolean doubleClickExit = currentTime - lastBackTime < 3000;

		if (doubleClickExit) {
			BundleUtils.exit(true, this, null);
		} else {

			ToastUtils.show4("再按一次退出" + DimenUtils.getString(R.string.a2));
		}
		lastBackTime = currentTime;
	}

	@Override
	public int getLayoutId() {
		return R.layout.a5;
	}
}
