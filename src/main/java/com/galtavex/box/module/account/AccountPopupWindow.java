/*
 * Shows a drop-down list of saved accounts. Each row shows the user name and the last game played.
 * Its close icon asks for confirmation, then deletes the account from the caller's list and from
 * AccountStore. Tapping a row dismisses the popup first and then passes the click, with its
 * original position, to the caller's listener. The adapter reads and changes the caller's list
 * directly, so a deletion here also removes the entry from the list the caller passed in.
 */
package com.galtavex.box.module.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.AccountStore;
import com.galtavex.box.data.account.AccountStore.Account;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

/**
 * 账号选择列表
 */

public final class AccountPopupWindow extends PopupWindow {

    /**
     * The width is used as given and the height wraps the rows. A transparent background is set
     * together with outside-touchable and focusable so that taps outside the window can close it.
     */
    public AccountPopupWindow(final Context context, int width, final List<Account> accounts, AdapterView.OnItemClickListener listener) {

        super(context);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the view becomes the popup's own content.
        View v = inflater.inflate(R.layout.fp, null, false);
        setContentView(v);

        ListView listView = v.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return accounts.size();
            }

            @Override
            public Object getItem(int position) {
                return accounts.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Row ids are plain positions, so they shift after a deletion.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The convertView is never reused, so each call inflates a fresh row and binds the
                // account at that position.
                ViewGroup v = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.fq, parent, false);
                final Account item = (Account) getItem(position);
                TextView tvAccount = v.findViewById(R.id.tvAccount);
                TextView tvGameName = v.findViewById(R.id.tvGameName);
                tvAccount.setText(item.getUserName());
                tvGameName.setText("最近登录：" + item.getLastLoginGame());
                v.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new QMUIDialog.MessageDialogBuilder(context).setMessage("确定删除此账号？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("删除", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        // The entry is removed by object from the caller's list
                                        // before notifyDataSetChanged, so getCount and getView see
                                        // the shorter list. Only then is the stored copy removed.
                                        // If the last account is deleted, the popup stays open and
                                        // empty.
                                        accounts.remove(item);
                                        notifyDataSetChanged();
                                        AccountStore.getInstance().removeAccount(item);
                                    }
                                }).show();

                    }
                });
                return v;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the popup is already closed when the caller
                // handles the selection.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
    }
}
