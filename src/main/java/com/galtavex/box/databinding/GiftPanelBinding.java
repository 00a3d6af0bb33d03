/*
 * Declares the views of a gift or rebate panel together with a RebateViewModel slot. The views
 * include many text labels, three AutoFoldTextView blocks, an avatar image, three RecyclerView
 * lists, a QMUIRoundButton, a GiftReceiveProgressView and four container layouts, one of them
 * horizontally scrollable. A subclass finds these views and passes them in one long constructor
 * call, and each is stored in a public final field for screens and adapters to use directly. How
 * the view model drives them is decided by that subclass.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.rebate.RebateViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.GiftReceiveProgressView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class GiftPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final AutoFoldTextView descText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final AutoFoldTextView bannerText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final RecyclerView rankList;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final QMUIRoundButton actionButton;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final AutoFoldTextView summaryText;

    @NonNull
    public final GiftReceiveProgressView progressView;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final HorizontalScrollView scrollPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final LinearLayout bottomPanel;

    @Bindable
    protected RebateViewModel viewModel;

    protected GiftPanelBinding(Object _bindingComponent, View _root, TextView nameText, TextView idText,
                               TextView levelText, TextView countText, AutoFoldTextView descText, ImageView avatarImage,
                               TextView timeText, RecyclerView commentList, TextView priceText,
                               AutoFoldTextView bannerText, TextView statusText, TextView subtitleText,
                               RecyclerView giftList, TextView totalText, RecyclerView rankList, TextView moreText,
                               QMUIRoundButton actionButton, TextView tipText, AutoFoldTextView summaryText,
                               GiftReceiveProgressView progressView, LinearLayout leftPanel,
                               HorizontalScrollView scrollPanel, LinearLayout rightPanel, LinearLayout bottomPanel) {
        // Reserves 12 observed-object slots, indexes 0 to 11, that the subclass can fill with
        // updateRegistration for the model and its observable fields.
        super(_bindingComponent, _root, 12);
        this.nameText = nameText;
        this.idText = idText;
        this.levelText = levelText;
        this.countText = countText;
        this.descText = descText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.commentList = commentList;
        this.priceText = priceText;
        this.bannerText = bannerText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.giftList = giftList;
        this.totalText = totalText;
        this.rankList = rankList;
        this.moreText = moreText;
        this.actionButton = actionButton;
        this.tipText = tipText;
        this.summaryText = summaryText;
        this.progressView = progressView;
        this.leftPanel = leftPanel;
        this.scrollPanel = scrollPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
    }

}
