/*
 * Shows the points mall as a pull-to-refresh two-column goods grid below a header with an
 * auto-swiping ad banner and the account's points. MallViewModel loads goods, ads and the account,
 * calls showBanners with the ads, and calls openRecord or openMake for header buttons, while the
 * header binds to its MallState. The fragment sets the grid's span and spacing rules and opens the
 * goods detail, game detail, web and coupon screens. It also tracks banner dragging so that a
 * sideways swipe on the banner does not start a refresh.
 */
package com.galtavex.box.module.integral.mall;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.databinding.BannerHeaderBinding;
import com.galtavex.box.databinding.RefreshRecyclerBinding;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.common.download2.WebViewerFragment;
import com.galtavex.box.module.integral.record.RecordFragment;
import com.galtavex.box.module.integral.goodsdetail.GoodsDetailFragment;
import com.galtavex.box.module.integral.make.CheckInFragment;
import com.galtavex.box.module.main.home.CardPageTransformer;
import com.galtavex.box.module.profile.coupon.CouponFragment;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.RefreshListWithHeaderFragment;
import com.peldevia.module.base.ui.ActivityLauncher;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MallFragment extends RefreshListWithHeaderFragment<RefreshRecyclerBinding, MallViewModel, Goods>
        implements MallViewModel.MallCallback {

    /**
     * Opens with no source, so getShopFrom is null and the coupon button opens the coupon screen.
     */
    public static void start(Object target) {
        start(target,null);
    }

    /**
     * The from value is stored under INTENT_SHOP_FROM. A non-empty value makes the coupon button
     * finish this screen instead of opening another coupon screen.
     */
    public static void start(Object target, String from) {
        ActivityLauncher.from(target)
                .putExtra("INTENT_SHOP_FROM", from)
                .startFragment(MallFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.da;
    }

    private BannerHeaderBinding bannerBinding;

    /**
     * Pull-to-refresh is blocked while userDragging is true, which the banner's page listener sets
     * during a drag, so swiping ads sideways does not pull the list.
     */
    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        return !userDragging && super.canRefresh(frame, content, header);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        view.setBackground(new ColorDrawable(Color.WHITE));
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // showBanners, openRecord and openMake reach this fragment only through this callback,
        // which MallViewModel calls without a null check.
        viewModel.setCallback(this);
        titleBar.setTitle("积分商城");
        titleBar.addRightTextButton("我的代金券", View.generateViewId())
                .setOnClickListener(this::onCouponClick);
        // The header binds to MallState rather than the view model, so its ad list, points value
        // and click handlers all come from state.
        headerBinding.setVariable(BR.viewModel, viewModel.state);
        // The same header binding is cast to its concrete type so that the banner's pager and
        // indicator can be reached as fields.
        bannerBinding = (BannerHeaderBinding) this.headerBinding;

        if (getContext() != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == viewModel.items.size()) {
                        return 2;
                    }
                    return 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setBackgroundColor(DimenUtils.getColor(R.color.gg));
            // Spacing decoration: getItemOffsets leaves gaps of raw pixels around cells, and
            // onDraw paints those gaps in the same color as the grid background.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int spanCount = 2;

                // One Rect is reused for every child, so drawing allocates no bounds object per
                // cell.
                private Rect bounds = new Rect();
                private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                private int spacing = 2;

                {
                    paint.setColor(DimenUtils.getColor(R.color.gg));
                    paint.setStyle(Paint.Style.FILL);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        int type = parent.getAdapter().getItemViewType(position);
                        if (position < 0) {
                            return;
                        }
                        // Decorated bounds include the offsets and margins, so filling them covers
                        // the cell plus its spacing gaps. The child's own drawing then sits on top
                        // of the filled area.
                        parent.getDecoratedBoundsWithMargins(child, bounds);
                        Log.d(tag, "onDraw:" + position + "w " + bounds.width() + " h " + bounds.height() + " vw " + child.getWidth() + " vh " + child.getHeight());
                        if (position == 0 || position == 1) {
                            // 第一排都用纯色填充
                            c.drawRect(bounds, paint);
                        } else {
                            // A cell whose decorated width equals the RecyclerView's width is the
                            // full-row item from the span lookup, and it is left unpainted.
                            if (parent.getWidth() != bounds.width()) {
                                // 其他位置不是满区域,就用纯色填充
                                c.drawRect(bounds, paint);
                            }
                        }
                    }
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Views that are not bound to an adapter position report NO_POSITION (-1) and
                    // get no offsets.
                    if (position < 0) {
                        return;
                    }
                    if (position < spanCount) {
                        // 第一排
                        if (position % spanCount == 0) {
                            // 如果在第一列
                            outRect.set(0, spacing, spacing / 2, spacing);
                        } else {
                            outRect.set(spacing / 2, spacing, 0, spacing);
                        }
                    } else {
                        // 其余各排
                        if (position % spanCount == 0) {
                            // 如果在第一列
                            outRect.set(0, 0, spacing / 2, spacing);
                        } else {
                            outRect.set(spacing / 2, 0, 0, spacing);
                        }
                    }
                }
            });
        }
    }


    @Override
    protected void startAutoSwipe() {
        super.startAutoSwipe();
        if (bannerBinding.viewPager != null){
            bannerBinding.viewPager.setIsAutoSwipe(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerBinding.viewPager != null){
            bannerBinding.viewPager.setIsAutoSwipe(false);
        }
    }

    @Override
    public SimpleBindingAdapter<Goods> createAdapter() {
        SimpleBindingAdapter<Goods> adapter = new SimpleBindingAdapter<Goods>(viewModel.items, BR.viewModel, 0) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.ey;
            }
        };
        adapter.setOnItemClickListener((BindingAdapter.OnItemClickListener<Goods>) this::onGoodsClick);
        return adapter;
    }

    /**
     * Each goods cell opens the detail screen for that goods item.
     */
    private void onGoodsClick(View view, Goods body, int pos) {
        GoodsDetailFragment.open(MallFragment.this, body);
    }

    /**
     * When the mall was opened from the coupon screen (shopFrom set), it finishes with a false
     * result to return there. Otherwise it opens the coupon screen tagged as coming from the shop.
     */
    private void onCouponClick(View view) {
        if (TextUtils.isEmpty(viewModel.getShopFrom())) {
            CouponFragment.startWithSource(this, "INTENT_FROM_SHOP");
        } else {
            BundleUtils.finishWithResult(false, this, null);
        }
    }

    /**
     * True only while the banner pager reports SCROLL_STATE_DRAGGING; canRefresh reads it to hold
     * back pull-to-refresh.
     */
    private boolean userDragging;

    /**
     * Kept so that a later showBanners call, made on each ad reload, can remove the old listener
     * before adding the new one, leaving only one registered.
     */
    private ViewPager.OnPageChangeListener bannerPageListener;

    @Override
    public void showBanners(final List<Ad> ads) {
        // A null or empty ad list hides both the pager and its indicator.
        if (CollectionUtils.isEmpty(ads)) {
            bannerBinding.viewPager.setVisibility(View.GONE);
            bannerBinding.pageIndicator.setVisibility(View.GONE);
        } else {
            bannerBinding.viewPager.setVisibility(View.VISIBLE);
            // The banner loops and auto-swipes every 5 seconds. The indicator is attached before
            // the adapter is set.
            bannerBinding.viewPager.setEnableLoop(true);
            bannerBinding.viewPager.setAutoSwipeIntervalSecond(5);
            bannerBinding.viewPager.setIsAutoSwipe(true);
            bannerBinding.viewPager.setIndicator(bannerBinding.pageIndicator);
            // A new adapter for each call captures this ads list, so the page count, titles and
            // click targets match the latest load.
            bannerBinding.viewPager.setAdapter(new QMUIPagerAdapter() {
                @Override
                public int getCount() {
                    return ads.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return ads.get(position).getName();
                }

                /**
                 * A view of its own for every page: with two ads the pages on both sides of the
                 * current one show the same ad, and one view kept per ad cannot stand in both.
                 */
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Object view = hydrate(container, position);
                    populate(container, view, position);
                    return view;
                }

                @Override
                protected Object hydrate(ViewGroup container, int position) {
                    return new ImageView(getContext());
                }

                @Override
                protected void populate(ViewGroup container, Object view, int position) {
                    final ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setId(View.generateViewId());
                    final Ad ad = ads.get(position);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap records an analytics event named HomeBanner with the ad's
                            // name, then routes by skip type. GameDetails opens the game's detail
                            // screen, OutChain opens the ad's URL in the web viewer, and any other
                            // type does nothing beyond the event.
                            StatService.onEvent(AppContext.context, "HomeBanner", ad.getName());
                            String skipType = ad.getSkipType();
                            if ("GameDetails".equals(skipType)) {
                                GameDetailFragment.launch(MallFragment.this, ad.getGame().getId());
                            } else if ("OutChain".equals(skipType)) {
                                WebViewerFragment.startWebViewer(MallFragment.this, ad.getUrl());
                            }
                        }
                    });
                    DataBindingAdapters.loadImage(imageView, ad.getThumb());
                    // populate adds the view to the container itself, which is why instantiateItem
                    // can return it directly.
                    container.addView(imageView);
                }

                @Override
                protected void destroy(ViewGroup container, int position, Object view) {
                    container.removeView((View) view);
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // A page is identified by its ImageView itself, matching the object that
                    // instantiateItem returns.
                    return view == object;
                }
            });
            // The translation is the pager width minus 24 dp, and the transformer gets about a
            // tenth of it (times 0.2, divided by 2). For example, a 1080 px pager at 3x density
            // gives 1080 − 72 = 1008, and the transformer receives about 100.8.
            float translation = bannerBinding.viewPager.getWidth() - (DimenUtils.dp2px(getContext(), 24.0F));
            bannerBinding.viewPager.setPageTransformer(false, new CardPageTransformer(translation * 0.19999999F / 2.0F));
            if (bannerPageListener != null) {
                bannerBinding.viewPager.removeOnPageChangeListener(bannerPageListener);
            }
            bannerPageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Only dragging sets the flag. Settling and idle both clear it, which lets
                    // pull-to-refresh work again.
                    userDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                }
            };
            bannerBinding.viewPager.addOnPageChangeListener(bannerPageListener);
        }
    }

    /**
     * openRecord and openMake are reached from header taps through MallState and MallViewModel.
     * The record screen sends logged-out users to login.
     */
    @Override
    public void openRecord() {
        RecordFragment.start(this);
    }

    @Override
    public void openMake() {
        CheckInFragment.open(this);
    }
}
