/*
 * Binds a SplashConfig to a splash screen. The config's title field is loaded as an image into
 * logo, and its button-text field sets the skip button's text and visibility. Two reusable click
 * listeners forward clicks to the config's next() and skip(). setVariable and the field callbacks
 * OR bits into mDirtyFlags and request a rebind, and executeBindings takes and clears those bits,
 * updating only the views whose masks are hit. The config is watched in slot 2 and its two
 * ObservableFields in slots 0 and 1, re-registered each time they are read.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtavex.box.R;
import com.galtavex.box.utils.DataBindingAdapters;
import com.random.splash.SplashConfig;

public final class SplashAdBinding extends SplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // adLayout (index 3) and icon (index 4) have no binding expressions, so mapBindings finds
        // them by id. They are handed to the base class and not updated here.
        sViewsWithIds.put(R.id.adLayout, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton skipButton;
    /**
     * Created on first need and then reused; setValue repoints them at the current config on each
     * pass.
     */
    private SkipClickListener skipListener;
    private NextClickListener nextListener;
    /**
     * Bits: 0x1 is the title field, 0x2 the button-text field, 0x4 the config, and 0x8 a full
     * rebind from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SplashAdBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the view array, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.logo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipButton = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Variable id 190 is the config, stored in the inherited mSplashConfig; any other id
        // returns false.
        if (190 == variableId) {
            SplashConfig splashConfig = (SplashConfig) variable;
            // Slot 2 matches the onSplashChanged case in onFieldChange.
            updateRegistration(2, splashConfig);
            this.mSplashConfig = splashConfig;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
                return onTitleChanged(fieldId);
            case 1 :
                return onButtonTextChanged(fieldId);
            case 2 :
                return onSplashChanged(fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a set value as field id 0, which is the only id that marks the
     * title dirty.
     */
    private boolean onTitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onButtonTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSplashChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashConfig splashConfig = mSplashConfig;
        SkipClickListener skipClickListener;
        NextClickListener nextClickListener;
        String titleFieldGet;
        String buttonTextGet;
        boolean buttonTextNotEmpty;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc: the listeners depend only on the config. With a null config both are null, so
            // logo and skipButton lose their click listeners instead of calling into a null
            // config.
            if ((dirtyFlags & 0xcL) != 0 && splashConfig != null) {
                SkipClickListener skipListener = this.skipListener;
                if (skipListener == null) {
                    skipListener = new SkipClickListener();
                    this.skipListener = skipListener;
                }
                // setValue returns null only for a null argument; here the config is non-null, so
                // the listener itself comes back.
                skipClickListener = skipListener.setValue(splashConfig);
                NextClickListener nextListener = this.nextListener;
                if (nextListener == null) {
                    nextListener = new NextClickListener();
                    this.nextListener = nextListener;
                }
                nextClickListener = nextListener.setValue(splashConfig);
            } else {
                skipClickListener = null;
                nextClickListener = null;
            }
            // Example: a title change sets 0x1. 0x1 & 0xd is non-zero, so the title is reread,
            // while 0x1 & 0xe and 0x1 & 0xc are 0, so the button text and listeners are left as
            // they are.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> titleField;
                if (splashConfig != null) {
                    titleField = splashConfig.titleField;
                } else {
                    titleField = null;
                }
                // Moving slot 0 to the current title field means a config that swaps in a new
                // field object is still followed.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    titleFieldGet = titleField.get();
                } else {
                    titleFieldGet = null;
                }
            } else {
                titleFieldGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> buttonTextField;
                if (splashConfig != null) {
                    buttonTextField = splashConfig.buttonTextField;
                } else {
                    buttonTextField = null;
                }
                updateRegistration(1, buttonTextField);
                if (buttonTextField != null) {
                    buttonTextGet = buttonTextField.get();
                } else {
                    buttonTextGet = null;
                }
                // Cases: an empty string gives false. Null, including the case of a null config,
                // or any non-empty text gives true.
                buttonTextNotEmpty = !(buttonTextGet != null ? buttonTextGet.equals("") : false);
            } else {
                buttonTextGet = null;
                // These defaults are never applied, because the 0xe branch below runs only when
                // this one would have.
                buttonTextNotEmpty = false;
            }
        } else {
            buttonTextGet = null;
            skipClickListener = null;
            nextClickListener = null;
            buttonTextNotEmpty = false;
            titleFieldGet = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title string is passed to loadImage as logo's image source.
            DataBindingAdapters.loadImage(this.logo, titleFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Clicking logo advances the splash, and clicking skipButton skips it.
            this.logo.setOnClickListener(nextClickListener);
            this.skipButton.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.skipButton, buttonTextGet);
            DataBindingAdapters.setVisibleOrGone(this.skipButton, buttonTextNotEmpty);
        }
    }

    /**
     * Forwards a click to next() on the config it last received. setValue hands back this only for
     * a non-null config, so the returned listener has a config to call.
     */
    public static final class NextClickListener implements android.view.View.OnClickListener{
        private SplashConfig splash;

        public NextClickListener setValue(SplashConfig value) {
            this.splash = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.splash.next();
        }
    }
    /**
     * Same pattern as NextClickListener, but the click calls skip() on the config.
     */
    public static final class SkipClickListener implements android.view.View.OnClickListener{
        private SplashConfig splash;

        public SkipClickListener setValue(SplashConfig value) {
            this.splash = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.splash.skip();
        }
    }
}
