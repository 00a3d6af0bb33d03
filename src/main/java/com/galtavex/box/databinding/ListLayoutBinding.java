/*
 * Abstract binding base that keeps sixteen public view references for a game detail layout, among
 * them a download progress view, a folding text view, a wave view and a RecyclerView, plus a
 * bindable GameDetailViewModel that subclasses store and read while binding. The constructor
 * copies each argument into its field and tells ViewDataBinding to reserve seven observable slots.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.module.common.gamedetail2.GameDetailViewModel;
import com.galtavex.box.sight.AutoFoldTextView;
import com.galtavex.box.sight.DownloadProgressView;
import com.galtavex.box.sight.WaveSquareView;

public abstract class ListLayoutBinding extends ViewDataBinding {

    public final ImageView arrowImage;
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final DownloadProgressView downloadProgress;
    public final AutoFoldTextView foldableText;
    public final LinearLayout footerLayout;
    public final ImageView headerImage;
    public final ImageView iconImage;
    public final RecyclerView itemList;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView valueText;
    public final WaveSquareView waveView;
    /**
     * Protected and bindable so that a subclass's setVariable can store the model here and its
     * executeBindings can read it back.
     */
    @Bindable
    protected GameDetailViewModel viewModel;

    protected ListLayoutBinding(Object _bindingComponent, View _root, ImageView headerImage, DownloadProgressView downloadProgress, TextView titleText, TextView subtitleText, RecyclerView itemList, ImageView iconImage, TextView descriptionText, AutoFoldTextView foldableText, TextView timeText, ImageView arrowImage, TextView nameText, TextView valueText, LinearLayout footerLayout, TextView statusText, LinearLayout contentLayout, WaveSquareView waveView) {
        // The arguments are positional and their order differs from the field order, so a caller
        // must pass views as in the parameter list, from headerImage first to waveView last.
        super(_bindingComponent, _root, 7);
        this.headerImage = headerImage;
        this.downloadProgress = downloadProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.foldableText = foldableText;
        this.timeText = timeText;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.waveView = waveView;
    }

}
