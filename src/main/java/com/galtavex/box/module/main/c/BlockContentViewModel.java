/*
 * Supplies paged list data for one Block: it reads the block and a category id from the fragment
 * arguments, then builds each page by querying MainApi for that block's content and passing the
 * result through DownloadEngine.normalizeAll so the items arrive as DlApk download entries.
 */
package com.galtavex.box.module.main.c;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavex.box.base.DownloadAwareListFragment;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.Observable;

import java.util.List;

public final class BlockContentViewModel extends DownloadAwareListFragment<DlApk> {
    private Block block;
    private BlockContentView view;
    public long categoryId;

    @Override protected void onInitialize(@NonNull Bundle arguments) {
        super.onInitialize(arguments);
        block = arguments.getParcelable("INTENT_BLOCK");
        categoryId = arguments.getLong("INTENT_CATEGORY_ID");
    }

    public Block getBlock() {
        return block;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public Observable<List<DlApk>> createSource() {
        // Requests the next page starting at getLastSize(), the count already loaded, with a page
        // size of 20; block must already be set by onInitialize.
        return DownloadEngine.normalizeAll(dependencies.create(MainApi.class).queryBlockContent(block.getId(), getLastSize(), 20));
    }

    interface BlockContentView {

    }

    public void setView(BlockContentView view) {
        this.view = view;
    }
}
