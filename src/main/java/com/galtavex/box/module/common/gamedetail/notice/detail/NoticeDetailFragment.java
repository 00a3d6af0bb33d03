/*
 * Shows one notice that launch passes in as an extra, with no network call. NoticeDetailViewModel
 * unpacks it into an observable field that the layout binds to, and the fragment only wires the
 * listener and sets the title.
 */
package com.galtavex.box.module.common.gamedetail.notice.detail;

import android.os.Bundle;

import com.galtavex.box.R;
import com.galtavex.box.databinding.HeaderBaseBinding;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class NoticeDetailFragment extends BaseFragment<HeaderBaseBinding, NoticeDetailViewModel> implements NoticeDetailViewModel.NoticeDetailView {

    /**
     * The Notice goes in as an extra, and NoticeDetailViewModel reads it back with getParcelable
     * under the same key.
     */
    public static void launch(Object context, Notice notice) {
        ActivityLauncher.from(context).putExtra(NoticeDetailViewModel.INTENT_NOTICE_DETAIL, notice)
                .startFragment(NoticeDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ct;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        viewModel.setListener(this);
        titleBar.setTitle("公告详情");
    }
}
