/*
 * Shows a horizontally scrolling row of text tabs that mirrors a ViewPager's pages and animates
 * between them as the pager is swiped. setupWithViewPager rebuilds one TabModel per page title in
 * the adapter owned by the inner TabContainer, and selects the pager's current page. TabContainer
 * measures and lays the tabs side by side with itemSpace gaps and writes each tab's left and width
 * back into its model. During a swipe, PageChangeForwarder blends text size, color, tab width and
 * indicator position between two tabs from the scroll fraction; selectTab then commits the final
 * style and scrolls the strip. selectTab moves indicatorView without a null check, so
 * setIndicatorDrawable must run before a selection is committed.
 */
package com.galtavex.box.sight.tab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavex.box.R;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.DimenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class IQMUITabSegment
  extends HorizontalScrollView
{
  /**
   * When true, most paths write their arguments to Log.d under fixed tags.
   */
  private static boolean debug;
  /**
   * Tab text sizes in sp, shared by every instance; TabModel also converts them with dpToPx to
   * precompute text widths.
   */
  private static int normalTextSize;
  private static int selectedTextSize;
  /**
   * Raises the indicator above the container's bottom by this many pixels and gives each tab's
   * text the same amount in dp as a bottom margin.
   */
  private static int indicatorOffset;
  /**
   * Segment-wide colors used when a TabModel leaves its own color at Integer.MIN_VALUE; the dark
   * pair is chosen while darkModel is set.
   */
  private static int normalColor;
  private static int selectedColor;
  private static int darkNormalColor;
  private static int darkSelectedColor;

  /**
   * Integer.MIN_VALUE means no tab has been selected yet; selectTab, bind and onLayout all test
   * for it.
   */
  private int selectedIndex = Integer.MIN_VALUE;
  private TabContainer container;
  private View indicatorView;
  private Drawable indicatorDrawable;
  /**
   * Pixel height given to the indicator view's layout params and measured as an exact height.
   */
  private int indicatorHeight;
  /**
   * Pixel gap between neighboring visible tabs, added in both onMeasure and onLayout, so a change
   * only shows after the next layout pass.
   */
  private int itemSpace;
  /**
   * Created once and reused by later setupWithViewPager calls.
   */
  private PageChangeForwarder pageListener;
  private ViewPager viewPager;

  private boolean darkModel;

  public IQMUITabSegment(Context context)
  {
    this(context, null);
  }

  public IQMUITabSegment(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.i);
  }

  public IQMUITabSegment(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    this.indicatorHeight = DimenUtils.dpToPx(context, 2.0f);
    this.itemSpace = DimenUtils.dpToPx(context, 24.0f);

    // The container is this scroll view's only child; it reports the summed tab width as its own
    // width, which is what lets the strip scroll.
    this.container = new TabContainer(context, attrs);
    addView(this.container, new ViewGroup.LayoutParams(-1, -2));

    // The framework neither saves nor restores this view's state; the selection is rebuilt from
    // the pager in setupWithViewPager.
    setSaveEnabled(false);
    setSaveFromParentEnabled(false);
    setHorizontalScrollBarEnabled(false);
    setClipToPadding(false);
  }

  public void setDarkModel(boolean darkModel) {
    this.darkModel = darkModel;
    // Only an IndicatorDrawable is recolored; any other drawable keeps its own colors.
    if ((this.indicatorDrawable != null) && ((this.indicatorDrawable instanceof IndicatorDrawable)))
      ((IndicatorDrawable)this.indicatorDrawable).setDarkMode(darkModel);
    requestLayout();
  }

  /**
   * Commits a selection. Nothing happens when there are no tabs or when index is at or past the tab
   * count. Selecting the selected tab again restores its selected style after a swipe back.
   */
  private void selectTab(int index, boolean preventAnim) {
    // An index at or past the tab count returns here before selectedIndex is read or changed.
    if ((getAdapter().getSize() == 0) || (getAdapter().getSize() <= index)) {
      return;
    }
    // Read before the first-selection branch below overwrites selectedIndex.
    boolean sameTab = this.selectedIndex == index;
    if (index == Integer.MIN_VALUE) {
      if (debug)
        Log.d("IQMUITabSegment", "updateIndicatorPosition:  block " + index);
      return;
    }
    TabAdapter adapter = getAdapter();
    List<TabItemView> tabItemViewList = adapter.getViews();
    // first selection: nothing was selected before
    boolean preventTabText = this.selectedIndex == Integer.MIN_VALUE;

    // On the first selection the adapter's setup() builds and binds the tab views and
    // selectedIndex is set to index, so the previous tab equals the new one and the deselect step
    // below is skipped.
    if (preventTabText) {
      this.container.getAdapter2().setup();
      TabModel selectedModel = (TabModel)adapter.getItem(index);
      this.indicatorView.setX(selectedModel.getLeft2() + selectedModel.getWidth2() / 2 - this.indicatorView.getWidth() / 2);
      this.selectedIndex = index;
    }
    // Text colors are set only when the light normal and selected colors differ; the dark colors
    // are not part of this test.
    boolean anim = normalColor != selectedColor;
    int selectIndex = this.selectedIndex;

    TabModel preTabModel = (TabModel)adapter.getItem(selectIndex);
    TabItemView preItemView = (TabItemView)tabItemViewList.get(selectIndex);
    TabModel tabModel = (TabModel)adapter.getItem(index);
    TabItemView tabItemView = (TabItemView)tabItemViewList.get(index);
    TextView textView = tabItemView.getTextView();
    TextView preTextView = preItemView.getTextView();

    if (anim) {
      setTabTextColor(textView, getTabSelectedColor(tabModel), tabModel);
    }
    // Width goes back to wrap content, undoing the fixed width scrollIndicator sets during a
    // swipe.
    setTabTextSize(textView, getTabSelectedSize(), tabModel);
    setTextBold(textView, true);
    ViewGroup.LayoutParams params = tabItemView.getLayoutParams();
    params.width = -2;

    // Runs only when moving from one tab to another.
    if (!preventTabText && !sameTab) {
      // If the strip is scrolled past the left edge of the tab before this one (or of this tab
      // when it is first), scroll back to that edge; e.g. index 3, tab 2 left 200, scrollX 260
      // scrolls to 200.
      if (((index == 0) && (getScrollX() > tabItemView.getLeft())) || (index != 0) && (getScrollX() > tabItemViewList.get(index - 1).getLeft()))
      {
        smoothScrollTo(index == 0 ? tabItemView.getLeft()  :  tabItemViewList.get(index - 1).getLeft(), 0);
      }
      else {
        // Visible content width. When the tab's right edge lies beyond the visible right edge,
        // scroll so the next tab's right edge (this tab's for the last one) lands at the visible
        // edge; e.g. width 360, scrollX 0, tab right 400, next right 480 scrolls by 120.
        int maxScrollX = getWidth() - getPaddingRight() - getPaddingLeft();
        int currentScroll = getScrollX();
        if (currentScroll + maxScrollX < tabItemView.getRight()) {
          int pos = index < getTabCount() - 1 ?  tabItemViewList.get(index + 1).getRight()  :  tabItemView.getRight();

          smoothScrollBy(pos - maxScrollX - currentScroll, 0);
        }
      }
      // The previous tab returns to normal color, size, weight and wrap-content width.
      if (anim) {
        setTabTextColor(preTextView, getTabNormalColor(preTabModel), preTabModel);
      }

      setTabTextSize(preTextView, getTabNormalSize(), preTabModel);
      setTextBold(preTextView, false);
      ViewGroup.LayoutParams preParams = preItemView.getLayoutParams();
      preParams.width = -2;
    }
    if (debug) Log.d("IQMUITabSegment", "selectTab() called with: index = [" + index + "], preventAnim = [" + preventAnim + "]");

    // Centers the indicator under the tab using the left and width recorded by the last layout;
    // e.g. left 100, width 60, indicator width 20 gives x 120.
    this.indicatorView.setX(tabModel.getLeft2() + tabModel.getWidth2() / 2 - this.indicatorView.getWidth() / 2);
    this.selectedIndex = index;
    // Re-layout lets the container remeasure with the new text sizes.
    preItemView.getTextView().requestLayout();
    tabItemView.getTextView().requestLayout();
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    return super.onSaveInstanceState();
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    super.dispatchSaveInstanceState(container);
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    super.dispatchRestoreInstanceState(container);
  }

  /**
   * Bold above 18 sp, regular otherwise. With the default sizes of 13 and 18, interpolated swipe
   * sizes never exceed 18, so both tabs turn regular mid-swipe until selectTab makes the chosen
   * one bold.
   */
  private static void applyTextStyle(TextView textView, float size) {
    if (size > 18.0F) {
      if ((textView.getTypeface() == null) || (textView.getTypeface() != Typeface.DEFAULT_BOLD)) {
        setTextBold(textView, true);
      }
    } else if ((textView.getTypeface() == null) || (textView.getTypeface() != Typeface.DEFAULT))
      setTextBold(textView, false);
  }

  private static void setTabTextColor(TextView textView, int color, TabModel mode)
  {
    if (debug) Log.d("IQMUITabSegment", "preventLayoutToChangeTabColor() called with: textView = [" + textView + "], color = [" + color + "], model = [" + mode + "]");

    textView.setTextColor(color);
  }

  private static void setTabTextSize(TextView textView, float size, TabModel model) { if (debug) {
      Log.d("changeTabTextSize", "changeTabTextSize() called with: textView = [" + textView + "], size = [" + size + "], model = [" + model + "]");
    }
    // The one-argument setTextSize takes sp.
    textView.setTextSize(size); }

  private static void setTextBold(TextView textView, boolean isBold)
  {
    // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, applied to the default font family
    // because the typeface argument is null.
    textView.setTypeface(null, isBold ? 1 : 0);
  }

  /**
   * A model's own color wins; Integer.MIN_VALUE, the TabModel default, falls back to the segment
   * color for the current mode.
   */
  private int getTabSelectedColor(TabModel m) {
    int targetColor = m.getSelectedColor();
    if (targetColor == Integer.MIN_VALUE) {
      targetColor = this.darkModel ? darkSelectedColor : selectedColor;
    }
    return targetColor;
  }

  private int getTabNormalColor(TabModel m) {
    int targetColor = m.getNormalColor();
    if (targetColor == Integer.MIN_VALUE) {
      targetColor = this.darkModel ? darkNormalColor : normalColor;
    }
    return targetColor;
  }

  private static int getTabNormalSize()
  {
    return normalTextSize;
  }

  private static int getTabSelectedSize() {
    return selectedTextSize;
  }

  /**
   * Only the first call creates and attaches the indicator view; later calls replace the stored
   * drawable, which bind reapplies to the view.
   */
  public void setIndicatorDrawable(Drawable indicatorDrawable) {
    this.indicatorDrawable = indicatorDrawable;
    if (this.indicatorView == null) {
      this.indicatorView = new View(getContext());
      this.indicatorView.setLayoutParams(new FrameLayout.LayoutParams(-2, this.indicatorHeight));
      if (this.indicatorDrawable != null)
        QMUIViewHelper.setBackgroundKeepingPadding(this.indicatorView, this.indicatorDrawable);
      else {
        // Without a drawable the indicator is a solid block of the light selected color.
        this.indicatorView.setBackgroundColor(selectedColor);
      }
      // The indicator is a child of the container alongside the tabs; the container measures and
      // places it separately from them.
      this.container.addView(this.indicatorView);
    }
  }

  public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
    this.itemSpace = itemSpaceInScrollMode;
  }

  private TabAdapter getAdapter() {
    return this.container.getAdapter2();
  }

  /**
   * Each call adds one more page listener to the pager, all wrapping the same forwarder.
   */
  public void setupWithViewPager(ViewPager viewPager)
  {
    this.viewPager = viewPager;
    if (this.pageListener == null)
      this.pageListener = new PageChangeForwarder(this);
    viewPager.addOnPageChangeListener(new TabIndicatorPageListener(this.pageListener));
    PagerAdapter pagerAdapter = viewPager.getAdapter();
    if (pagerAdapter != null)
    {
      if (pagerAdapter == null) {
        clearTabs();
        return;
      }
      // Tabs are rebuilt from the page titles; the TabModel constructor calls toString on the
      // title, so a null title throws there.
      int adapterCount = pagerAdapter.getCount();
      clearTabs();
      for (int i = 0; i < adapterCount; i++) {
        TabModel tabModel = new TabModel(pagerAdapter.getPageTitle(i));
        this.container.getAdapter2().addItem(tabModel);
      }

      // The first call always reaches selectTab when the pager has pages, since selectedIndex is
      // still Integer.MIN_VALUE.
      if ((this.viewPager != null) && (adapterCount > 0)) {
        int curItem = this.viewPager.getCurrentItem();
        if ((curItem != this.selectedIndex) && (curItem < adapterCount))
          selectTab(curItem, false);
      }
    }
  }

  private void clearTabs() {
    this.container.getAdapter2().clear();
  }

  /**
   * Integer.MIN_VALUE until a tab has been selected.
   */
  public int getSelectedIndex() {
    return this.selectedIndex;
  }

  public int getTabCount() {
    return getAdapter().getSize();
  }

  static {
    // Static defaults, so all instances share them and a change affects every segment.
    normalTextSize = 13;
    selectedTextSize = 18;
    indicatorOffset = 0;
    normalColor = -10066330;
    selectedColor = -14540254;
    darkNormalColor = -1;
    darkSelectedColor = -1;
  }

  /**
   * Creates one TabItemView per TabModel and binds its text, size and color; the position stored
   * as the view's tag is what the click handler reads.
   */
  public final class TabAdapter extends com.qmuiteam.qmui.widget.QMUIItemViewsAdapter {
  public TabAdapter(ViewGroup container) { super(container); }


    @Override
    protected final View createView(ViewGroup parentView)
    {
      return new TabItemView(IQMUITabSegment.this.getContext());
    }

    @Override
    protected final void bind(Object data, View convertView, int position) {
      TabModel tabModel = (TabModel)data;
      TabItemView itemView = (TabItemView)convertView;
      TextView textView = itemView.getTextView();
      textView.setText(tabModel.getText());
      int textSize = tabModel.getTextSize();
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP; a model size of Integer.MIN_VALUE falls back to
      // normalTextSize.
      textView.setTextSize(2, textSize == Integer.MIN_VALUE ? IQMUITabSegment.normalTextSize : textSize);

      // Binding the selected tab also repaints the indicator when there are at least two views;
      // without a drawable it takes the model's selectedColor as is, without the fallback in
      // getTabSelectedColor.
      if (position == IQMUITabSegment.this.selectedIndex) {
        if ((IQMUITabSegment.this.indicatorView != null) && (this.getViews().size() > 1)) {
          if (IQMUITabSegment.this.indicatorDrawable != null) {
            QMUIViewHelper.setBackgroundKeepingPadding(IQMUITabSegment.this.indicatorView, IQMUITabSegment.this.indicatorDrawable);
          } else {
            int selectedColor = tabModel.getSelectedColor();
            IQMUITabSegment.this.indicatorView.setBackgroundColor(selectedColor);
          }
        }
        itemView.getTextView().setTextColor(IQMUITabSegment.this.getTabSelectedColor(tabModel));
      } else {
        itemView.getTextView().setTextColor(IQMUITabSegment.this.getTabNormalColor(tabModel));
      }
      itemView.setTag(position);
    }
  }

  public final class TabTextView extends AppCompatTextView{

    public TabTextView(Context context) {
      super(context);
    }

    @Override
    public final void requestLayout()
    {
      super.requestLayout();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
      super.onLayout(changed, left, top, right, bottom);
    }
  }

  /**
   * Lays tabs out as a single row and keeps each TabModel's left and width in step with the
   * laid-out views, which selectTab and the swipe animation read to place the indicator.
   */
  private final class TabContainer extends ViewGroup {
    private IQMUITabSegment.TabAdapter adapter;

    public TabContainer(Context context, AttributeSet attributes) { super(context, attributes);

      this.adapter = new IQMUITabSegment.TabAdapter(this);
    }


    public final TabAdapter getAdapter2() {
      return adapter;
    }


    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // A visibility of 0 is View.VISIBLE; with no visible tab the container just takes the full
      // spec size.
      int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
      int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
      int indicatorWidth;
      List tabItemViewList = this.adapter.getViews();
      int tabItemViewCount = tabItemViewList.size();

      int validTabItemViewCount = 0;

      for (int i = 0; i < tabItemViewCount; i++) {
        if (((View)tabItemViewList.get(i)).getVisibility() == 0) {
          validTabItemViewCount++;
        }
      }
      if ((tabItemViewCount == 0) || (validTabItemViewCount == 0)) {
        setMeasuredDimension(maxWidth, maxHeight);
        return;
      }

      // Holds the spec height minus vertical padding, handed to every tab as an exact height.
      int widthWithoutPaddingEach = maxHeight - getPaddingTop() - getPaddingBottom();
      indicatorWidth = 0;
      // The visible-tab counter is reused here as the loop index.
      for (validTabItemViewCount = 0; validTabItemViewCount < tabItemViewCount; validTabItemViewCount++) {
        View tabItem = (View)tabItemViewList.get(validTabItemViewCount);
        if (tabItem.getVisibility() == 0) {
          // The spec constants are MeasureSpec.AT_MOST and MeasureSpec.EXACTLY, so each tab wraps
          // its text up to the full width at the container's height.
          int widthMeasureSpecTmp = View.MeasureSpec.makeMeasureSpec(maxWidth, -2147483648);
          int heightMeasureSpecTmp = View.MeasureSpec.makeMeasureSpec(widthWithoutPaddingEach, 1073741824);
          tabItem.measure(widthMeasureSpecTmp, heightMeasureSpecTmp);
          // Total width is the tab widths plus a gap after each, then one gap removed; e.g. widths
          // 60, 80 and 50 with a gap of 24 give 60 + 80 + 50 + 48 = 238.
          indicatorWidth += tabItem.getMeasuredWidth() + IQMUITabSegment.this.itemSpace;
        }
      }
      indicatorWidth -= IQMUITabSegment.this.itemSpace;

      // The indicator may be at most as wide as the tab row, with its height taken exactly from
      // its layout params.
      if (IQMUITabSegment.this.indicatorView != null) {
        ViewGroup.LayoutParams layoutParams = IQMUITabSegment.this.indicatorView.getLayoutParams();
        int widthMeasureSpecTmp = View.MeasureSpec.makeMeasureSpec(indicatorWidth, -2147483648);
        int heightMeasureSpecTmp = View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824);
        IQMUITabSegment.this.indicatorView.measure(widthMeasureSpecTmp, heightMeasureSpecTmp);
      }
      // Reports the content width rather than the spec width, so the row can be wider than the
      // scroll view.
      setMeasuredDimension(indicatorWidth, maxHeight);
    }


    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
      List tabItemViewList = this.adapter.getViews();
      int tabItemViewCount = tabItemViewList.size();

      int numValidTabs = 0;

      for (int i = 0; i < tabItemViewCount; i++) {
        if (((View)tabItemViewList.get(i)).getVisibility() == 0) {
          numValidTabs++;
        }
      }
      if ((tabItemViewCount == 0) || (numValidTabs == 0)) {
        return;
      }
      // Each visible tab is placed at the running left edge across the full height inside padding;
      // its model is updated when the position or width changed.
      int currentLeft = getPaddingLeft();
      TabItemView tabItemView;
      TabModel tabModel;
      for (int i = 0; i < tabItemViewCount; i++) {
        View tabItem = (View)tabItemViewList.get(i);
        if (tabItem.getVisibility() == 0) {
          tabItemView = (TabItemView)tabItem;
          int childWidth = tabItemView.getMeasuredWidth();
          tabItemView.layout(currentLeft, getPaddingTop(), currentLeft + childWidth, bottom - top - getPaddingBottom());
          tabModel = (TabModel)this.adapter.getItem(i);
          int left1 = tabModel.getLeft2();
          int width2 = tabModel.getWidth2();
          if ((left1 != currentLeft) || (width2 != childWidth)) {
            tabModel.setLeft(currentLeft);
            tabModel.setWidth(childWidth);
          }
          currentLeft += childWidth + IQMUITabSegment.this.itemSpace;
        }
      }

      // Before any selection the indicator is placed under tab 0.
      int selectedIndexTmp = IQMUITabSegment.this.selectedIndex == Integer.MIN_VALUE ? 0 : IQMUITabSegment.this.selectedIndex;
      tabModel = (TabModel)this.adapter.getItem(selectedIndexTmp);
      // No indicator is placed for a single visible tab.
      if ((IQMUITabSegment.this.indicatorView != null) && (numValidTabs > 1)) {
        // Runs only while the indicator's top is still 0, as before its first placement here;
        // afterwards its frame stays and only setX moves it.
        boolean isTopEquals0 = IQMUITabSegment.this.indicatorView.getTop() == 0;
        if (isTopEquals0) {
          IQMUITabSegment.this.indicatorView.setVisibility(0);
          // The frame ends indicatorOffset above the container's bottom, is
          // IndicatorDrawable.indicatorWidth tall and that width plus 20 wide; e.g. indicatorWidth
          // 30, offset 0 and bottom 120 give (-10, 90, 40, 120).
          int indicatorTop = bottom - IndicatorDrawable.indicatorWidth - IQMUITabSegment.indicatorOffset;
          int indicatorLeft = -10;
          int indicatorRight = IndicatorDrawable.indicatorWidth + 10;
          int indicatorBottom = bottom - IQMUITabSegment.indicatorOffset;
          if (IQMUITabSegment.debug) {
            Log.d("IQMUITabSegment", "layoutIndicator() called with: top = [" + indicatorTop + "], left = [" + indicatorLeft + "], right = [" + indicatorRight + "], bottom = [" + indicatorBottom + "]");
          }

          IQMUITabSegment.this.indicatorView.layout(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
          // setX then centers the frame under the chosen tab.
          IQMUITabSegment.this.indicatorView.setX(tabModel.getLeft2() + tabModel.getWidth2() / 2 - IQMUITabSegment.this.indicatorView.getWidth() / 2);
        }
      }
    }
  }

  /**
   * Turns pager scroll progress into tab styling. It holds the segment weakly, so once the segment
   * has been collected both callbacks do nothing.
   */
  public static final class PageChangeForwarder
          implements TabIndicatorPageListener.IndicatorCallback
  {
    private final WeakReference<IQMUITabSegment> segmentRef;

    public PageChangeForwarder(IQMUITabSegment segment)
    {
      this.segmentRef = new WeakReference<>(segment);
    }

    @Override
    public final void scrollIndicator(int startPosition, int targetPosition, float percent)
    {
      if (IQMUITabSegment.debug) {
        Log.d("IQMUITabSegment", "TabLayoutListener onPageScrolled() called with: startPosition = [" + startPosition + "], targetPosition = [" + targetPosition + "], positionOffset = [" + percent + "]");
      }
      IQMUITabSegment tabSegment = (IQMUITabSegment)this.segmentRef.get();
      if (tabSegment != null) {
        // A fraction of 0 changes nothing, so it returns early.
        if (percent == 0.0F) {
          return;
        }
        if ((startPosition == Integer.MIN_VALUE) || (targetPosition == Integer.MIN_VALUE)) {
          if (IQMUITabSegment.debug) {
            Log.d("IQMUITabSegment", "updateIndicatorPosition block:  index " + startPosition + " block " + targetPosition);
          }
          return;
        }

        TabAdapter adapter = tabSegment.getAdapter();
        List tabItemViewList = adapter.getViews();
        if ((tabItemViewList.size() < startPosition) || (tabItemViewList.size() < targetPosition)) {
          return;
        }
        TabModel startTabModel = (TabModel)adapter.getItem(startPosition);
        TabModel targetTabModel = (TabModel)adapter.getItem(targetPosition);

        TextView originTextView = ((TabItemView)tabItemViewList.get(startPosition)).getTextView();
        TextView targetTextView = ((TabItemView)tabItemViewList.get(targetPosition)).getTextView();

        TabItemView originItemView = (TabItemView)tabItemViewList.get(startPosition);
        TabItemView targetItemView = (TabItemView)tabItemViewList.get(targetPosition);

        ViewGroup.LayoutParams originParams = originItemView.getLayoutParams();

        ViewGroup.LayoutParams targetParams = targetItemView.getLayoutParams();

        // Widths move linearly between the precomputed text widths; e.g. selected 90, normal 60,
        // fraction 0.4 gives the origin 90 − 30 × 0.4 = 78, and a target with normal 50 and diff
        // 25 gets 60.
        originParams.width = ((int)(startTabModel.getSelectedTextWidth() - startTabModel.getTextWidthDiff() * percent));
        targetParams.width = ((int)(targetTabModel.getNormalTextWidth() + targetTabModel.getTextWidthDiff() * percent));



        if (IQMUITabSegment.debug) {
          Log.d("updateIndicatorPosition", "origin index --> " + startPosition + "-" + originTextView.getText() + " target index --> " + targetPosition + "-" + startPosition + "-" + targetTextView.getText() + " -- precent-->" + percent + " -- preItemView width-->" + originItemView.getWidth() + " -- preModel width-->" + startTabModel.getSelectedTextWidth() + "-" + startTabModel.getNormalTextWidth() + " id-");
        }

        // Same color test as in selectTab; computeColor blends from its first color to its second
        // by the fraction, origin toward normal and target toward selected.
        if (IQMUITabSegment.normalColor != IQMUITabSegment.selectedColor)
        {
          int originColor = com.qmuiteam.qmui.util.QMUIColorHelper.computeColor(tabSegment.getTabSelectedColor(startTabModel), tabSegment.getTabNormalColor(startTabModel), percent);


          int targetColor = com.qmuiteam.qmui.util.QMUIColorHelper.computeColor(tabSegment.getTabNormalColor(targetTabModel), tabSegment.getTabSelectedColor(targetTabModel), percent);


          IQMUITabSegment.setTabTextColor(originTextView, originColor, startTabModel);
          IQMUITabSegment.setTabTextColor(targetTextView, targetColor, targetTabModel);
        }

        // Sizes swap linearly; with 18 and 13 at fraction 0.4 the shift is 2, giving the origin 16
        // and the target 15.
        int originTextSizeForScale = IQMUITabSegment.selectedTextSize;
        int targetTextSizeForScale = IQMUITabSegment.normalTextSize;
        float scaleRatioForOriginTextSize = (originTextSizeForScale - targetTextSizeForScale) * percent;
        float originTextSizeForScaleRatio = originTextSizeForScale - scaleRatioForOriginTextSize;
        float targetTextSizeForScaleRatio = targetTextSizeForScale + scaleRatioForOriginTextSize;
        IQMUITabSegment.setTabTextSize(originTextView, originTextSizeForScaleRatio, startTabModel);
        IQMUITabSegment.setTabTextSize(targetTextView, targetTextSizeForScaleRatio, targetTabModel);
        IQMUITabSegment.applyTextStyle(originTextView, originTextSizeForScaleRatio);
        IQMUITabSegment.applyTextStyle(targetTextView, targetTextSizeForScaleRatio);

        if ((tabSegment.indicatorView != null) && (tabItemViewList.size() > 1))
        {
          // The indicator center moves between the two tabs' centers; e.g. start left 0 width 60,
          // target left 84 width 80, fraction 0.5 give x 42, width 70, center 77.
          int startDrawX = startTabModel.getLeft2();
          int targetDrawX = targetTabModel.getLeft2();

          int startDrawWidth = startTabModel.getWidth2();
          int targetDrawWidth = targetTabModel.getWidth2();

          int measuredDrawX = targetDrawX - startDrawX;
          int measuredDrawWidth = targetDrawWidth - startDrawWidth;

          int drawX = (int)(startDrawX + measuredDrawX * percent);
          int drawWidth = (int)(startDrawWidth + measuredDrawWidth * percent);
          tabSegment.indicatorView.setX(drawX + drawWidth / 2 - tabSegment.indicatorView.getWidth() / 2);
        }

        // The new width params only take effect once the container lays out again.
        originItemView.getParent().requestLayout();
      }
    }

    @Override
    public final void selectTab3(int targetIndex)
    {
      if (IQMUITabSegment.debug) {
        Log.d("IQMUITabSegment", "TabLayoutListener onPageScrollFinish() called with: targetPosition = [" + targetIndex + "]");
      }
      IQMUITabSegment textSegment = (IQMUITabSegment)this.segmentRef.get();
      if (textSegment != null)
        textSegment.selectTab(targetIndex, true);
    }
  }

  /**
   * Wraps one centered, single-line, middle-ellipsized text view; a click switches the pager to
   * this tab's position.
   */
  public final class TabItemView extends RelativeLayout { private GestureDetector gestureDetector = null;

    /**
     * Field initializers run after the RelativeLayout constructor, so getContext() already returns
     * the context here.
     */
    private TabTextView textView = new TabTextView(getContext());

    public TabItemView(Context context) {
      super(context);

      this.textView.setSingleLine(true);
      // 17 is Gravity.CENTER.
      this.textView.setGravity(17);
      this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);

      this.textView.setId(R.id.qmui_tab_segment_item_id);

      LayoutParams params = new LayoutParams(-2, -2);
      // Rules 14 and 13 are RelativeLayout.CENTER_HORIZONTAL and CENTER_IN_PARENT; -1 is
      // RelativeLayout.TRUE.
      params.addRule(14, -1);
      params.addRule(13, -1);
      params.setMargins(0, 0, 0, DimenUtils.dpToPx(getContext(), IQMUITabSegment.indicatorOffset));

      addView(textView, params);
      setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          // The position comes from the tag set in bind; the pager's animated page change then
          // drives the swipe callbacks and the final selection.
          int index = (Integer)TabItemView.this.getTag();
          TabModel model = (TabModel)IQMUITabSegment.this.getAdapter().getItem(index);
          if (model != null)
            IQMUITabSegment.this.viewPager.setCurrentItem(index, true);
        }
      });
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
      super.onLayout(changed, left, top, right, bottom);
    }

    public final TextView getTextView() {
      return this.textView;
    }

  }

  /**
   * Holds one tab's title and optional overrides (Integer.MIN_VALUE means unset), the left and
   * width written by the container's layout, and text widths precomputed at both sizes.
   */
  public static final class TabModel
  {
    private CharSequence text;
    private int textSize = Integer.MIN_VALUE;
    private int spacing = Integer.MIN_VALUE;
    private int normalColor = Integer.MIN_VALUE;
    private int selectedColor = Integer.MIN_VALUE;
    private int width = 0;
    private int left = 0;
    private int gravity = 17;
    private float normalTextWidth;
    private float selectedTextWidth;
    private float textWidthDiff;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint is only used to measure the title.
     */
    private Paint paint = new Paint(1);

    private boolean enabled = true;

    /**
     * Measures the title at the normal and selected sizes through AppContext.context, so that
     * context must be set before a tab is created.
     */
    public TabModel(CharSequence text) {
      this.text = text;
      this.paint.setTextSize(DimenUtils.dpToPx(AppContext.context, IQMUITabSegment.normalTextSize));
      this.normalTextWidth = this.paint.measureText(text.toString());
      this.paint.setTextSize(DimenUtils.dpToPx(AppContext.context, IQMUITabSegment.selectedTextSize));
      this.selectedTextWidth = this.paint.measureText(text.toString());
      this.textWidthDiff = (this.selectedTextWidth - this.normalTextWidth);
    }

    public final float getSelectedTextWidth() {
      return this.selectedTextWidth;
    }

    public final float getNormalTextWidth() {
      return this.normalTextWidth;
    }

    public final float getTextWidthDiff() {
      return this.textWidthDiff;
    }

    public final int getTextSize() {
      return this.textSize;
    }

    public final CharSequence getText() {
      return this.text;
    }

    public final int getLeft2() {
      return this.left;
    }

    public final void setLeft(int left)
    {
      this.left = left;
    }

    public final int getWidth2() {
      return this.width;
    }

    public final void setWidth(int width) {
      this.width = width;
    }

    public final int getNormalColor() {
      return this.normalColor;
    }

    public final int getSelectedColor() {
      return this.selectedColor;
    }
  }
}
