/*
 * Shows one gift category as a refreshable list that mixes a horizontal row of games with gift
 * packages. The adapter picks a layout by item type: Giftpackage items use one layout, and every
 * other item, such as the HomeSection header that GiftViewModel prepends, uses the other. Binding
 * a HomeSection builds a nested horizontal RecyclerView of its DlApk entries. A package click
 * either claims the gift or opens its details, and a click in the nested row opens game details or
 * drives the download button. The category id and name arrive through the arguments built by
 * newInstance.
 */
package com.galtavex.box.module.gift;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Giftpackage;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.gift.detail.GiftClickHandler;
import com.galtavex.box.module.common.gift.detail.GiftDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.main.home.HomeSection;
import com.galtavex.box.module.main.home.ItemSpacingDecoration;
import com.galtavex.box.utils.SpacingCalculator;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.prov.list.RefreshListFragment;

public class GiftListFragment
        extends RefreshListFragment<ViewDataBinding, GiftViewModel, Object>
        implements GiftViewModel.GiftListener {

    @Override
    protected boolean shouldUseDefaultTitle() {
        return false;
    }

    /**
     * The keys "type_id" and "type_name" must match the ones GiftViewModel.onInitialize reads.
     */
    public static Fragment newInstance(int type, String name) {
        Bundle args = new Bundle();
        args.putInt("type_id", type);
        args.putString("type_name", name);
        return Fragment.instantiate(AppContext.context, GiftListFragment.class.getName(), args);
    }

    @Override
    public final SimpleBindingAdapter<Object> createAdapter() {
        // The adapter is built over the view model's items list, so the model and the adapter
        // share one backing list.
        SimpleBindingAdapter<Object> adapter = new SimpleBindingAdapter<Object>(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            public int getItemViewType(int position) {
                // Giftpackage items get view type 2, and any other object gets type 1.
                if (items.get(position) instanceof Giftpackage)
                    return 2;
                return 1;
            }

            @Override
            protected int getLayoutRes(int viewType) {
                // Type 1, which is the section header, uses R.layout.ex; every other type uses
                // R.layout.ew.
                if (viewType == 1)
                    return R.layout.ex;
                return R.layout.ew;
            }

            @Override
            public void bind(BindingViewHolder holder, final int position) {
                super.bind(holder, position);
                // After the default binding, only HomeSection items need the extra nested-list
                // setup.
                Object item = viewModel.items.get(position);
                if (item instanceof HomeSection) {
                    final HomeSection section = (HomeSection) item;
                    ViewDataBinding binding = (ViewDataBinding) holder.getBinding();
                    RecyclerView recyclerView = binding.getRoot().findViewById(R.id.hotList);
                    // A new list and adapter are built on every bind by copying the section's
                    // items, so a recycled holder shows the current section and not one from an
                    // earlier bind.
                    final NotifyAllObservableArrayList<DlApk> list = new NotifyAllObservableArrayList<>();
                    list.addAll(section.items);
                    SimpleBindingAdapter<DlApk> hotAdapter = new SimpleBindingAdapter<DlApk>(list, BR.viewModel, BR.onItemElementClick) {
                        @Override
                        protected int getLayoutRes(int viewType) {
                            return R.layout.de;
                        }
                    };
                    // horizontal row that only scrolls when it holds more than four entries
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return list.size() > 4;
                        }
                    });

                    // Holders are recycled and bind runs many times, so the decoration is added
                    // only when none exists; otherwise the spacing would stack.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        // The spacing between items is what SpacingCalculator derives for four
                        // entries of R.layout.de, passed together with 7 dp and 15 dp converted to
                        // pixels and a final 0.
                        int itemSpacingPx = SpacingCalculator.computeItemSpacing(AppContext.context, R.layout.de, 4, false);
                        int smallSpacingPx = DimenUtils.dpToPx(AppContext.context, 7);
                        int largeSpacingPx = DimenUtils.dpToPx(AppContext.context, 15);
                        recyclerView.addItemDecoration(new ItemSpacingDecoration(smallSpacingPx, itemSpacingPx, largeSpacingPx, 0));
                    }

                    recyclerView.setAdapter(hotAdapter);
                    // Dispatches on the clicked view's id; clicks on any other view in a game
                    // entry do nothing.
                    hotAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<DlApk>() {
                        @Override
                        public void onItemClick(View v, DlApk item, int position) {
                            switch (v.getId()) {
                                case R.id.ivIcon:
                                    // Opens the game detail page for the id of the tapped entry in
                                    // the nested list.
                                    GameDetailFragment.launch(getContext(), list.get(position).getId());
                                    break;
                                case R.id.btDownload:
                                    // A DownloadActionHandler bound to this fragment handles the
                                    // download button for the tapped entry.
                                    DownloadActionHandler.of(GiftListFragment.this)
                                            .onButtonClick(item);
                                    break;
                            }
                        }
                    });
                }
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                // The parameter is replaced by the model's current item at this position, and only
                // Giftpackage entries react.
                item = viewModel.items.get(position);
                if (item instanceof Giftpackage) {
                    Giftpackage gift = (Giftpackage) item;
                    switch (v.getId()) {
                        // The claim button goes through GiftClickHandler; any other clickable view
                        // in a package row opens the gift detail page with the flag false.
                        case R.id.receiveBtn:
                            GiftClickHandler h = GiftClickHandler.create(GiftListFragment.this);
                            h.handleClick(gift);
                            break;
                        default:
                            GiftDetailFragment.open(getContext(), gift.getId(), false);
                            break;
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers as the model's GiftListener, which declares no methods.
        viewModel.setListener(this);
    }
}
