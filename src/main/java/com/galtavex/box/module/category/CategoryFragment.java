/*
 * Shows the category screen: a four-column grid of top-level categories in secondList and, in
 * firstList, a vertical list of the children of every category. Both lists are filled by
 * CategoryViewModel after it loads. initView registers the fragment with the view model, wires the
 * download counter into the top view, and builds one adapter per list from the view model's own
 * list objects. Tapping a top-level category opens FilterFragment with that category as the parent
 * and no child.
 */
package com.galtavex.box.module.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.databinding.ListTopViewBinding;
import com.galtavex.box.module.category.filter.FilterFragment;
import com.galtavex.box.module.download.DownloadCountHelper;
import com.galtavex.box.module.main.Refreshable;
import com.galtavex.box.utils.GridSpacingItemDecoration;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;

/**
 * <p>分类</p>
 */
public class CategoryFragment extends BaseFragment<ListTopViewBinding, CategoryViewModel> implements CategoryViewModel.CategoryView, Refreshable {

    @Override
    public int getLayoutId() {
        return R.layout.bu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel.setView(this);
        DownloadCountHelper.create(viewModel).bindTopView(this.binding.topView);
        SimpleBindingAdapter<Category> navAdapter = new SimpleBindingAdapter<Category>(this.viewModel.categories, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.e2;
            }
        };
        navAdapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast holds because this adapter is built only over Category items. The id
                // becomes the parent id of the filter screen, and openFromParent leaves the child
                // id at 0.
                Category category = (Category) data;
                FilterFragment.openFromParent(getContext(), category.getId());
            }
        });
        binding.secondList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.secondList.setAdapter(navAdapter);
        binding.secondList.addItemDecoration(new GridSpacingItemDecoration(4, DimenUtils.dp2px(getContext(), 4.0f), DimenUtils.dp2px(getContext(), 4.0f), false).setDividerColor(Color.WHITE));
        // subCategories holds each child once, gathered across all parents by the view model. The
        // bind override only defers to the base class.
        SimpleBindingAdapter<Category> contentAdapter = new SimpleBindingAdapter<Category>(this.viewModel.subCategories, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.e7;
            }

            @Override
            public void bind(BindingViewHolder holder, int position) {
                super.bind(holder, position);
            }
        };
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        binding.firstList.setAdapter(contentAdapter);
        // Each row gets a strip below it whose height is the pixel value dp2px returns for 8.
        // CategorySpaceDecoration reserves that space and paints it.
        binding.firstList.addItemDecoration(new CategorySpaceDecoration(DimenUtils.dp2px(getContext(), 8.0f)));
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
    @Override
    public void refresh() {

    }
}
