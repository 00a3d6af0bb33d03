/*
 * Supplies the data for ForumBlockListFragment: createSource requests the user's forum blocks from
 * MainApi, and the base list view model handles the resulting items. bindStats formats a block's
 * daily and total counts for the item layout.
 */
package com.galtavex.box.module.forum.myblock;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.data.net.MainApi;
import com.peldevia.module.base.prov.list.BaseListViewModel;

import io.reactivex.Observable;

import java.util.List;

public final class ForumBlockListViewModel extends BaseListViewModel<ForumBlock> {

    interface ForumBlockListView {

    }

    /**
     * Stored by setListView, though the interface declares no methods.
     */
    private ForumBlockListView listView;

    public static void bindStats(TextView stats, int todayPublishNum, int countPublishNum) {
        // Uses the raw number, not CountFormatter, e.g. 12345 shows as "12345", and separates the
        // two counts with " | ".
        String todayNumText = String.valueOf(todayPublishNum);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("今日：");

        SpannableString span = new SpannableString(todayNumText);
        span.setSpan(new ForegroundColorSpan(0xFFB4402D), 0, todayNumText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span);
        builder.append(" | 主题：");

        String countNumText = String.valueOf(countPublishNum);
        SpannableString span2 = new SpannableString(countNumText);
        span2.setSpan(new ForegroundColorSpan(0xFFB4402D), 0, countNumText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(span2);

        stats.setText(builder);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public final Observable<List<ForumBlock>> createSource() {
        // Passes the base class's getLastSize() value with each request for the block list.
        return dependencies.create(MainApi.class).getMyForumBlockList(getLastSize());
    }

    public final void setListView(ForumBlockListView listView) {
        this.listView = listView;
    }
}
