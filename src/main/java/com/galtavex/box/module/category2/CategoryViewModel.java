/*
 * Reads the launch arguments for the category screen and supplies the category list that
 * CategoryFragment turns into pager pages.
 */
package com.galtavex.box.module.category2;

import android.os.Bundle;

import androidx.databinding.ObservableBoolean;

import com.galtavex.box.base.DownloadAwareFragment;
import com.galtavex.box.data.model.GameCategory;

import java.util.ArrayList;
import java.util.List;

public final class CategoryViewModel extends DownloadAwareFragment {
    public List<GameCategory> categories = new ArrayList<>();
    public Integer versionId;
    public Integer typeId;
    private CategoryViewModel.CategoryView view;
    public ObservableBoolean singlePage = new ObservableBoolean();

    interface CategoryView {
        void loadData();
    }

    @Override
    protected final void onInitialize(Bundle args) {
        super.onInitialize(args);
        // getInt yields 0 for a missing key, and 0 becomes null; CategoryFragment forwards typeId
        // and jumps to a page only when these ids are non-null.
        versionId = args.getInt("intent_filter_version_id");
        if (versionId == 0) {
            versionId = null;
        }
        typeId = args.getInt("intent_filter_type_id");
        if (typeId == 0) {
            typeId = null;
        }
        singlePage.set(args.getBoolean("intent_filter_is_single_page"));
    }

    @Override
    public final void initData(Bundle data) {
        super.initData(data);
        // Appended to the list, so on a fresh list it is the first entry, the page
        // CategoryFragment creates without a version id.
        GameCategory category = new GameCategory();
        category.setName("全部");
        categories.add(category);
    }

    public final void ensureSession() {
        // Delegates to the fragment registered through setView, which must already have been
        // called.
        view.loadData();
    }

    public final void setView(CategoryViewModel.CategoryView view) {
        this.view = view;
    }
}
