/*
 * Shows a ranking list for one game, which GameRankViewModel loads into its ranks list and a
 * RecyclerView draws. newInstance puts the game id under the key the view model reads in
 * onInitialize. Loading starts from onActivityCreated or setUserVisibleHint, whichever sees the
 * page visible with no ranks yet. The view model calls back to show the empty header or the error
 * footer.
 */
package com.galtavex.box.module.common.gamerank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.GameRank;
import com.galtavex.box.databinding.RankListBaseBinding;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;

public class GameRankFragment extends BaseFragment<RankListBaseBinding, GameRankViewModel> implements GameRankViewModel.GameRankView {
	public static Fragment newInstance(Context context, int gameId) {
		Bundle bundle = new Bundle();
		bundle.putInt("intent_game_rank_game_id", gameId);
		return Fragment.instantiate(context, GameRankFragment.class.getName(), bundle);
	}

	@Override
	public final StatesViewControl.StatesViewControlBuilder getBuilder() {
		StatesViewControl.StatesViewControlBuilder builder = super.getBuilder();
		builder.setErrorLayoutId(R.layout.fy);
		return builder;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Load only once the page is visible and nothing has been loaded yet
		if (getUserVisibleHint()) {
			if (viewModel != null && viewModel.ranks.size() == 0) {
				viewModel.refresh();
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (viewModel != null && viewModel.ranks.size() == 0) {
				viewModel.refresh();
			}
		}
	}

	@Override
	public final void onCreated(@Nullable Bundle savedInstanceState) {
		viewModel.setView(this);

		// Built over the view model's own ranks list, which is the same list that loadRanks clears
		// and refills.
		SimpleBindingAdapter adapter = new SimpleBindingAdapter<GameRank>(viewModel.ranks, BR.viewModel, 0) {
			@Override
			protected final int getLayoutRes(int index) {
				return R.layout.eu;
			}
		};

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public final void showEmpty() {
		binding.headerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showError() {
		binding.footerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void hideError() {
		binding.footerLayout.setVisibility(View.GONE);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.cc;
	}

	@Override
	protected final boolean isLoadMoreEnabled() {
		return false;
	}
}
