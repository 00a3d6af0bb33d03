/*
 * Abstract binding base for a contact card layout. It exposes the views of the name row and of the
 * phone, QQ, WeChat and email rows as public fields. It also holds the two bindable variables: a
 * shared click listener and the Contact. A concrete subclass resolves the views from the inflated
 * layout, passes them to the constructor in this fixed parameter order, and performs the actual
 * binding.
 */
package com.galtavex.box.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.data.model.Contact;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ContactBaseBinding extends ViewDataBinding {
    /**
     * One listener, installed by the subclass on all four row containers.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Observable contact; the single local field slot reserved in the constructor is used to watch
     * it.
     */
    @Bindable
    protected Contact mContact;
    @NonNull
    public final ConstraintLayout emailContainer;
    @NonNull
    public final TextView nameEmailText;
    @NonNull
    public final TextView namePhoneText;
    @NonNull
    public final TextView nameQQText;
    @NonNull
    public final TextView nameWechatText;
    @NonNull
    public final ConstraintLayout phoneContainer;
    @NonNull
    public final ConstraintLayout qqContainer;
    @NonNull
    public final ImageView typeEmail;
    @NonNull
    public final ImageView typePhone;
    @NonNull
    public final ImageView typeQQ;
    @NonNull
    public final ImageView typeWechat;
    @NonNull
    public final TextView valueEmail;
    @NonNull
    public final TextView valuePhone;
    /**
     * Only the phone and QQ rows carry a round button; the WeChat and email rows do not.
     */
    @NonNull
    public final QMUIRoundButton valuePicPhone;
    @NonNull
    public final QMUIRoundButton valuePicQQ;
    @NonNull
    public final TextView valueQQ;
    @NonNull
    public final TextView valueWechat;
    @NonNull
    public final ConstraintLayout wechatContainer;
    protected ContactBaseBinding(Object _bindingComponent, View _root
        , ConstraintLayout emailContainer
        , TextView nameEmailText
        , TextView namePhoneText
        , TextView nameQQText
        , TextView nameWechatText
        , ConstraintLayout phoneContainer
        , ConstraintLayout qqContainer
        , ImageView typeEmail
        , ImageView typePhone
        , ImageView typeQQ
        , ImageView typeWechat
        , TextView valueEmail
        , TextView valuePhone
        , QMUIRoundButton valuePicPhone
        , QMUIRoundButton valuePicQQ
        , TextView valueQQ
        , TextView valueWechat
        , ConstraintLayout wechatContainer
    ) {
        // Passes 1 as the local observable count, matching the single Contact registration.
        super(_bindingComponent, _root, 1);
        this.emailContainer = emailContainer;
        this.nameEmailText = nameEmailText;
        this.namePhoneText = namePhoneText;
        this.nameQQText = nameQQText;
        this.nameWechatText = nameWechatText;
        this.phoneContainer = phoneContainer;
        this.qqContainer = qqContainer;
        this.typeEmail = typeEmail;
        this.typePhone = typePhone;
        this.typeQQ = typeQQ;
        this.typeWechat = typeWechat;
        this.valueEmail = valueEmail;
        this.valuePhone = valuePhone;
        this.valuePicPhone = valuePicPhone;
        this.valuePicQQ = valuePicQQ;
        this.valueQQ = valueQQ;
        this.valueWechat = valueWechat;
        this.wechatContainer = wechatContainer;
    }

}
