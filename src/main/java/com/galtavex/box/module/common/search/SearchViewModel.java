/*
 * Holds the search screen's state and logic: the hint, the current text, the hot-search list and
 * the keyword history. It loads hot searches on start and on view clicks, and runs searches from
 * the editor, history taps or an incoming bundle. Each search sets the text, reorders the history,
 * persists it through UserSession and calls back into the SearchUi given to setView, which must be
 * set before any search or history call.
 */
package com.galtavex.box.module.common.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.baidu.mobstat.StatService;
import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.HotSearchApk;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

public final class SearchViewModel extends DownloadAwareFragment {

    /**
     * Most recent keyword first; SearchFragment keeps its history views in the same order, so
     * indexes here address those views.
     */
    public NotifyAllObservableArrayList<String> historyKeywords = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<HotSearchApk> hotSearchApks = new NotifyAllObservableArrayList<>();
    /**
     * Set to the first hot-search name after each successful load; left unchanged when the list is
     * empty.
     */
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableField<String> searchText = new ObservableField<>();

    public ObservableBoolean hasSearchText = new ObservableBoolean(false);


    public SearchViewModel() {
        searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only ever clears hasSearchText when the text becomes null or empty; setting it
                // true is left to search.
                if (searchText.get() == null || searchText.get().equals("")) {
                    hasSearchText.set(false);
                }
            }
        });

    }

    private SearchUi view;

    public void setView(SearchUi view) {
        this.view = view;
    }

    @Override
    protected void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        // A non-blank search text passed in the start bundle triggers an immediate search.
        String text = bundle.getString("intent_search_text");
        if (!TextUtils.isEmpty(text)) {
            search(text);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadHotSearch();
    }

    @Override
    public void onViewClick(View v) {
        loadHotSearch();
    }

    @SuppressWarnings("unchecked")
    private void loadHotSearch() {
        createApi(MainApi.class)
                .getHotSearch()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver<List<HotSearchApk>>(pageStates) {
                    @Override
                    public void onNext(List<HotSearchApk> apkList) {
                        // Numbers items from 1 in list order and gives each of the first three its
                        // own colour, the rest one shared colour; a list of five gets indexes 1 to
                        // 5, with items 4 and 5 coloured alike.
                        for (int j = 0; j < apkList.size(); j++) {
                            switch (j) {
                                case 0:
                                    apkList.get(j).setIndex(1);
                                    apkList.get(j).setColor(0xffff8300);
                                    break;
                                case 1:
                                    apkList.get(j).setIndex(2);
                                    apkList.get(j).setColor(0xffdc3f1b);
                                    break;
                                case 2:
                                    apkList.get(j).setIndex(3);
                                    apkList.get(j).setColor(0xff269aff);
                                    break;
                                default:
                                    apkList.get(j).setIndex(j + 1);
                                    apkList.get(j).setColor(0xff999999);
                                    break;
                            }
                        }
                        if (apkList.size() > 0) {
                            hintText.set(apkList.get(0).getName());
                        }
                        // Replaces rather than appends, so repeated loads never duplicate entries.
                        hotSearchApks.clear();
                        hotSearchApks.addAll(apkList);
                    }
                });
    }

    public void search(String keyword) {
        if (keyword == null) {
            return;
        }
        // Trims surrounding whitespace and strips newlines, so "  abc\n" becomes "abc"; input that
        // ends up empty is ignored without touching the UI.
        keyword = keyword.trim().replace("\n", "");
        if (keyword.equals("")) {
            return;
        }
        // Hides the keyboard first, then sets the text before the delayed cursor move is
        // scheduled.
        view.hideKeyboard();
        searchText.set(keyword);
        view.moveCursorToEnd();
        updateHistory(keyword);
        hasSearchText.set(true);
        view.saveHistory(keyword);
        // Reports each accepted keyword as a "Search" event through Baidu's StatService.
        StatService.onEvent(AppContext.context, "Search", keyword);
    }

    /**
     * Only opens the clear-history confirmation; clearHistory runs later, once the user confirms.
     */
    public void ensureSession() {
        view.showClearDialog();
    }

    public void onBackClick() {
        view.close();
    }

    // Moves the keyword to the front of the history, keeping at most ten entries
    private void updateHistory(String text) {
        // Example: history [a, b, c] and text b: b's view at index 1 is removed, the list becomes
        // [a, c] with size 2, the blank slot gives [a, c, ""], the loop shifts it to [a, a, c],
        // and slot 0 gets b, giving [b, a, c].
        int size = historyKeywords.size();
        if (historyKeywords.contains(text)) {
            int index = historyKeywords.indexOf(text);
            view.removeHistoryView(index);
            historyKeywords.remove(text);
            size--;
        } else if (size > 9) {
            view.removeHistoryView(9);
            historyKeywords.remove(9);
            size--;
        }
        // Appends a placeholder so the loop can shift every entry one slot right, working from the
        // end backwards so no value is overwritten before it is copied.
        historyKeywords.add("");
        while (size > 0) {
            historyKeywords.set(size, historyKeywords.get(size - 1));
            size--;
        }
        // The view goes to the front to match slot 0, which is set next.
        view.addHistoryView(text);
        historyKeywords.set(0, text);
        // The whole reordered list is saved on every search.
        UserSession.saveSearchHistory(historyKeywords);
    }

    public void clearHistory() {
        // Clears the views, then the list, then persists the empty list so the next initView
        // builds no history views.
        view.removeAllHistoryViews();
        historyKeywords.clear();
        UserSession.saveSearchHistory(historyKeywords);
    }

    /**
     * Callbacks the view model uses to change the screen; SearchFragment implements them, and the
     * indexes passed to removeHistoryView are positions in historyKeywords.
     */
    interface SearchUi {
        void showClearDialog();

        void hideKeyboard();

        void moveCursorToEnd();

        void addHistoryView(String text);

        void removeHistoryView(int index);

        void removeAllHistoryViews();

        void saveHistory(String keyword);

        void close();

    }

}
