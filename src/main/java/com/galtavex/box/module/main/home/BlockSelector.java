/*
 * First stage of the home block pipeline. It stores the fetched block list on the view model and
 * returns the block at the view model's current page. An empty list raises EmptyBlockException,
 * which EmptyBlockRecovery turns into an empty stream.
 */
package com.galtavex.box.module.main.home;

import com.galtavex.box.data.model.Block;
import com.peldevia.common.util.CollectionUtils;

import io.reactivex.functions.Function;

import java.util.List;

final class BlockSelector implements Function {

    final HomeViewModel viewModel;

    BlockSelector(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }


    @Override
    public Object apply(Object obj) throws Exception {
        List<Block> list = (List<Block> )obj;
        if(CollectionUtils.isEmpty(list))
        {throw new EmptyBlockException();}

        viewModel.blocks = list;
        return list.get(viewModel.page);
    }
}
