/*
 * Shows a game's activities as a list whose first row is a header holding the game's gift
 * packages. Loading waits until the fragment is visible and its list is empty. Before each load it
 * copies the gift packages, their count and the game from the enclosing game detail screen into
 * the view model, then asks the view model to load. The view model puts a blank placeholder at
 * index 0 for the header. The adapter binds that header row to the view model itself and fills a
 * nested list of gift packages, while a click on any later row opens that activity's detail.
 */
package com.galtavex.box.module.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.ActivityInfo;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.databinding.ActivityListBaseBinding;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.activitydetail.ActivityDetailFragment;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class ActivityListFragment extends RefreshListFragment<ViewDataBinding, ActivityListViewModel, ActivityInfo> implements ActivityListViewModel.ActivityListener {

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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that is already visible when its activity is created, while
        // setUserVisibleHint handles one that becomes visible later. The size check stops a second
        // visibility change from loading again once rows exist, though an earlier load that
        // returned nothing leaves the list empty, so it is loaded again.
        if (getUserVisibleHint() && viewModel != null && viewModel.items.size() == 0) {
            // Must run before loadData, because the view model's source returns an empty list
            // while its game is unset.
            syncFromParent();
            viewModel.loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same guard as onActivityCreated; the null check covers a hint that arrives before the
        // view model is set.
        if (isVisibleToUser && viewModel != null && viewModel.items.size() == 0) {
            syncFromParent();
            viewModel.loadData();
        }
    }

    // Takes the gift packages and the game from the enclosing game detail screen
    private void syncFromParent() {
        if (getParentFragment() instanceof GameDetailFragment) {
            // Assigns the parent presenter's list and observable field objects themselves, so both
            // screens hold the same instances; giftCount, by contrast, takes the size at this
            // moment and does not follow later changes to the list.
            viewModel.giftPackages = ((GameDetailFragment) getParentFragment()).getPresenter().gifts;
            viewModel.giftCount.set(viewModel.giftPackages.size());
            viewModel.game = ((GameDetailFragment) getParentFragment()).getPresenter().game;
        }
    }

    @Override
    public final ListConfig getConfig() {
        ListConfig listConfig = super.getConfig();
        // Together with isRefreshEnabled returning false, this keeps refresh off through both the
        // config and the flag.
        listConfig.disableRefresh();
        return listConfig;
    }

    @Override
    public final void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        viewModel.setListener(this);
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
    }

    @Override
    public final SimpleBindingAdapter<ActivityInfo> createAdapter() {
        SimpleBindingAdapter<ActivityInfo> adapter = new SimpleBindingAdapter<ActivityInfo>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int type) {
                // Maps the types from getItemViewType: 3 to the header layout, 2 to the layout for
                // an activity without an icon, anything else to the default row layout.
                if (type == 3) {
                    return R.layout.fs;
                } else if (type == 2) {
                    return R.layout.eq;
                }
                return R.layout.er;
            }

            // Position 0 is the header with the gift packages; items without an icon use their own layout
            @Override
            public final int getItemViewType(int position) {
                if (position == 0) return 3;
                // For example, items [placeholder, A with an icon, B with an empty icon] give
                // types 3, 1 and 2 at positions 0, 1 and 2.
                return TextUtils.isEmpty(ActivityListFragment.this.viewModel.items.get(position).getIcon()) ? 2 : 1;
            }

            @Override
            public final void bind(BindingViewHolder holder, int position) {
                // Rows other than the header use the adapter's normal per-item binding.
                if (position != 0) {
                    super.bind(holder, position);
                    return;
                }
                ViewDataBinding binding = holder.getBinding();
                if (binding instanceof ActivityListBaseBinding) {
                    RecyclerView recyclerView = ((ActivityListBaseBinding) binding).recyclerView;
                    // With no gift packages the nested list gets no adapter, but the header is
                    // still bound to the view model below.
                    if (!CollectionUtils.isEmpty(ActivityListFragment.this.viewModel.giftPackages)) {
                        SimpleBindingAdapter<Giftpackage> adapter1 = new SimpleBindingAdapter<Giftpackage>(ActivityListFragment.this.viewModel.giftPackages, BR.viewModel, BR.onItemElementClick) {
                            @Override
                            protected final int getLayoutRes(int type) {
                                return R.layout.ej;
                            }
                        };
                        adapter1.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Giftpackage>() {
                            @Override
                            public void onItemClick(View view, Giftpackage data, int position) {
                                // The receive button first attaches the current game to the
                                // package and then hands it to the gift click handler; a click
                                // anywhere else in the row opens the gift's detail page.
                                if (view.getId() == R.id.receiveBtn) {
                                    data.setGame(ActivityListFragment.this.viewModel.game.get());
                                    GiftClickHandler.create(ActivityListFragment.this).handleClick(data);
                                } else {
                                    GiftDetailFragment.open(ActivityListFragment.this.getContext(), data.getId(), false);
                                }
                            }
                        });
                        // The nested list is laid out in full inside the header row instead of
                        // scrolling by itself.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityListFragment.this.getContext()));
                        recyclerView.setAdapter(adapter1);
                        recyclerView.addItemDecoration(new DividerBuilder(ActivityListFragment.this.getContext()));
                    }
                }
                // The header is bound to the view model rather than to its placeholder item, using
                // the same variable id passed to the adapters.
                binding.setVariable(BR.viewModel, ActivityListFragment.this.viewModel);
                binding.executePendingBindings();
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<ActivityInfo>() {
            @Override
            public void onItemClick(View view, ActivityInfo data, int position) {
                // Position 0 holds the blank header placeholder, so clicks there are ignored.
                if (position > 0) {
                    ActivityDetailFragment.start(getContext(), data.getId());
                }
            }
        });
        return adapter;
    }
}
