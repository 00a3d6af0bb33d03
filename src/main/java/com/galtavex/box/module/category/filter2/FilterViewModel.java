/*
 * Holds the filter state for one filter page and turns it into the game-list request that the list
 * base class loads. Type, size and sort live in observable fields; each change calls refresh, and
 * createSource reads the current values, sending null for any unset filter. Actions that also
 * change the screen, such as clearing a filter or resizing the panel, call back through
 * FilterView, so setView must have been called first.
 */
package com.galtavex.box.module.category.filter2;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.GameType;
import com.galtavex.box.data.model.SizeFilter;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class FilterViewModel extends DownloadAwareListFragment<DlApk> {
    public ObservableField<GameType> selectedType = new ObservableField<>();
    public ObservableField<SizeFilter> selectedSize = new ObservableField<>();
    public ObservableField<String> sort = new ObservableField<>("Hot");
    public ObservableField<String> sizeLabel = new ObservableField<>("全部大小");
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableBoolean collapsed = new ObservableBoolean(false);
    public List<GameType> types = new ArrayList<>();
    public List<SizeFilter> sizes = new ArrayList<>();
    private FilterViewModel.FilterView view;
    private Integer versionId;
    public Integer typeId;

    /**
     * Empty or New shows 最新 and Hot shows 最热; any other value leaves the TextView's text
     * unchanged.
     */
    public static void setSortText(TextView textView, String sort) {
        if (TextUtils.isEmpty(sort) || sort.equals("New")) {
            textView.setText("最新");
        } else if (sort.equals("Hot")) {
            textView.setText("最热");
        }
    }

    @Override
    protected final void onInitialize(Bundle args) {
        super.onInitialize(args);
        // getInt returns 0 when the key is absent, and 0 is turned into null so the request
        // carries no version filter; typeId instead keeps 0 as its no-type value.
        versionId = args.getInt("intent_filter_page_version_id", 0);
        if (versionId == 0) {
            versionId = null;
        }
        typeId = args.getInt("intent_filter_page_type_id", 0);
    }

    /**
     * Calls the base initData directly, skipping this class's override, which only rebuilds the
     * tab lists.
     */
    public final void refresh2() {
        super.initData(null);
    }

    @Override
    public final Observable<List<DlApk>> createSource() {
        // Unset type or size filters are sent as null ids, and the results pass through
        // DownloadEngine.normalizeAll before reaching the list.
        return DownloadEngine.normalizeAll(createApi(MainApi.class).getGameList(
                versionId,
                selectedType.get() == null ? null : selectedType.get().getId(),
                selectedSize.get() == null ? null : selectedSize.get().getId(),
                sort.get(), getLastSize()));
    }

    public final void setSort(String s) {
        // Choosing the sort that is already active does not trigger another load.
        if (!s.equals(sort.get())) {
            sort.set(s);
            refresh();
        }
    }

    public final void clearSizeFilter() {
        selectedSize.set(null);
        sizeLabel.set("全部大小");
        refresh();
        view.selectDefaultSize();
    }

    public final void notifyDataChanged() {
        // Toggles the expanded panel and asks the view to re-measure, since the bar height changes
        // with it.
        expanded.set(!expanded.get());
        view.measureAppBar();
    }

    public final void clearTypeFilter() {
        selectedType.set(null);
        refresh();
        view.selectDefaultType();
    }

    public final void expandAppBar() {
        view.expandAppBar();
    }

    interface FilterView {
        void measureAppBar();
        void selectDefaultType();
        void selectDefaultSize();
        void expandAppBar();
    }

    public final void setView(FilterViewModel.FilterView view) {
        this.view = view;
    }

    @Override
    public final void initData(Bundle data) {
        // Both lists are cleared and restarted with a 全部 entry, so repeated calls do not duplicate
        // it, and it stays at index 0, which the fragment's default-selection methods rely on.
        GameType allType = new GameType();
        allType.setName("全部");
        types.clear();
        types.add(allType);
        int typeId = 0;
        if (this.typeId != typeId) {
            for (GameType type : types) {
                if (this.typeId == type.getId()) {
                    selectedType.set(type);
                }
            }

        }

        SizeFilter allSize = new SizeFilter();
        allSize.setName("全部");
        sizes.clear();
        sizes.add(allSize);
    }
}
