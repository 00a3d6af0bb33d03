/*
 * Binds a Contact to a list row that shows the name plus phone, QQ, WeChat and email rows, each
 * driven by whether its value is non-empty. setVariable and onFieldChange record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings reads the Contact only for the dirty
 * groups and updates each row's text, visibility and divider. Bit 0x1 is the whole Contact, 0x2
 * the click listener, 0x4 to 0x40 individual observed contact properties, and 0x80 a full
 * invalidation that every mask includes.
 */
package com.galtavex.box.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Contact;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ContactItemBinding extends ContactBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View viewDivider2;
    @NonNull
    private final View viewDividerPhone;
    @NonNull
    private final View viewDividerWechat;
    @NonNull
    private final View viewDividerEmail;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * resets it to 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are looked up by id into slots 14–23 of
        // the 24-entry bindings array that mapBindings fills; slots 0–13 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeWechat, 14);
        sViewsWithIds.put(R.id.nameWechat, 15);
        sViewsWithIds.put(R.id.typeEmail, 16);
        sViewsWithIds.put(R.id.nameEmail, 17);
        sViewsWithIds.put(R.id.typeQQ, 18);
        sViewsWithIds.put(R.id.nameQQ, 19);
        sViewsWithIds.put(R.id.valuePicQQ, 20);
        sViewsWithIds.put(R.id.typePhone, 21);
        sViewsWithIds.put(R.id.namePhone, 22);
        sViewsWithIds.put(R.id.valuePicPhone, 23);
    }

    public ContactItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order must match the ContactBaseBinding constructor parameters; each cast
        // expects the view type the layout puts in that slot.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[22]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[16]
                , (ImageView) bindings[21]
                , (ImageView) bindings[18]
                , (ImageView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (QMUIRoundButton) bindings[23]
                , (QMUIRoundButton) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find the bound views, now that those
        // views are held in fields.
        this.emailContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.viewDivider2 = (View) bindings[10];
        this.viewDivider2.setTag(null);
        this.viewDividerPhone = (View) bindings[13];
        this.viewDividerPhone.setTag(null);
        this.viewDividerWechat = (View) bindings[4];
        this.viewDividerWechat.setTag(null);
        this.viewDividerEmail = (View) bindings[7];
        this.viewDividerEmail.setTag(null);
        this.phoneContainer.setTag(null);
        this.qqContainer.setTag(null);
        this.valueEmail.setTag(null);
        this.valuePhone.setTag(null);
        this.valueQQ.setTag(null);
        this.valueWechat.setTag(null);
        this.wechatContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns false only for a variable id other than the listener's and the contact's.
        boolean variableSet = true;
        if (116 == variableId) {
            // The listener is not observable, so it is stored without registering and only sets
            // bit 0x2.
            mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(116);
            super.requestRebind();
        } else if (190 == variableId) {
            Contact contact = (Contact) variable;
            // Watching the new contact in local slot 0 routes its property notifications to
            // onChangeContact.
            updateRegistration(0, contact);
            mContact = contact;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContact(fieldId);
        }
        return false;
    }

    private boolean onChangeContact(int fieldId) {
        // Property id 0 signals that all contact properties changed, so it sets the same bit as
        // assigning a new contact.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            // Each property id maps to its own bit: 113 maps to 0x4, which only the name mask 0x85
            // uses, and the following ids drive the WeChat, email, QQ and phone groups in turn.
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets changes that arrive during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Contact contact = mContact;
        // Only hasPhone is initialized here, because the branch below that skips the phone group
        // leaves it unassigned.
        boolean hasPhone = false;
        boolean hasQq;
        String contactQq;
        String contactName;
        String contactWechat;
        String contactEmail;
        boolean hasEmail;
        String contactPhone;
        boolean hasWechat;

        // 0xfd covers every bit except the listener's 0x2, so a listener-only change skips reading
        // the contact entirely.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (contact != null) {
                    contactQq = contact.getQq();
                } else {
                    contactQq = null;
                }
                // An empty or null QQ string yields false; for example, "" gives hasQq false, so
                // the QQ container and viewDivider2 both receive false below.
                hasQq = !TextUtils.isEmpty(contactQq);
            } else {
                contactQq = null;
                hasQq = false;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (contact != null) {
                    contactWechat = contact.getWechat();
                } else {
                    contactWechat = null;
                }
                hasWechat = !TextUtils.isEmpty(contactWechat);
            } else {
                contactWechat = null;
                hasWechat = false;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (contact != null) {
                    contactEmail = contact.getEmail();
                } else {
                    contactEmail = null;
                }
                hasEmail = !TextUtils.isEmpty(contactEmail);
            } else {
                contactEmail = null;
                hasEmail = false;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (contact != null) {
                    contactPhone = contact.getPhone();
                } else {
                    contactPhone = null;
                }
                hasPhone = !TextUtils.isEmpty(contactPhone);
            } else {
                contactPhone = null;
            }
            // The name is read only when the contact, property 113 or a full invalidation is
            // dirty; a null contact leaves it null.
            contactName = (dirtyFlags & 0x85L) != 0 && contact != null ? contact.getName() : null;
        } else {
            contactQq = null;
            contactPhone = null;
            contactEmail = null;
            contactName = null;
            contactWechat = null;
            hasEmail = false;
            hasPhone = false;
            hasQq = false;
            hasWechat = false;
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // One listener serves all four row containers and tells them apart by the clicked view
            // it receives.
            this.emailContainer.setOnClickListener(clickListener);
            this.phoneContainer.setOnClickListener(clickListener);
            this.qqContainer.setOnClickListener(clickListener);
            this.wechatContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The email row and its divider get the same hasEmail value, so they appear and
            // disappear together.
            DataBindingAdapters.setVisibleOrGone(this.emailContainer, hasEmail);
            DataBindingAdapters.setVisibleOrGone(this.viewDividerEmail, hasEmail);
            TextViewBindingAdapter.setText(this.valueEmail, contactEmail);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.viewDivider2, hasQq);
            DataBindingAdapters.setVisibleOrGone(this.qqContainer, hasQq);
            TextViewBindingAdapter.setText(this.valueQQ, contactQq);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A phone number such as "123" makes hasPhone true, which is passed to the divider and
            // row, and the number becomes valuePhone's text.
            DataBindingAdapters.setVisibleOrGone(this.viewDividerPhone, hasPhone);
            DataBindingAdapters.setVisibleOrGone(this.phoneContainer, hasPhone);
            TextViewBindingAdapter.setText(this.valuePhone, contactPhone);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            DataBindingAdapters.setVisibleOrGone(this.viewDividerWechat, hasWechat);
            TextViewBindingAdapter.setText(this.valueWechat, contactWechat);
            DataBindingAdapters.setVisibleOrGone(this.wechatContainer, hasWechat);
        }
    }

}
