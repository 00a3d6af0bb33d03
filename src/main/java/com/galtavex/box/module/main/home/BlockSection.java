/*
 * Header row for one home block; it keeps the block and passes the block's id to HomeSection as
 * the style value.
 */
package com.galtavex.box.module.main.home;

import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Block;

import java.util.List;

public final class BlockSection extends HomeSection {

    public Block block;

    public Object subItems;

    public BlockSection(List<DlApk> items, Block block) {
        super(items, block.getId());
        this.block = block;
    }
}
