/*
 * Shows a pull-to-refresh list of downloadable games under a collapsible app bar that holds a row
 * of type tabs and a set of size tabs, and serves as the FilterView that FilterViewModel calls
 * back into. Tab clicks write the chosen type or size into the view model's observable fields and
 * call refresh, and the view model builds its request from those fields. Loading waits until the
 * page is visible and its list is empty, triggered from setUserVisibleHint or from
 * onActivityCreated. The app bar's height is cached in appBarHeight and used both to flag the
 * collapsed state and to allow pull-to-refresh only when the bar is fully expanded.
 */
package com.galtavex.box.module.category.filter2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavex.box.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.GameType;
import com.galtavex.box.data.model.SizeFilter;
import com.galtavex.box.databinding.SpreadPanelBinding;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.utils.DividerBuilder;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FilterFragment extends RefreshListFragment<SpreadPanelBinding, FilterViewModel, DlApk>
        implements FilterViewModel.FilterView {
    /**
     * Cached pixel height of the app bar; 0 means not yet measured, which disables the collapse
     * check and makes canRefresh read the height on demand.
     */
    int appBarHeight;
    TextView selectedTypeView;
    private TextView selectedSizeView;

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this fragment before any view-model call that reaches back through FilterView,
        // such as clearTypeFilter or notifyDataChanged.
        viewModel.setView(this);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Logger.isDebug()) {
                    Logger.d(tag, "mAppBarLayoutHeight: " + appBarHeight);
                }
                if (Logger.isDebug()) {
                    Logger.d(tag, "verticalOffset: " + verticalOffset);
                }
                // Collapsed once only the 52dp bar remains visible
                if (appBarHeight > 0  && !viewModel.collapsed.get()
                        && ((appBarHeight + verticalOffset - DimenUtils.dpToPx(getContext(), 52)) == 0)) {
                    // Example at density 3: with a 400px bar, 52dp is 156px, so an offset of -244
                    // gives 400 - 244 - 156 = 0 and the state flips to collapsed; any offset above
                    // -244 flips it back.
                    viewModel.collapsed.set(true);
                } else if (appBarHeight > 0  && viewModel.collapsed.get()
                        && ((appBarHeight + verticalOffset - DimenUtils.dpToPx(getContext(), 52)) > 0)) {
                    // The collapsed flag is checked in each branch so the field is set once per
                    // crossing rather than on every offset callback.
                    viewModel.collapsed.set(false);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the page was already visible before the view model existed, since
        // setUserVisibleHint skips loading while viewModel is null.
        if (getUserVisibleHint()) {
            if (viewModel != null) {
                if (viewModel.items.size() == 0) {
                   viewModel.refresh2();
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first time the pager shows this page; a page that already has items is not
        // reloaded when swiped back to.
        if (isVisibleToUser) {
            if (viewModel != null) {
                if (viewModel.items.size() == 0) {
                    viewModel.refresh2();
                }
            }
        }
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        recyclerView.addItemDecoration(new DividerBuilder(getContext()).build());
        // Rebuilds the type row from scratch, framed by 16dp spacers; the leading spacer puts the
        // first type tab at child index 1, which selectDefaultType relies on.
        binding.footer.removeAllViews();
        View view5 = new View(getContext());
        view5.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dpToPx(getContext(), 16), 0));
        binding.footer.addView(view5);
        for (GameType type : viewModel.types) {
            TextView view = createTabView(type.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No tab may have been preselected during setup, so
                    // selectedTypeView can be null on the first click.
                    if (selectedTypeView != null) {
                        selectedTypeView.setSelected(false);
                    }
                    selectedTypeView = (TextView) v;
                    selectedTypeView.setSelected(true);
                    // The 全部 entry maps to null, so createSource sends no type id.
                    viewModel.selectedType.set(type.getName().equals("全部") ? null : type);
                    viewModel.refresh();
                }
            });
            // Preselects the tab whose id matches the typeId from the arguments; if none matches,
            // selectedTypeView stays null.
            if (viewModel.typeId == type.getId() && view.getText().equals(type.getName())) {
                selectedTypeView = view;
                selectedTypeView.setSelected(true);
            }
            binding.footer.addView(view);
        }
        View view6 = new View(getContext());
        view6.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dpToPx(getContext(), 16), 0));
        binding.footer.addView(view6);
        // The height is read again after the tabs are added because they can change the app bar's
        // size.
        measureAppBar();

        setupSizeTabs();
    }

    private void setupSizeTabs() {
        binding.floatLayout.removeAllViews();
        for (SizeFilter size : viewModel.sizes) {
            TextView view = createTabView(size.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedSizeView is set during setup by the tab reading 全部, an entry
                    // initData always adds to sizes, so it is non-null by the first click.
                    selectedSizeView.setSelected(false);
                    selectedSizeView = (TextView) v;
                    selectedSizeView.setSelected(true);
                    viewModel.selectedSize.set(size.getName().equals("全部") ? null : size);
                    // The 全部 tab shows the fixed label 全部大小 and any other tab shows its own name;
                    // clearSizeFilter resets the label the same way.
                    viewModel.sizeLabel.set(size.getName().equals("全部") ? "全部大小" : size.getName());
                    viewModel.refresh();
                }
            });

            if (view.getText().equals("全部")) {
                selectedSizeView = view;
                selectedSizeView.setSelected(true);
            }
            binding.floatLayout.addView(view);
        }
        measureAppBar();
    }

    /**
     * Selection is expressed only through setSelected, so the shared background drawable
     * determines how a selected tab looks.
     */
    private TextView createTabView(String text) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setTextSize(13f);
        textView.setTextColor(DimenUtils.getColor(R.color.d6));
        textView.setBackground(DimenUtils.getDrawable(R.drawable.bj));
        textView.setPadding(DimenUtils.dpToPx(AppContext.context, 10), DimenUtils.dpToPx(AppContext.context, 4),
                DimenUtils.dpToPx(AppContext.context, 10), DimenUtils.dpToPx(AppContext.context, 4));
        return textView;
    }

    @Override
    public final SimpleBindingAdapter<DlApk> createAdapter() {
        final SimpleBindingAdapter<DlApk> adapter = new SimpleBindingAdapter<DlApk>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.dm;
            }
        };
        // A click on the download button goes to DownloadActionHandler; a click anywhere else in
        // the row opens the game's detail page.
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                DlApk item = (DlApk) data;
                if (view.getId() == R.id.btDownload) {
                    DownloadActionHandler.of(FilterFragment.this).onButtonClick(item);
                } else {
                    GameDetailFragment.launch(getContext(), item.getId());
                }
            }
        });
        return adapter;
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Reads the bar height here if the delayed measurement has not run yet.
        if (appBarHeight != 0) {
            Logger.d("FilterPageFragment","mRecyclerView-top:" + recyclerView.getTop());
        } else {
            appBarHeight = binding.appBar.getHeight();
            Logger.d("FilterPageFragment","appBarLayout-height:" + appBarHeight);
            Logger.d("FilterPageFragment","mRecyclerView-top:" + recyclerView.getTop());
        }
        // Pull-to-refresh is allowed only when the list's top edge sits exactly at the full bar
        // height, meaning the bar is fully expanded; any partial collapse blocks it.
        if (appBarHeight == recyclerView.getTop()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void measureAppBar() {
        // The 300ms delay gives the layout pass time to apply new tabs or expanded content before
        // the height is cached.
        binding.appBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarHeight = binding.appBar.getHeight();
            }
        }, 300);
    }

    @Override
    public final void selectDefaultType() {
        // Called after clearTypeFilter; index 1 skips the leading spacer and lands on the first
        // type tab, the 全部 entry.
        selectedTypeView.setSelected(false);
        TextView tv = (TextView) binding.footer.getChildAt(1);
        tv.setSelected(true);
        selectedTypeView = tv;
    }

    @Override
    public final void selectDefaultSize() {
        selectedSizeView.setSelected(false);
        // The size row has no spacers, so index 0 is the 全部 tab.
        TextView tv = (TextView) binding.floatLayout.getChildAt(0);
        tv.setSelected(true);
        selectedSizeView = tv;
    }

    @Override
    public final void expandAppBar() {
        binding.appBar.setExpanded(true, true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.c7;
    }

    @Override
    protected final boolean shouldUseDefaultTitle() {
        return false;
    }
}
