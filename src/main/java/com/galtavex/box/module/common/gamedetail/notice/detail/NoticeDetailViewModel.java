/*
 * Holds the notice handed over by NoticeDetailFragment.launch for the layout to bind. onInitialize
 * unpacks it from the arguments, and initData stays empty because nothing is fetched.
 */
package com.galtavex.box.module.common.gamedetail.notice.detail;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.galtavex.box.data.model.detail.Notice;
import com.peldevia.common.base.arch.BaseViewModel;

/**
 * 游戏公告详情ViewModel
 */
public final class NoticeDetailViewModel extends BaseViewModel {

    public static final String INTENT_NOTICE_DETAIL = "intent_notice_detail_notice";
    /**
     * Because this is an ObservableField, bound views refresh when the notice is set.
     */
    public ObservableField<Notice> notice = new ObservableField<>();

    interface NoticeDetailView {
    }

    private NoticeDetailView listener;

    @Override
    public final void initData(Bundle arguments) {
    }

    public final void setListener(NoticeDetailView detailView) {
        this.listener = detailView;
    }

    @Override
    protected final void onInitialize(Bundle arguments) {
        // The cast needs the extra under this key to be a Notice.
        notice.set((Notice) arguments.getParcelable(INTENT_NOTICE_DETAIL));
    }
}
