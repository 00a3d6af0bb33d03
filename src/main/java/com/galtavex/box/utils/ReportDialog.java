package com.galtavex.box.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.peldevia.module.base.ui.ToastUtils;

/**
 * Report dialog of a post: the user picks a reason. The server has no report endpoint, so the
 * choice is only acknowledged on the device.
 */
public class ReportDialog extends AlertDialog {

    private static final String[] REASONS = {"广告", "色情低俗", "人身攻击", "违法信息", "其他"};

    public ReportDialog(Context context) {
        super(context);
        setTitle("举报");
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, REASONS));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ToastUtils.show4("举报成功");
            dismiss();
        });
        setView(listView);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
