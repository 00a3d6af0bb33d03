/*
 * Binds one GameNews to a list item of seven views. setVariable stores and observes the item in
 * slot 0, and onFieldChange maps each property notification to one bit of mDirtyFlags.
 * executeBindings snapshots and clears those bits, and then, for each mask that is hit, reads the
 * property and updates its view. The type property drives both the label and the background colour
 * of typeView. The createTime property is unboxed to a primitive before it is formatted. 0x40 is
 * the full-refresh bit, and every mask includes it.
 */
package com.galtavex.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtavex.box.data.model.GameNews;

public final class GameNewsItemBindingImpl extends GameNewsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView viewNumText;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public GameNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven tagged views are mapped by position: slot 0 is the root, then type, title, subtitle,
    // cover and time in slots 1 to 5, and the view-count text in slot 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GameNewsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewNumText = (android.widget.TextView) bindings[6];
    this.viewNumText.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.typeView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is contained in every mask in executeBindings, so one call refreshes all the views.
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 190: id of the bound item variable
    if (190 == variableId) {
      GameNews gameNews = (GameNews) variable;
      updateRegistration(0, gameNews);
      this.gameNews = gameNews;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    // Only variable id 190 is taken; any other id gives false and leaves the flags untouched.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGameNews(fieldId);
    }
    return false;
  }

  private boolean onChangeGameNews(int fieldId) {
    // Field id 0 means the whole item changed, and it sets the same bit as replacing the item.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 178) {  // type
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 114) {  // nameLine2
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 82) {  // icon
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 32) {  // createTime
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 191) {  // viewNum
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and zeroed atomically, so a notification raised during binding leaves
      // a new bit set and triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = null;
    java.lang.String icon = null;
    com.galtavex.box.data.model.GameNews gameNews = this.gameNews;
    int viewNum = 0;
    long gameNewsCreateTime = 0;
    java.lang.String gameNewsType = null;
    java.lang.String viewNumJavaLangString = null;
    boolean subtitleNotEmpty = false;
    java.lang.Long gameNewsCreateTimeJavaLangLong = null;
    boolean gameNewsTypeEqualsJavaLangStringNews = false;
    java.lang.String typeLabel = null;
    int typeBackgroundColor = 0;
    boolean iconNotEmpty = false;

    // 0x61 selects the item, viewNum and full refresh; with no item bound, the count shows "0".
    if ((dirtyFlags & 0x61L) != 0) {

      if (gameNews != null) {
        // read gameNews.viewNum
        viewNum = gameNews.getViewNum();
      }


      // read String.valueOf(gameNews.viewNum)
      viewNumJavaLangString = java.lang.String.valueOf(viewNum);
    }
    // 0x49 covers the icon. A null or empty icon, or a missing item, leaves iconNotEmpty false.
    if ((dirtyFlags & 0x49L) != 0) {

      if (gameNews != null) {
        // read gameNews.icon
        icon = gameNews.getIcon();
      }


      // read !TextUtils.isEmpty(gameNews.icon)
      iconNotEmpty = !android.text.TextUtils.isEmpty(icon);
    }
    // safeUnbox turns a null Long into 0, so a missing item or a missing createTime reaches
    // bindDateTime as 0 instead of failing while unboxing.
    if ((dirtyFlags & 0x51L) != 0) {

      if (gameNews != null) {
        // read gameNews.createTime
        gameNewsCreateTimeJavaLangLong = gameNews.getCreateTime();
      }


      // read safeUnbox(gameNews.createTime)
      gameNewsCreateTime = ViewDataBinding.safeUnbox(gameNewsCreateTimeJavaLangLong);
    }
    // nameLine2 feeds the subtitle. For example, a nameLine2 notification sets 0x4, which hits
    // 0x45 but misses 0x43 and 0x49, so only the subtitle view is refreshed.
    if ((dirtyFlags & 0x45L) != 0) {

      if (gameNews != null) {
        // read gameNews.nameLine2
        subtitle = gameNews.getNameLine2();
      }


      // read !TextUtils.isEmpty(gameNews.nameLine2)
      subtitleNotEmpty = !android.text.TextUtils.isEmpty(subtitle);
    }
    if ((dirtyFlags & 0x43L) != 0) {

      if (gameNews != null) {
        // read gameNews.type
        gameNewsType = gameNews.getType();
      }


      // read gameNews.type.equals("News")
      if (gameNewsType != null) {
        gameNewsTypeEqualsJavaLangStringNews = gameNewsType.equals("News");
      }
      if((dirtyFlags & 0x43L) != 0) {
        if(gameNewsTypeEqualsJavaLangStringNews) {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
      }

      // label and background colour of the type tag
      typeLabel = gameNewsTypeEqualsJavaLangStringNews ? "\u8d44\u8baf" : "\u653b\u7565";
      // The first label and colour are chosen only for an exact "News" match, and every other case
      // gets the second pair. The colours are signed ARGB ints.
      typeBackgroundColor = gameNewsTypeEqualsJavaLangStringNews ? -21988 : -13791503;
    }
    if ((dirtyFlags & 0x43L) != 0) {

      // convertColorToDrawable wraps the colour int in a ColorDrawable, so the type tag gets a
      // flat fill before its label is set.
      ViewBindingAdapter.setBackground(this.typeView, Converters.convertColorToDrawable(typeBackgroundColor));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, typeLabel);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.bindDateTime(this.timeView, gameNewsCreateTime);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumText, viewNumJavaLangString);
    }
    // 0x41 holds only the item bit and the full-refresh bit, so the title is rebuilt from the
    // whole item only when the item is replaced, notified as a whole or fully invalidated.
    if ((dirtyFlags & 0x41L) != 0) {

      com.galtavex.box.utils.DataBindingAdapters.bindNewsCutName(this.titleView, gameNews);
    }
    if ((dirtyFlags & 0x45L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.subtitleView, subtitleNotEmpty);
    }
    if ((dirtyFlags & 0x49L) != 0) {

      // loadImage still receives an empty or null icon, and the cover is then passed false for
      // visibility.
      com.galtavex.box.utils.DataBindingAdapters.loadImage(this.coverImage, icon);
      com.galtavex.box.utils.DataBindingAdapters.setVisibleOrGone(this.coverImage, iconNotEmpty);
    }
  }
}
