/*
 * Loads the ranking for one game and keeps it in ranks, which GameRankFragment's list shows. The
 * game id comes from the bundle given to onInitialize. loadRanks uses that id for the request,
 * runs it off the main thread, ties it to the lifecycle and shows loading while it runs. Results
 * and failures go to the GameRankView set by setView, so that view must be set before a response
 * arrives.
 */
package com.galtavex.box.module.common.gamerank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.GameRank;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.states.ErrorViewModel;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import java.util.List;

public final class GameRankViewModel extends BaseViewModel {
	public NotifyAllObservableArrayList<GameRank> ranks;
	/**
	 * Holds the error view model, whose click reloads the ranks.
	 */
	public ObservableField<ErrorViewModel> clickCommand;

	private int gameId;
	private GameRankView view;

	public GameRankViewModel() {
		ranks = new NotifyAllObservableArrayList<>();
		clickCommand = new ObservableField<>();
	}

	@Override
	protected final void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		gameId = savedInstanceState.getInt("intent_game_rank_game_id");
	}

	@Override
	public final void initData(Bundle savedInstanceState) {
		ErrorViewModel errorViewModel = new ErrorViewModel();
		errorViewModel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadRanks();
			}
		});
		clickCommand.set(errorViewModel);
	}

	private void loadRanks() {
		createApi(MainApi.class).getGameRoleRank(gameId)
				.compose(RxTransformers.<List<GameRank>>ioMainTransformer())
				.compose(this.<List<GameRank>>getLifecycleTransformer())
				.subscribe(new LifecycleDataObserver<List<GameRank>>(showLoading()) {
					@Override
					public void onNext(List<GameRank> gameRanks) {
						// Numbers entries from 1 in server order, so a list of three gets indexes
						// 1, 2 and 3, the same range bindRankIcon shows medals for.
						for (int i = 0; i < gameRanks.size(); i++) {
							gameRanks.get(i).setIndex(i + 1);
						}
						// Clear then addAll replaces the whole list, so a retry or refresh never
						// keeps older entries.
						ranks.clear();
						ranks.addAll(gameRanks);

						if (ranks.size() == 0) {
							view.showEmpty();
						}

						// Runs for empty and filled results alike, hiding any footer left from an
						// earlier failure.
						view.hideError();
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
						view.showError();
					}
				});
	}

	/**
	 * The fragment calls this entry point. It reloads even if ranks are already loaded, leaving
	 * the empty check to the caller.
	 */
	public final void refresh() {
		loadRanks();
	}

	// Shows a medal for the top three ranks and hides the icon otherwise
	public static void bindRankIcon(ImageView imageView, int rank) {
		switch (rank) {
			case 1:
				imageView.setImageDrawable(DimenUtils.getDrawable(R.drawable.lt));
				imageView.setVisibility(View.VISIBLE);
				break;
			case 2:
				imageView.setImageDrawable(DimenUtils.getDrawable(R.drawable.lu));
				imageView.setVisibility(View.VISIBLE);
				break;
			case 3:
				imageView.setImageDrawable(DimenUtils.getDrawable(R.drawable.lv));
				imageView.setVisibility(View.VISIBLE);
				break;
			default:
				imageView.setVisibility(View.GONE);
				break;
		}
	}

	public final void setView(GameRankView view) {
		this.view = view;
	}

	interface GameRankView {
		void showEmpty();

		void showError();

		void hideError();
	}
}
