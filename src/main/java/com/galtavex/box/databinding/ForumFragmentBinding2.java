/*
 * Binds a ForumTabsViewModel to the forum screen by watching the view model, its backToTopVisible,
 * block, sortOrder and collapsed observables, and the ForumBlock held in block. It pushes their
 * values into header text, icons, publish stats, toolbar colours and the sort label. Observable
 * callbacks arrive in onFieldChange, which maps each registration slot and property id to a bit in
 * dirtyFlags. The framework later calls executeBindings, which takes and clears those bits under
 * the lock, recomputes only the values whose masks match, and writes them to the views.
 * Registrations are renewed in the passes that read each observable, so swapping an observable on
 * the view model moves its listener.
 */
package com.galtavex.box.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galtavex.box.R;
import com.galtavex.box.data.model.forum.ForumBlock;
import com.galtavex.box.module.forum.block.ForumTabsViewModel;
import com.galtavex.box.utils.DataBindingAdapters;
import com.galtavex.box.sight.FullIndicatorTabSegment;

public final class ForumFragmentBinding2 extends ForumFragmentBaseBinding {
  /**
   * Null because the layout has no included sub-layouts to map.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Lists the views with no binding expression, found by id; mapBindings stores each at the index
   * given, e.g. the view pager at 16 and the tips view at 18.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.coordinatorLayout, 10);
    sViewsWithIds.put(R.id.appBarLayout, 11);
    sViewsWithIds.put(R.id.collapingToolbarLayout, 12);
    sViewsWithIds.put(R.id.layHeader, 13);
    sViewsWithIds.put(R.id.headerContentLayout, 14);
    sViewsWithIds.put(R.id.tabSegment, 15);
    sViewsWithIds.put(R.id.viewPager, 16);
    sViewsWithIds.put(R.id.writeComment, 17);
    sViewsWithIds.put(R.id.tips, 18);
  }
  // views
  private final FrameLayout rootLayout;
  /**
   * Views that expressions write to but the base class does not expose; this one receives the same
   * icon as blockIconView.
   */
  private final ImageView headerIconView;
  /**
   * Its text colour follows collapsed.
   */
  private final TextView followStateView;
  /**
   * Its visibility follows collapsed through setVisibleOrGone.
   */
  private final View dividerView;
  /**
   * Cached across passes; only the view model it forwards to is swapped.
   */
  private FollowClickListener clickListenerJavaLangObjectJavaLangObjectClick;

  /**
   * Bits 0x1 to 0x20 follow registration slots 0 to 5, bits 0x40 to 0x200 mark ForumBlock property
   * ids 82, 113, 175 and 28, and 0x400 is invalidateAll. It starts with every bit set, and the
   * constructor's invalidateAll replaces that with 0x400 before any pass.
   */
  private long dirtyFlags = -1;
  public ForumFragmentBinding2(DataBindingComponent bindingComponent, View root) {
    // 19 is the total number of mapped views: indices 0 to 9 are views tagged for expressions, and
    // 10 to 18 are those located by id through sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, sViewsWithIds));
  }
  private ForumFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that index in the layout; a mismatch throws
    // ClassCastException while the binding is built.
    super(bindingComponent, root
      , (AppBarLayout) bindings[11]
      , (CollapsingToolbarLayout) bindings[12]
      , (CoordinatorLayout) bindings[10]
      , (TextView) bindings[4]
      , (ImageView) bindings[9]
      , (ConstraintLayout) bindings[14]
      , (ImageView) bindings[2]
      , (FrameLayout) bindings[13]
      , (TextView) bindings[3]
      , (TextView) bindings[8]
      , (FullIndicatorTabSegment) bindings[15]
      , (TextView) bindings[18]
      , (Toolbar) bindings[5]
      , (ViewPager) bindings[16]
      , (ImageView) bindings[17]
      );
    // The layout tags expression views so mapBindings can find them; once each view is stored, its
    // tag is reset to null.
    this.publishCountView.setTag(null);
    this.avatarView.setTag(null);
    this.blockIconView.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerIconView = (ImageView) bindings[1];
    this.headerIconView.setTag(null);
    this.followStateView = (TextView) bindings[6];
    this.followStateView.setTag(null);
    this.dividerView = (View) bindings[7];
    this.dividerView.setTag(null);
    this.forumNameView.setTag(null);
    this.sortView.setTag(null);
    this.toolbar.setTag(null);
    // Links the root view back to this binding, so binding lookups on the root return this
    // instance.
    setRootTag(root);
    // Schedules the first full bind, since no value has reached the views yet.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x400 appears in every mask tested in executeBindings,
        // so the next pass recomputes and writes every view whatever other bits were set.
        dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from a field change not yet executed, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 190 is the viewModel variable id; any other id changes nothing and returns false, so the
    // caller can tell the variable is unknown.
    if (190 == variableId) {
      ForumTabsViewModel viewModel = (ForumTabsViewModel) variable;
      // Slot 5 listens to the view model object itself; passing null drops the earlier listener.
      updateRegistration(5, viewModel);
      this.mViewModel = viewModel;
      synchronized(this) {
        // 0x20 is in every mask in executeBindings, so a new view model refreshes every view:
        // name, icons, stats, sort label, colours and the click listener.
        dirtyFlags |= 0x20L;
      }
      // Tells observers of this binding that its viewModel property changed.
      notifyPropertyChanged(190);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true makes the framework
    // schedule a rebind, while false ignores the callback.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBackToTopVisible(fieldId);
      case 1 :
        return onChangeViewModelBlock(fieldId);
      case 2 :
        return onChangeViewModelSortOrder(fieldId);
      case 3 :
        return onChangeViewModelCollapsed(fieldId);
      case 4 :
        return onChangeForumBlock(fieldId);
      case 5 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBackToTopVisible(int fieldId) {
    // Field id 0 means the whole observable changed, which is what an ObservableBoolean reports on
    // each set; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBlock(int fieldId) {
    // Id 0 means a new ForumBlock was put in the field; 0x2 is in the icon, stats and name masks,
    // so all three refresh.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 82) {
        // Property 82 maps to 0x40, which among the write masks only the icon mask 0x472 contains,
        // so only the two icon views reload.
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelSortOrder(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCollapsed(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeForumBlock(int fieldId) {
    // The ForumBlock reports its own changes: id 0 sets 0x10 for a whole-block refresh, while the
    // ids below mark single properties.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 82) {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == 113) {
        // Id 113 maps to 0x80, which only the name mask 0x4b2 contains.
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == 175) {
        // Ids 175 and 28 map to 0x100 and 0x200, which only the stats mask 0x732 contains, so
        // either one reruns bindStats with both counts.
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == 28) {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModel(int fieldId) {
    // A notifyChange from the view model itself marks the same bit as setVariable.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for the
    // next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so the whole pass uses one view model even if setVariable runs meanwhile.
    ForumTabsViewModel viewModel = mViewModel;
    Drawable viewModelCollapsedBooleanBindingDrawableToolbarDrawableDrawableDrawableHfToolba = null;
    int countPublishNum1 = 0;
    int todayPublishNum = 0;
    int viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIz = 0;
    String mViewModelBlockBlockNameJavaLangStringTimes1 = null;
    ObservableField<ForumBlock> viewModelBlock = null;
    String viewModelSortOrderEqualsHot = null;
    boolean viewModelSortOrderEqualsHotEmpty = false;
    boolean viewModelCollapsedBooleanTrue = false;
    ObservableBoolean viewModelCollapsed = null;
    FollowClickListener clickListenerJavaLangObjectJavaLangObjectClick = null;
    boolean viewModelBackToTopVisibleGet = false;
    ObservableBoolean viewModelBackToTopVisible = null;
    String viewModelBlockBlockIconCom = null;
    int viewModelBackToTopVisible0 = 0;
    int viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIs = 0;
    ForumBlock forumBlock = null;
    ObservableField<String> viewModelSortOrder = null;
    String viewModelSortOrderEqualsHotBooleanBindingStringEscToolbarAndroidStringStringStringEd = null;

    // 0x7ff covers the eleven tracked bits; with none set, nothing is computed.
    if ((dirtyFlags & 0x7ffL) != 0) {

          // The listener depends only on the view model, so only 0x20 or 0x400 rebuild it; with a
          // null view model the local stays null and sortView loses its listener.
          if ((dirtyFlags & 0x420L) != 0) {

                if (viewModel != null) {
                  // reuse a single listener instance across rebinds
                  clickListenerJavaLangObjectJavaLangObjectClick = (((this.clickListenerJavaLangObjectJavaLangObjectClick == null) ? (this.clickListenerJavaLangObjectJavaLangObjectClick = new FollowClickListener()) : this.clickListenerJavaLangObjectJavaLangObjectClick)).setValue(viewModel);
                }

          }


        if ((dirtyFlags & 0x421L) != 0) {



                if (viewModel != null) {
                  // read viewModel.backToTopVisible
                  viewModelBackToTopVisible = viewModel.backToTopVisible;
                }
                // Moves slot 0 to whatever observable the view model holds now; a null reference
                // drops the old listener.
                updateRegistration(0, viewModelBackToTopVisible);


                // A missing observable leaves the flag false, so avatarView becomes INVISIBLE,
                // which keeps its space in the layout.
                if (viewModelBackToTopVisible != null) {
                  // read viewModel.backToTopVisible.get()
                  viewModelBackToTopVisibleGet = viewModelBackToTopVisible.get();
                }


            if((dirtyFlags & 0x421L) != 0) {
                if(viewModelBackToTopVisibleGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModelBackToTopVisible ? View.VISIBLE : View.INVISIBLE
                viewModelBackToTopVisible0 = ((viewModelBackToTopVisibleGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0x7f2 is the union of the icon, stats and name masks, so block and its ForumBlock are
        // read and re-registered whenever any of those views will be written.
        if ((dirtyFlags & 0x7f2L) != 0) {



                if (viewModel != null) {
                  // read viewModel.block
                  viewModelBlock = viewModel.block;
                }
                updateRegistration(1, viewModelBlock);


                if (viewModelBlock != null) {
                  // read viewModel.block.get()
                  forumBlock = viewModelBlock.get();
                }
                // Slot 4 watches the ForumBlock instance; when block holds a new one, the listener
                // moves, so properties of the old instance stop triggering rebinds.
                updateRegistration(4, forumBlock);


                if ((dirtyFlags & 0x472L) != 0) {

                        if (forumBlock != null) {
                          // read viewModel.block.get().getIcon()
                          viewModelBlockBlockIconCom = forumBlock.getIcon();
                        }
                }
                if ((dirtyFlags & 0x732L) != 0) {

                        // With no ForumBlock both counts stay 0 and are still passed to bindStats.
                        if (forumBlock != null) {
                          // read viewModel.block.get().getCountPublishNum()
                          countPublishNum1 = forumBlock.getCountPublishNum();
                          // read viewModel.block.get().getTodayPublishNum()
                          todayPublishNum = forumBlock.getTodayPublishNum();
                        }

                }
                if ((dirtyFlags & 0x4b2L) != 0) {



                        // A null block leaves the name null before it reaches setText.
                        if (forumBlock != null) {
                          // read viewModel.block.get().getName()
                          mViewModelBlockBlockNameJavaLangStringTimes1 = forumBlock.getName();
                        }

                }
        }
        // Only the sortOrder, view model or invalidateAll bits lead here.
        if ((dirtyFlags & 0x424L) != 0) {
                if (viewModel != null) {
                  // read viewModel.sortOrder
                  viewModelSortOrder = viewModel.sortOrder;
                }
                updateRegistration(2, viewModelSortOrder);


                if (viewModelSortOrder != null) {
                  // read viewModel.sortOrder.get()
                  viewModelSortOrderEqualsHot = viewModelSortOrder.get();
                }


                // A null sortOrder or a null value counts as not "Hot", so the label falls back to
                // "回复时间"; only an exact, case-sensitive "Hot" gives "默认排序".
                if (viewModelSortOrderEqualsHot != null) {
                  // read viewModel.sortOrder.get().equals("Hot")
                  viewModelSortOrderEqualsHotEmpty = viewModelSortOrderEqualsHot.equals("Hot");
                }
            if((dirtyFlags & 0x424L) != 0) {
                if(viewModelSortOrderEqualsHotEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModelSortOrder.equals("Hot") ? "默认排序" : "回复时间"
                viewModelSortOrderEqualsHotBooleanBindingStringEscToolbarAndroidStringStringStringEd = ((viewModelSortOrderEqualsHotEmpty) ? ("默认排序") : ("回复时间"));
        }
        if ((dirtyFlags & 0x428L) != 0) {



                if (viewModel != null) {
                  // read viewModel.collapsed
                  viewModelCollapsed = viewModel.collapsed;
                }
                // Slot 3 follows the current collapsed observable.
                updateRegistration(3, viewModelCollapsed);


                // When collapsed is true, the follow text colour, the toolbar background and the
                // navigation icon take the first resource of each pair below, otherwise the
                // second; a missing observable counts as false.
                if (viewModelCollapsed != null) {
                  // read viewModel.collapsed.get()
                  viewModelCollapsedBooleanTrue = viewModelCollapsed.get();
                }


            if((dirtyFlags & 0x428L) != 0) {
                if(viewModelCollapsedBooleanTrue) {
                        dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;

                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;

                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModelCollapsed ? R.color.is : R.color.iz
                viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIs = ((viewModelCollapsedBooleanTrue) ? (getColorFromResource(followStateView, R.color.is)) : (getColorFromResource(followStateView, R.color.iz)));
                // read viewModelCollapsed ? R.color.iz : R.color.ix
                viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIz = ((viewModelCollapsedBooleanTrue) ? (getColorFromResource(toolbar, R.color.iz)) : (getColorFromResource(toolbar, R.color.ix)));
                // read viewModelCollapsed ? R.drawable.hf : R.drawable.hg
                viewModelCollapsedBooleanBindingDrawableToolbarDrawableDrawableDrawableHfToolba = ((viewModelCollapsedBooleanTrue) ? (getDrawableFromResource(toolbar, R.drawable.hf)) : (getDrawableFromResource(toolbar, R.drawable.hg)));
        }
    }
    // Writes use the same masks as the reads, so a view is touched only when a value it shows may
    // have changed; e.g. a sortOrder set (0x4) only updates sortView's text.
    if ((dirtyFlags & 0x732L) != 0) {
      // Today's count is passed before the total.
      ForumTabsViewModel.bindStats(this.publishCountView, todayPublishNum, countPublishNum1);
    }
    if ((dirtyFlags & 0x421L) != 0) {
      this.avatarView.setVisibility(viewModelBackToTopVisible0);
    }
    if ((dirtyFlags & 0x472L) != 0) {
      // The same icon value goes to both the block icon and the header icon.
      DataBindingAdapters.loadImage(this.blockIconView, viewModelBlockBlockIconCom);
      DataBindingAdapters.loadImage(this.headerIconView, viewModelBlockBlockIconCom);
    }
    if ((dirtyFlags & 0x428L) != 0) {
      this.followStateView.setTextColor(viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIs);
      // The divider uses collapsed directly rather than a resource pair.
      DataBindingAdapters.setVisibleOrGone(this.dividerView, viewModelCollapsedBooleanTrue);
      this.toolbar.setNavigationIcon(viewModelCollapsedBooleanBindingDrawableToolbarDrawableDrawableDrawableHfToolba);
      // The colour int is wrapped as a drawable because setBackground takes a drawable.
      ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(viewModelCollapsedBooleanBindingColorToolbarAndroidColorColorColorIz));
    }
    if ((dirtyFlags & 0x4b2L) != 0) {
      TextViewBindingAdapter.setText(this.forumNameView, mViewModelBlockBlockNameJavaLangStringTimes1);
    }
    if ((dirtyFlags & 0x424L) != 0) {
      TextViewBindingAdapter.setText(this.sortView, viewModelSortOrderEqualsHotBooleanBindingStringEscToolbarAndroidStringStringStringEd);
    }
    if ((dirtyFlags & 0x420L) != 0) {
      // Null, from a null view model, removes any earlier listener.
      this.sortView.setOnClickListener(clickListenerJavaLangObjectJavaLangObjectClick);
    }
  }
  /**
   * Forwards clicks on sortView to the view model's showSortMenu; one instance is cached on the
   * binding and retargeted when the view model changes.
   */
  public static final class FollowClickListener implements View.OnClickListener{
        private ForumTabsViewModel value;
        public final FollowClickListener setValue(ForumTabsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the result go straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public final void onClick(View arg0) {
          // Within this binding, setValue is only called with a non-null view model, so the
          // attached listener has a target.
          this.value.showSortMenu();
        }
    }
}
