/*
 * Hosts the search screen: an input field, a two-column hot-search grid, a row of history keywords
 * and a two-tab pager of game and gift-pack results. It implements SearchViewModel.SearchUi, and
 * the view model drives every history, keyboard and cursor change through it once initView has
 * registered it with setView. The view model owns the keyword list, and this fragment mirrors it
 * as child views in the same order. A search ends in saveHistory, which hands the keyword to both
 * result pages.
 */
package com.galtavex.box.module.common.search;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.databinding.SearchBaseBinding2;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.search2.SearchDownloadFragment;
import com.galtavex.box.module.common.search2.SearchGiftFragment;
import com.peldevia.common.states.StatesViewControl;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.rx.observer.DataObserver;
import com.peldevia.module.base.ui.ActivityLauncher;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment<SearchBaseBinding2, SearchViewModel>
        implements SearchViewModel.SearchUi {

    /**
     * Tab titles; the array length sets both the pager's page count and its offscreen limit, and
     * index 0 maps to the game page, index 1 to the gift page.
     */
    String[] tabs = new String[]{"游戏", "礼包"};

    public static void start(Context context) {
        ActivityLauncher.from(context).startFragment(SearchFragment.class.getName(), FragmentContainActivity.class);
    }

    /**
     * Both result pages are created once with this fragment and returned by
     * SearchPagerAdapter.getItem, so saveHistory sets keywords on the same objects the adapter
     * hands out.
     */
    SearchDownloadFragment gameFragment = new SearchDownloadFragment();
    SearchGiftFragment giftFragment = new SearchGiftFragment();


    @Override
    public StatesViewControl.StatesViewControlBuilder getBuilder() {
        // Places the page-state views inside errorContainer.
        return super.getBuilder().setHostLayout(binding.errorContainer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.d7;
    }

    @Override
    protected boolean shouldUseDefaultTitle() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any search: the view model calls back into this fragment on every
        // search, including ones started from the history views built below.
        viewModel.setView(this);
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        binding.searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new SearchLayoutListener(this));
        binding.hotRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SimpleBindingAdapter<HotSearchApk> adapter = new HotSearchAdapter(this, viewModel.hotSearchApks);
        adapter.setOnItemClickListener(new HotSearchItemClickListener(this));
        binding.hotRecycleView.setAdapter(adapter);
        // Loads saved keywords into the view model, then builds one view per keyword in list
        // order, so view index i matches keyword index i, which removeHistoryView relies on.
        viewModel.historyKeywords.addAll(UserSession.getSearchHistory());
        binding.historyLayout.removeAllViews();
        for (final String keyword : viewModel.historyKeywords) {
            TextView view = createHistoryView(keyword);
            binding.historyLayout.addView(view);
        }
        // With a limit equal to the tab count, both result pages stay alive while the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(tabs.length);
        binding.viewPager.setAdapter(new SearchPagerAdapter(this, getChildFragmentManager()));
        binding.tabLayout.setIndicatorWidthAdjustContent(true);
        binding.tabLayout.setDefaultNormalColor(DimenUtils.getColor(R.color.ir));
        binding.tabLayout.setDefaultSelectedColor(DimenUtils.getColor(R.color.ay));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    /**
     * Builds a padded 13sp keyword chip; tapping it reruns the search for that keyword, which also
     * moves it to the front of the history.
     */
    private TextView createHistoryView(final String keyword) {
        TextView view = new TextView(getContext());
        view.setTextSize(13);
        view.setTextColor(DimenUtils.getTextColor(R.color.i_));
        view.setBackground(DimenUtils.getDrawable(R.drawable.ep));
        view.setPadding(DimenUtils.dpToPx(getContext(), 14), DimenUtils.dpToPx(getContext(), 8),
                DimenUtils.dpToPx(getContext(), 14), DimenUtils.dpToPx(getContext(), 8));
        view.setText(keyword);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.search(keyword);
            }
        });
        return view;
    }

    @Override
    public void showClearDialog() {
        // History is cleared only from the confirm action; cancel just dismisses the dialog.
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(getContext()).
                setTitle("清除所有搜索历史").
                setMessage("清除搜索历史后无法恢复，确认要删除吗？").
                addAction(0, "取消", 2, (dialog1, index) -> dialog1.dismiss()).
                addAction(0, "确认", 0, (dialog1, index) -> {
                    dialog1.dismiss();
                    viewModel.clearHistory();
                }).
                show();
    }

    @Override
    public void hideKeyboard() {
        IBinder windowToken = binding.searchInput.getWindowToken();
        Context context = getContext();
        // Skips hiding when the field is not attached to a window or the fragment has no context.
        if (windowToken != null && context != null) {
            InputMethodManager service = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (service != null) {
                service.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void moveCursorToEnd() {
        // Moves the cursor after a 300 ms timer rather than at once; the subscription goes through
        // the view model's lifecycle transformer.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(SearchViewModel.ioMainTransformer())
                .compose(viewModel.getLifecycleTransformer())
                .subscribe(new DataObserver<Long>() {
                    @Override
                    public void onNext(Long integer) {
                        int length = binding.searchInput.getText().length();
                        if (length > 0) {
                            binding.searchInput.setSelection(length);
                        }
                    }
                });
    }

    @Override
    public void addHistoryView(String keyword) {//添加到头部
        TextView view = createHistoryView(keyword);
        // Inserting at index 0 keeps view order aligned with updateHistory, which puts the keyword
        // at the front of historyKeywords.
        binding.historyLayout.addView(view, 0);
    }

    @Override
    public void removeHistoryView(int index) {
        if (Logger.isEnabled()) {
            Logger.log(tag, "removeHistory() called with: index = [" + index + "]");
        }
        // The index is a position in historyKeywords, so it is valid only while views and keywords
        // stay in the same order.
        binding.historyLayout.removeViewAt(index);
    }

    @Override
    public void removeAllHistoryViews() {
        binding.historyLayout.removeAllViews();
    }

    @Override
    public void saveHistory(String text) {
        // Despite the name, this only passes the keyword to both result pages; the history itself
        // is saved in SearchViewModel.updateHistory.
        gameFragment.setKeyword(text);
        giftFragment.setKeyword(text);
    }

    @Override
    public void close() {
        BundleUtils.finish(true, this, null);
    }
}
