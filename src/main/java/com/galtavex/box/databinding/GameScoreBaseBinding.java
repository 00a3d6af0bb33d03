/*
 * Declares the view references and bindable variables for a score layout. A subclass passes in
 * three round buttons, five progress bars, eight labels, five image views and a round linear
 * layout, and this class only stores them in public final fields for callers. gameScore and
 * clickListener are marked @Bindable; nothing here reads them, so applying them to views is left
 * to subclasses.
 */
package com.galtavex.box.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.GameScore;

public abstract class GameScoreBaseBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can store and read the score; no method in this class touches it.
     */
    @Bindable
    protected GameScore gameScore;
    /**
     * Bindable listener slot; nothing in this class attaches it to any view.
     */
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Final fields assigned once in the constructor, so each keeps the view it was given for the
     * life of the binding.
     */
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton1;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton2;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton3;
    public final android.widget.ProgressBar scoreBar1;
    public final android.widget.ProgressBar scoreBar2;
    public final android.widget.ProgressBar scoreBar3;
    public final android.widget.ProgressBar scoreBar4;
    public final android.widget.ProgressBar scoreBar5;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout scoreLayout;
    public final android.widget.TextView scoreLabel1;
    public final android.widget.TextView scoreLabel2;
    public final android.widget.TextView scoreLabel3;
    public final android.widget.TextView scoreLabel4;
    public final android.widget.TextView scoreLabel5;
    public final android.widget.TextView scoreLabel6;
    public final android.widget.ImageView scoreIcon1;
    public final android.widget.ImageView scoreIcon2;
    public final android.widget.ImageView scoreIcon3;
    public final android.widget.ImageView scoreIcon4;
    public final android.widget.ImageView scoreIcon5;
    public final android.widget.TextView scoreLabel7;
    public final android.widget.TextView scoreLabel8;

    /**
     * The parameter order must match the order the subclass passes views. Swapping two of the same
     * type still compiles but stores the wrong view in a field.
     */
    protected GameScoreBaseBinding(Object bindingComponent, View root
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton1
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton2
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton scoreButton3
        , android.widget.ProgressBar scoreBar1
        , android.widget.ProgressBar scoreBar2
        , android.widget.ProgressBar scoreBar3
        , android.widget.ProgressBar scoreBar4
        , android.widget.ProgressBar scoreBar5
        , com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout scoreLayout
        , android.widget.TextView scoreLabel1
        , android.widget.TextView scoreLabel2
        , android.widget.TextView scoreLabel3
        , android.widget.TextView scoreLabel4
        , android.widget.TextView scoreLabel5
        , android.widget.TextView scoreLabel6
        , android.widget.ImageView scoreIcon1
        , android.widget.ImageView scoreIcon2
        , android.widget.ImageView scoreIcon3
        , android.widget.ImageView scoreIcon4
        , android.widget.ImageView scoreIcon5
        , android.widget.TextView scoreLabel7
        , android.widget.TextView scoreLabel8
        ) {
        // 1 is the number of observable slots ViewDataBinding allocates for updateRegistration;
        // registering at a slot index of 1 or more would need a larger count.
        super(bindingComponent, root, 1);
        this.scoreButton1 = scoreButton1;
        this.scoreButton2 = scoreButton2;
        this.scoreButton3 = scoreButton3;
        this.scoreBar1 = scoreBar1;
        this.scoreBar2 = scoreBar2;
        this.scoreBar3 = scoreBar3;
        this.scoreBar4 = scoreBar4;
        this.scoreBar5 = scoreBar5;
        this.scoreLayout = scoreLayout;
        this.scoreLabel1 = scoreLabel1;
        this.scoreLabel2 = scoreLabel2;
        this.scoreLabel3 = scoreLabel3;
        this.scoreLabel4 = scoreLabel4;
        this.scoreLabel5 = scoreLabel5;
        this.scoreLabel6 = scoreLabel6;
        this.scoreIcon1 = scoreIcon1;
        this.scoreIcon2 = scoreIcon2;
        this.scoreIcon3 = scoreIcon3;
        this.scoreIcon4 = scoreIcon4;
        this.scoreIcon5 = scoreIcon5;
        this.scoreLabel7 = scoreLabel7;
        this.scoreLabel8 = scoreLabel8;
    }
}
