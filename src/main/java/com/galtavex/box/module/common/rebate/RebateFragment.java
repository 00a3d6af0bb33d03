/*
 * Fills the rebate panel of a game detail screen. If the parent is a GameDetailFragment and its
 * game detail is loaded, the fragment takes observable fields and the download list from the
 * parent's presenter and binds the view model again. It then requests notices and open-server
 * entries, turning each server's open time into a label before adding the entries. Three adapters
 * hold the view model's notice, open-server and download lists, so the asynchronous addAll calls
 * appear in the lists when they finish. The view model's actions come back through the
 * RebateListener methods here, which open other screens or pass work to handlers.
 */
package com.galtavex.box.module.common.rebate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mobstat.StatService;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.data.model.detail.Notice;
import com.galtavex.box.data.model.detail.OpenServer;
import com.galtavex.box.data.model.detail.OpenServerResp;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.databinding.GiftPanelBinding;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.galtavex.box.module.common.gamedetail.notice.NoticeFragment;
import com.galtavex.box.module.common.gamedetail.notice.detail.NoticeDetailFragment;
import com.galtavex.box.module.common.gamedetail.openserver.OpenServerFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.main.home.ItemSpacingDecoration;
import com.galtavex.box.module.feedback.FeedbackFragment;
import com.galtavex.box.module.rebate.RebatePagerFragment;
import com.galtavex.box.utils.SpacingCalculator;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.fragment.BaseFragment;

import java.util.Calendar;
import java.util.List;

public class RebateFragment extends BaseFragment<GiftPanelBinding, RebateViewModel> implements RebateViewModel.RebateListener {

    @Override
    public final int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public final StatesViewControl.StatesViewControlBuilder getBuilder() {
        StatesViewControl.StatesViewControlBuilder builder = super.getBuilder();
        builder.setErrorLayoutId(R.layout.fy);
        return builder;
    }

    @Override
    public final void onInitView(Bundle savedInstanceState) {
        // Set first, because the view model's action methods call the listener with no null check.
        viewModel.setListener(this);
        if (getParentFragment() instanceof GameDetailFragment) {
            viewModel.game = ((GameDetailFragment) getParentFragment()).getPresenter().gameDetail;
            // All copying and fetching below depend on the game detail being present; without it
            // the lists stay empty, but the adapters are still set up.
            if (viewModel.game.get() != null) {
                viewModel.gift = ((GameDetailFragment) getParentFragment()).getPresenter().selectedGift;
                viewModel.noticeCount = ((GameDetailFragment) getParentFragment()).getPresenter().giftCount;
                viewModel.currentGame = ((GameDetailFragment) getParentFragment()).getPresenter().game;
                // These assignments replace the view model's own field objects with the parent
                // presenter's, so both hold the same instances.
                viewModel.downloads = ((GameDetailFragment) getParentFragment()).getPresenter().likes;
                viewModel.addTasks(viewModel.downloads);
                // The binding read the view model before these fields were taken over.
                binding.setVariable(BR.viewModel, viewModel);
                final RebateViewModel vm = viewModel;
                // The notice request goes through the view model's thread and lifecycle
                // transformers, and each result is appended to notices, the list the first adapter
                // below shows.
                vm.createApi(MainApi.class).getNotice(vm.currentGame.get().getId(), 3, 0)
                        .compose(RebateViewModel.ioMainTransformer())
                        .compose(vm.getLifecycleTransformer())
                        .subscribe(new DataObserver<List<Notice>>() {
                            @Override
                            public void onNext(List<Notice> data) {
                                vm.notices.addAll(data);
                            }
                        });
                final RebateViewModel vm2 = viewModel;
                vm2.createApi(MainApi.class).getOpenServerList(vm2.currentGame.get().getId(), 3, 0)
                        .compose(RebateViewModel.ioMainTransformer())
                        .compose(vm2.getLifecycleTransformer())
                        .subscribe(new DataObserver<OpenServerResp>() {
                            @Override
                            public void onNext(OpenServerResp data) {
                                // The server's current time is the reference for each entry's
                                // light flag and day label, and it is kept on the view model as
                                // lastTime.
                                vm2.lastTime = data.getCurrentTime();
                                List<OpenServer> list = data.getOpenServer();
                                for (OpenServer it : list) {
                                    long time = it.getOpenTime();
                                    // An entry is lit only when it opens after the reference time:
                                    // with a reference of 1000 and an open time of 1500 it is lit,
                                    // and with equal times it is not.
                                    it.setLight(time - vm2.lastTime > 0);

                                    // Labels servers opening today or tomorrow, measured from the server's current time
                                    {
                                        long sTime = vm2.lastTime;
                                        long dTime = time;
                                        Calendar cSTime = Calendar.getInstance();
                                        cSTime.setTimeInMillis(sTime);
                                        Calendar cDTime = Calendar.getInstance();
                                        cDTime.setTimeInMillis(dTime);
                                        int day;
                                        if (RebateViewModel.isSameDay(cSTime, cDTime)) {
                                            day = 0;
                                        } else {
                                            // Moving the reference copy forward one date lets the
                                            // same-day test detect the next day; Calendar carries
                                            // the overflow, so the 31st becomes the 1st of the
                                            // following month.
                                            cSTime.set(Calendar.DATE, cSTime.get(Calendar.DATE) + 1);
                                            if (RebateViewModel.isSameDay(cSTime, cDTime)) {
                                                day = 1;
                                            } else {
                                                day = -1;
                                            }
                                        }
                                        // A day of 0 or 1 selects one of the two labels, and -1
                                        // gives an empty label, so any other day, past ones
                                        // included, is labelled by its date alone.
                                        String dayStr = day == 0 ? "今天" : (day == 1 ? "明天" : "");
                                        Calendar c = Calendar.getInstance();
                                        c.setTimeInMillis(time);
                                        // Calendar months start at 0, hence the +1: an open time
                                        // of 9:07 on the 5th of March in the default time zone
                                        // gives 03-05 09:07, a space and then the label.
                                        it.setTime(String.format("%02d-%02d %02d:%02d %s", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                                                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), dayStr));
                                    }
                                }
                                // The list is added only after every entry has its flag and label,
                                // so the adapter never shows an unlabelled entry.
                                vm2.openServers.addAll(list);
                            }
                        });
            }
        }

        // Notices are shown in giftList, and a click opens that notice's detail page.
        SimpleBindingAdapter<Notice> adapter1 = new SimpleBindingAdapter<Notice>(viewModel.notices, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int type) {
                return R.layout.f8;
            }
        };
        adapter1.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Notice>() {
            @Override
            public void onItemClick(View view, Notice data, int position) {
                NoticeDetailFragment.launch(getContext(), data);
            }
        });
        binding.giftList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.giftList.setAdapter(adapter1);

        // Open-server entries are shown in rankList and have no click handling.
        SimpleBindingAdapter<OpenServer> adapter2 = new SimpleBindingAdapter<OpenServer>(viewModel.openServers, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int type) {
                return R.layout.f_;
            }
        };
        binding.rankList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rankList.setAdapter(adapter2);

        // Download entries also get BR.onItemElementClick, so the click listener can tell the
        // download button from the rest of the row.
        SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.downloads, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int type) {
                return R.layout.dn;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<DlApk>() {
            @Override
            public void onItemClick(View view, DlApk data, int position) {
                // The download button goes to the download action handler; any other click opens
                // that game's own detail screen.
                if (view.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(RebateFragment.this)
                            .onButtonClick(data);
                } else {
                    GameDetailFragment.launch(getContext(), data.getId());
                }
            }
        });
        binding.commentList.setAdapter(adapter);
        binding.commentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int margin = DimenUtils.getDimenPixels(R.dimen.bx);
        int[] sizes = SpacingCalculator.computeGridSizes(AppContext.context, margin);
        ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(
                sizes[0],
                sizes[1],
                sizes[0],
                0);
        binding.commentList.addItemDecoration(itemSpacingDecoration);

        // Pairs each text view with a second view through setFoldView, once each time the view is
        // created.
        binding.bannerText.setFoldView(binding.priceText);
        binding.summaryText.setFoldView(binding.tipText);
        binding.descText.setFoldView(binding.countText);
    }

    @Override
    public final void onReceiveGift(Giftpackage giftpackage) {
        // The current game is attached to the package before the shared gift click handler sees
        // it, the same way the activity list's receive button does it.
        giftpackage.setGame(viewModel.currentGame.get());
        GiftClickHandler.create(this).handleClick(giftpackage);
    }

    @Override
    public final void onOpenServerList() {
        // Reads the current game's id, so it depends on the game having been taken from the parent
        // presenter.
        OpenServerFragment.launch(getContext(), viewModel.currentGame.get().getId());
    }

    @Override
    public final void onOpenNotice() {
        NoticeFragment.launch(getContext(), viewModel.currentGame.get().getId());
    }

    @Override
    public final void onOpenTab(String key) {
        // Tab switching works only inside a GameDetailFragment; anywhere else this call does
        // nothing.
        if (getParentFragment() instanceof GameDetailFragment) {
            ((GameDetailFragment) getParentFragment()).selectTab(key);
        }
    }

    @Override
    public final void onOpenFeedback() {
        FeedbackFragment.startForGame(getContext(), viewModel.currentGame.get().getId(), viewModel.currentGame.get().getName());
    }

    @Override
    public final void onGiftDetail(Giftpackage giftpackage) {
        GiftDetailFragment.open(getContext(), giftpackage.getId(), false);
    }

    @Override
    public final void onOpenRebate() {
        // Without a current game nothing opens and no event is sent; otherwise the rebate pager
        // opens and a RebateClick statistics event is logged with the game's name.
        if (viewModel.currentGame.get() == null) return;
        RebatePagerFragment.open(getContext());
        StatService.onEvent(AppContext.context, "RebateClick", viewModel.currentGame.get().getName());
    }
}
