/*
 * Binds an OpenServer to a row of name, time and a status view, switching backgrounds and text
 * colours by its light flag. setVariable registers the server at observable slot 0 and sets bit
 * 0x1; property changes set 0x2, 0x4 or 0x8 through onFieldChange, and invalidateAll sets 0x10.
 * executeBindings takes the bits and rewrites three groups separately: the name under 0x19, the
 * time under 0x15 and the light-dependent styling under 0x13.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;
import com.galtavex.box.data.model.detail.OpenServer;

public final class ServerItemBinding extends ServerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id, so all four come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView nameText;

    public ServerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 status view, 2 time text, 3 name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.statusView.setTag(null);
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name text is held in this class rather than the base, because only the status view
        // and time text are passed up.
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so a full invalidation rewrites the name, the time
                // and the styling.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (190 == variableId) {
            OpenServer openServer = (OpenServer) variable;
            // Registering at slot 0 moves the listener to the new server, so changes to an earlier
            // one stop reaching this row.
            updateRegistration(0, openServer);
            this.mOpenServer = openServer;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleFieldChange(fieldId);
            default :
                return false;
        }
    }
    private boolean handleFieldChange(int fieldId) {
        // Field id 0 sets 0x1 as a new server does; 105 sets 0x2, 171 sets 0x4 and 113 sets 0x8;
        // other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field openServer
        OpenServer openServer = mOpenServer;
        // field openServer.time
        java.lang.String openServerTime = null;
        // field openServer.light
        boolean openServerLight = false;
        // field openServer.name
        java.lang.String openServerName = null;
        // field openServer.light ? @drawable/da : @drawable/d_
        android.graphics.drawable.Drawable openServerLightDrawableDaDrawableD_ = null;
        // field openServer.light ? @color/ay : @color/gd, resolved for the time text
        int openServerLightTimeColor = 0;
        // field openServer.light ? @color/ay : @color/gd
        int openServerLightColorAyColorGd = 0;
        // field openServer.light ? @drawable/d9 : @drawable/d8
        android.graphics.drawable.Drawable openServerLightDrawableD9DrawableD8 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1, so the time is re-read only for field 171, a new server or
            // a full invalidation.
            if ((dirtyFlags & 0x15L) != 0) {


                if (openServer != null) {
                    // read openServer.time
                    openServerTime = openServer.getTime();
                }
            }
            // 0x19 = 0x10 | 0x8 | 0x1 ties the name to field 113.
            if ((dirtyFlags & 0x19L) != 0) {


                if (openServer != null) {
                    // read openServer.name
                    openServerName = openServer.getName();
                }
            }
            // 0x13 = 0x10 | 0x2 | 0x1 ties the styling to field 105; a null server leaves light
            // false, which picks the second resource of each pair below.
            if ((dirtyFlags & 0x13L) != 0) {


                if (openServer != null) {
                    // read openServer.light
                    openServerLight = openServer.isLight();
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(openServerLight) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read openServer.light ? @drawable/da : @drawable/d_
                openServerLightDrawableDaDrawableD_ = getDrawableFromResource(this.nameText, openServerLight ? R.drawable.da : R.drawable.d_);
                // read openServer.light ? @color/ay : @color/gd
                openServerLightTimeColor = getColorFromResource(timeText, openServerLight ? R.color.ay : R.color.gd);
                // read openServer.light ? @color/ay : @color/gd
                openServerLightColorAyColorGd = getColorFromResource(nameText, openServerLight ? R.color.ay : R.color.gd);

                // read openServer.light ? @drawable/d9 : @drawable/d8
                openServerLightDrawableD9DrawableD8 = getDrawableFromResource(statusView, openServerLight ? R.drawable.d9 : R.drawable.d8);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null server writes null as the name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, openServerName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The four styling writes stay together because all come from the one light flag; for
            // example light true gives the name a da background, colour ay for both texts and a d9
            // status background, while false gives d_, gd and d8.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, openServerLightDrawableDaDrawableD_);
            this.nameText.setTextColor(openServerLightColorAyColorGd);
            this.timeText.setTextColor(openServerLightTimeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, openServerLightDrawableD9DrawableD8);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null time, or a null server, sets the time text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, openServerTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
