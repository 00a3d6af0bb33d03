/*
 * Second stage of the home block pipeline. It stores the block chosen by BlockSelector in the
 * one-slot array that BlockMapper reads later, then requests that block's content: 5 items for
 * big-card blocks and 10 for any other type.
 */
package com.galtavex.box.module.main.home;

import com.galtavex.box.data.download.DownloadEngine;
import com.galtavex.box.data.model.Block;
import com.galtavex.box.data.net.MainApi;

import io.reactivex.functions.Function;

final class BlockContentLoader implements Function {

    final HomeViewModel viewModel;
    final Block[] selected;
    BlockContentLoader(HomeViewModel homeViewModel, Block[] blocks) {
        this.viewModel = homeViewModel;
        this.selected = blocks;
    }

    @Override
    public Object apply(Object block) throws Exception {
        // Written before the request, so that BlockMapper knows which block the emitted content
        // belongs to.
        selected[0] = (Block)block;
        // big cards load fewer items
        int itemCount;
        switch (selected[0].getType()) {
            case "style_home_2_big_card":         itemCount = 5; break;
            default:                              itemCount = 10; break;
        }
        return DownloadEngine.normalizeAll(viewModel.createApi(MainApi.class).queryBlockContent(selected[0].getId(), 0, itemCount));
    }
}
