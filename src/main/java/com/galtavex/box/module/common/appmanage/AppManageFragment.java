/*
 * Shows a screen with two tabs, download management and updates, behind a login check. launch
 * sends users who are not logged in to the phone login screen; otherwise it opens this fragment
 * inside FragmentContainActivity. onCreated wires a pager whose pages come from two injected Lazy
 * providers, links the tab strip to it, and reports a statistics event for each page the user
 * selects.
 */
package com.galtavex.box.module.common.appmanage;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.databinding.TabPagerBinding;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.download.DownloadListFragment;
import com.galtavex.box.module.common.appmanage.model.DownloadManageFragment;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import javax.inject.Inject;

import dagger.Lazy;

public class AppManageFragment extends BaseFragment<TabPagerBinding, AppManageViewModel> implements AppManageViewModel.AppManageView {

	/**
	 * Lazy defers building the child fragment until the pager first asks for its page, and the
	 * same Lazy then returns the same instance.
	 */
	@Inject
	public Lazy<DownloadManageFragment> downloadFragmentProvider;
	@Inject
	public Lazy<DownloadListFragment> updateFragmentProvider;

	public static void launch(Object object) {
		if (!UserSession.isLoggedIn()) {
			PhoneLoginFragment.start(object);
			return;
		}
		ActivityLauncher.from(object).startFragment(AppManageFragment.class.getName(), FragmentContainActivity.class);
	}

	@Override
	public final void onCreated(@Nullable Bundle savedInstanceState) {
		viewModel.setView(this);
		titleBar.setTitle("应用管理");

		// FragmentPagerAdapter calls getItem only for pages its child fragment manager does not
		// already hold, so each provider is read when its page is first created.
		binding.pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				switch (position) {
					case 0:
						return downloadFragmentProvider.get();
					case 1:
						return updateFragmentProvider.get();
					default:
						return null;
				}
			}

			@Override
			public int getCount() {
				// Must match the cases in getItem and getPageTitle, because a third page would get
				// a null fragment.
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				switch (position) {
					case 0:
						return "下载管理";
					case 1:
						return "更新";
					default:
						return super.getPageTitle(position);
				}
			}
		});

		binding.tabSegment.setDefaultNormalColor(0xFF666666);
		binding.tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
		binding.tabSegment.setIndicatorWidthAdjustContent(false);
		binding.tabSegment.setItemSpaceInScrollMode(DimenUtils.dp2px(getContext(), 15.0F));
		// Called after the adapter is set so the tabs are built from its page titles.
		binding.tabSegment.setupWithViewPager(binding.pager);

		binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					StatService.onEvent(AppContext.context, "DownloadManager", "下载管理");
				} else if (position == 1) {
					StatService.onEvent(AppContext.context, "DownloadManager", "更新");
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// ViewPager does not call onPageSelected for the page shown at start, so the first tab's
		// event is sent here by hand.
		StatService.onEvent(AppContext.context, "DownloadManager", "下载管理");
	}

	@Override
	public final int getLayoutId() {
		return R.layout.c3;
	}
}
