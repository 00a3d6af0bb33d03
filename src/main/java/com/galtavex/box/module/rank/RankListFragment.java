/*
 * One ranking page in the category tabs, showing a list that RankViewModel builds for a single
 * category id. Loading is deferred: the view model's own initData does nothing, so this fragment
 * calls notifyDataChanged only when the page is visible to the user and still empty. The list has
 * two row kinds. A HomeSection row holds a horizontal list of the top three games, and plain DlApk
 * rows hold the rest. Clicks on either kind either start a download action or open a game detail
 * screen.
 */
package com.galtavex.box.module.rank;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.main.home.HomeSection;
import com.galtavex.box.module.main.home.ItemSpacingDecoration;
import com.galtavex.box.utils.DividerBuilder;
import com.galtavex.box.utils.SpacingCalculator;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.prov.list.RefreshListFragment;

/**
 * 页卡页面
 */

public class RankListFragment extends RefreshListFragment<ViewDataBinding, RankViewModel, Object> {
    /**
     * The bundle key must match the one RankViewModel.onInitialize reads, or the category id there
     * is 0.
     */
    public static Fragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_rank_item_category_id", categoryId);

        return Fragment.instantiate(AppContext.context, RankListFragment.class.getName(), bundle);
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public final void initView(Bundle savedState) {
        super.initView(savedState);

        DividerBuilder builder = new DividerBuilder(getContext());
        // A horizontal divider is drawn between rows but not after the last one.
        builder.horizontal()
                .showLastDivider(false)
                .drawable(DimenUtils.getDrawable(R.drawable.b2));
        recyclerView.addItemDecoration(builder);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // CategoryTabFragment keeps every page alive, so without the visibility check all
        // categories would load at once. The size check stops a reload when a page that already
        // has data becomes visible again.
        if (getUserVisibleHint() && viewModel != null && viewModel.items.size() == 0) {
            viewModel.notifyDataChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The view-model null check covers visibility changes that arrive before the fragment has
        // its view model.
        if (isVisibleToUser && viewModel != null && viewModel.items.size() == 0) {
            viewModel.notifyDataChanged();
        }
    }

    @Override
    public final SimpleBindingAdapter<Object> createAdapter() {
        SimpleBindingAdapter<Object> adapter = new SimpleBindingAdapter<Object>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind((BindingViewHolder) holder, position);
            }

            @Override
            public final int getItemViewType(int position) {
                // HomeSection rows get type 1 and layout fh. Every other item gets type 2 and
                // layout ff, as getLayoutRes maps them.
                return viewModel.items.get(position) instanceof HomeSection ? 1 : 2;
            }

            @Override
            public final void bind(final BindingViewHolder holder, int position) {
                super.bind(holder, position);

                Object item = viewModel.items.get(position);
                if (item instanceof HomeSection) {
                    //---------------------下方的three three---------------------
                    ObservableList<Object> sectionItems = new NotifyAllObservableArrayList<>();
                    sectionItems.addAll(((HomeSection) item).items);

                    SimpleBindingAdapter<Object> cellAdapter = new SimpleBindingAdapter<Object>(sectionItems, BR.viewModel, BR.onItemElementClick) {
                        @Override
                        protected final
                        int getLayoutRes(int viewType) {
                            return R.layout.fg;
                        }

                        @Override
                        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                            bind((BindingViewHolder) holder, position);
                        }

                        @Override
                        public final void bind(BindingViewHolder holder, int position) {
                            super.bind(holder, position);

                            //微调
                            int bgResId = 0, iconResId = 0;
                            // Cells are styled in a cycle of three by position. 0, 1 and 2 get the
                            // m9/bt, m8/bs and m7/br pairs. Position 4, for example, gives 4 % 3 =
                            // 1, which is m8/bs.
                            switch (position % 3) {
                                case 0:
                                    bgResId = R.drawable.m9;
                                    iconResId = R.drawable.bt;
                                    break;
                                case 1:
                                    bgResId = R.drawable.m8;
                                    iconResId = R.drawable.bs;
                                    break;
                                case 2:
                                    bgResId = R.drawable.m7;
                                    iconResId = R.drawable.br;
                                    break;
                            }
                            View root = holder.getBinding().getRoot();
                            View vIconBg = root.findViewById(R.id.vIconBg);
                            root.setBackgroundResource(bgResId);
                            vIconBg.setBackgroundResource(iconResId);
                        }
                    };
                    cellAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
                        @Override
                        public final void onItemClick(View view, Object item, int position) {
                            // The cast is unchecked here because section items come from
                            // RankViewModel's top-three list, which holds only DlApk.
                            DlApk apk = (DlApk) item;
                            if (view.getId() == R.id.btDownload) {
                                DownloadActionHandler.of(RankListFragment.this).onButtonClick(apk);
                                return;
                            }

                            // Category id 4 opens the gamedetail2 screen through start; any other
                            // id goes through GameDetailFragment.launch.
                            if (apk.getCategoryId() == 4L) {
                                com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(getContext(), apk.getId());
                            } else {
                                GameDetailFragment.launch(getContext(), apk.getId());
                            }
                        }
                    });

                    RecyclerView recyclerView = (RecyclerView) holder.getBinding().getRoot().findViewById(R.id.recyclerView);
                    recyclerView.setAdapter(cellAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public final boolean canScrollHorizontally() {
                            // Horizontal scrolling is enabled only when the section holds more
                            // than three items.
                            return sectionItems.size() > 3;
                        }
                    });
                    // Holders are recycled, so the count check keeps decorations from stacking on
                    // rebind. The spacing is computed from the item count at the first binding
                    // only.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        int padding = DimenUtils.dp2px(getContext(), 15.0F);
                        int spacing = SpacingCalculator.computeItemSpacing(getContext(), R.layout.fg, sectionItems.size(), false);
                        recyclerView.addItemDecoration(new ItemSpacingDecoration(padding, spacing, padding, 0));
                    }
                }
            }

            @Override
            protected final int getLayoutRes(int viewType) {
                return viewType == 1 ? R.layout.fh : R.layout.ff;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
            @Override
            public final void onItemClick(View view, Object item, int position) {
                // Only DlApk rows react here; a click on a HomeSection row itself is ignored,
                // because its cells have their own listener.
                if (item instanceof DlApk) {
                    DlApk apk = (DlApk) item;
                    if (view.getId() == R.id.btDownload) {
                        DownloadActionHandler.of(RankListFragment.this).onButtonClick(apk);
                        return;
                    }

                    if (apk.getCategoryId() == 4L) {
                        com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(getContext(), apk.getId());
                    } else {
                        GameDetailFragment.launch(getContext(), apk.getId());
                    }
                }
            }
        });
        return adapter;
    }
}
