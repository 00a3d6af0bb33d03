/*
 * Final stage of the home block pipeline, turning one block's items into rows of the home list; it
 * reads the block from the slot BlockContentLoader filled. The block's type decides the shape.
 * Most types wrap the items in a BlockSection row, ranking and list types also emit items as
 * single rows, and unknown types emit only the items, with no section.
 */
package com.galtavex.box.module.main.home;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Block;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class BlockMapper implements Function {

    final HomeViewModel viewModel;
    final Block[] selected;

    BlockMapper(HomeViewModel homeViewModel, Block[] blocks) {
        this.viewModel = homeViewModel;
        this.selected = blocks;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        List<DlApk> list = (List<DlApk>)obj;
        // The view model gets the full item list before any trimming, so ranking items after the
        // third are passed to addTasks too.
        viewModel.addTasks(list);
        Block block = selected[0];
        List<Object> result = new ArrayList<>();
        NotifyAllObservableArrayList<DlApk> items = new NotifyAllObservableArrayList<>();
        items.addAll(list);
        switch (block.getType()) {
            case "style_home_1_gridview":
                result.add(new BlockSection(items, block));
                break;
            // The first three items go into the section and the rest follow as single rows. With
            // 10 items that is one section of 3 plus 7 rows; with 2 items it is one section of 2
            // and no rows.
            case "style_home_3_ranking": {
                NotifyAllObservableArrayList<DlApk> indexedItems = new NotifyAllObservableArrayList<>();
                int endIndex = Math.min(3, items.size());
                for (int i = 0; i < endIndex; i++) {
                    indexedItems.add(items.get(i));
                }
                result.add(new BlockSection(indexedItems, block));
                if (items.size() >= endIndex)
                    result.addAll(items.subList(endIndex, items.size()));
                break;
            }

            case "style_home_2_big_card": {
                // big view
                BlockSection blockSection = new BlockSection(items, block);
                NotifyAllObservableArrayList<DlApk> subItems = new NotifyAllObservableArrayList<>();
                // The section keeps every item, while subItems starts at index 1, so 5 items give
                // 4 sub-items.
                for (int i = 1; i < items.size(); i++) {
                    subItems.add(items.get(i));
                }
                blockSection.subItems = subItems;
                result.add(blockSection);
                break;
            }
            case "style_home_4_cardview":
                result.add(new BlockSection(items, block));
                break;

            case "style_home_5_listview": {
                // This section carries no items and only heads the item rows added after it.
                result.add(new BlockSection(Collections.emptyList(), block));
                result.addAll(list);
                break;
            }

            default:
                result.addAll(list);
                break;
        }
        return result;
    }
}
