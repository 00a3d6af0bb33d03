/*
 * Shows a list of answers for one question type, using the type name as the title and passing the
 * type id on for the view model to load. Refresh and load-more are turned off, so the list shows
 * only what the first load returns. Items are bound through the adapter's viewModel variable using
 * a single item layout.
 */
package com.galtavex.box.module.question.detail;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.Answer;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.ListConfig;
import com.peldevia.module.base.prov.list.RefreshListFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

public class AnswerListFragment extends RefreshListFragment<ViewDataBinding, AnswerListViewModel, Answer>
        implements AnswerListViewModel.AnswerListView {

    /**
     * The two extra keys are read back by onActivityCreated2 and AnswerListViewModel, so renaming
     * one means changing it in all those places.
     */
    public static void startWithQuestionType(Object any, String typeName, int typeId) {
        ActivityLauncher.from(any)
                .putExtra("intent_service_detail_question_type_name", typeName)
                .putExtra("intent_service_detail_question_type_id", Integer.valueOf(typeId))
                .startFragment(AnswerListFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        viewModel.setView(this);
        // Light grey background behind the list items.
        recyclerView.setBackgroundColor(0xffeeeeee);
        Bundle arguments = getArguments();
        // Without arguments the title is left unset.
        if (arguments != null) {
            String typeName = arguments.getString("intent_service_detail_question_type_name");
            titleBar.setTitle(typeName);
        }
    }

    @Override
    public final ListConfig getConfig() {
        ListConfig config = super.getConfig();
        // With both disabled, the list has no pull-to-refresh and never asks for a further page.
        config.disableRefresh();
        config.disableLoadMore();
        return config;
    }

    @Override
    public final SimpleBindingAdapter<Answer> createAdapter() {
        SimpleBindingAdapter<Answer> adapter = new SimpleBindingAdapter<Answer>(viewModel.items,
                BR.viewModel, 0) {
            @Override
            protected final int getLayoutRes(int viewType) {
                return R.layout.fn;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(View v, Object data, int position) {

            }
        });
        return adapter;
    }
}
