/*
 * Drives a list screen with a header that holds an auto-swiping banner, a category menu grid and a
 * horizontal row of recently played apps; the list itself mixes block sections and single apps.
 * The fragment registers itself as the view model's HomeCallback in onActivityCreated2.
 * onBannerAds fills the banner, onHeaderReady fills the menu and onPlayingApks fills the
 * played-apps row. createAdapter picks a layout per list entry by block type, and nested
 * horizontal lists are bound once per section and share one recycled-view pool. Taps lead to game
 * detail screens, block lists, category filters or downloads, and analytics events are logged
 * along the way.
 */
package com.galtavex.box.module.main.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlApk;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.data.model.Apk;
import com.galtavex.box.data.model.Category;
import com.galtavex.box.data.model.PlayingApkWrap;
import com.galtavex.box.databinding.HomeBaseBinding;
import com.galtavex.box.module.category.filter.FilterFragment;
import com.galtavex.box.module.common.gamedetail.GameDetailFragment;
import com.galtavex.box.module.download.DownloadActionHandler;
import com.galtavex.box.module.main.MainActivity;
import com.galtavex.box.module.main.c.BlockListFragment;
import com.galtavex.box.sight.FixQMUIViewPager;
import com.galtavex.box.sight.InkPageIndicator;
import com.galtavex.box.utils.DataBindingAdapters;
import com.galtavex.box.utils.SpacingCalculator;
import com.galtavex.box.utils.UrlResolver;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.Logger;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.BindingViewHolder;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.image.ImageLoader;
import com.peldevia.module.base.prov.image.ImageResource;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.prov.list.RefreshListWithHeaderFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HomeFragment extends RefreshListWithHeaderFragment<HomeBaseBinding, HomeViewModel, Object>
        implements HomeViewModel.HomeCallback, BindingAdapter.OnItemClickListener<Object> {

    private FixQMUIViewPager bannerPager;
    private InkPageIndicator pageIndicator;
    private RecyclerView menuRecycler;
    /**
     * Kept so the previous listener can be removed before a new one is added when banner ads
     * arrive again.
     */
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * One pool shared by the outer list and every nested horizontal list, so item views of the
     * same type can be reused across them.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * spaceCache 的key是layout id，value是item间距
     */
    private SparseIntArray spaceCache = new SparseIntArray();
    private RecyclerView myAppRecycler;
    private Group myAppGroup;
    private ImageView closeIcon;
    private TextView countText;

    /**
     * True only while the banner is dragged. BannerPageListener writes it and canRefresh reads it.
     */
    boolean isScrolling = false;

    private int pullHeight;

    /**
     * The category id is passed in the arguments bundle under the key INTENT_CATEGORY_ID.
     */
    public static HomeFragment newInstance(long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_CATEGORY_ID", categoryId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data is loaded only when the page is visible and the view model holds no items yet, so
        // returning to a filled page does not reload it.
        boolean result = getUserVisibleHint();
        if (result && viewModel != null) {
            if (viewModel.items.size() == 0) {
                viewModel.start();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view model exists. In that case the check in
        // onActivityCreated starts the load instead.
        if (isVisibleToUser && viewModel != null) {
            if (viewModel.items.size() == 0) {
                viewModel.start();
            }
        }
    }

    @Override
    protected final void onFragmentVisible() {
        super.onFragmentVisible();
        // Banner auto-swipe resumes when the page becomes visible, and onPause stops it. The null
        // check covers calls made before createContentView has looked up the pager.
        if (bannerPager != null) {
            bannerPager.setIsAutoSwipe(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerPager != null) {
            bannerPager.setIsAutoSwipe(false);
        }
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header views are null until this runs, hence the null checks in onFragmentVisible and onPause.
        View v = super.createContentView(inflater, container, savedInstanceState);
        bannerPager = v.findViewById(R.id.vpBanner);
        menuRecycler = v.findViewById(R.id.recyclerMenu);
        pageIndicator = v.findViewById(R.id.pageIndicator);

        myAppRecycler = v.findViewById(R.id.recyclerMyApp);
        myAppGroup = v.findViewById(R.id.groupMyApp);
        closeIcon = v.findViewById(R.id.ivClose);
        countText = v.findViewById(R.id.tvCount);
        return v;
    }

    @Override
    public final void onActivityCreated2(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(null);
        super.onActivityCreated2(savedInstanceState);
        viewModel.setCallback(this);
        recyclerView.addItemDecoration(new DividerDecoration());
        refreshLayout.autoRefresh();
        // The pool is created after the base setup. Nested lists read this field in bind, which
        // runs later, when rows are first shown.
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        PtrFrameLayout.DEBUG = false;
    }

    @Override
    public final boolean canRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Pull-to-refresh is allowed only when the banner is not being dragged and the list's top
        // edge equals the header height. For example, a 600 px header with the list top at 600
        // allows it, and a list top of 580 refuses it.
        pullHeight = headerContainer.getHeight();
        return !isScrolling && pullHeight == recyclerView.getTop();
    }

    @Override
    public final void onPlayingApks(PlayingApkWrap payingApkWrap) {
        Log.d(tag, "callInitMyApp() called with: payingApkWrap = [" + payingApkWrap + "]");
        // The row is shown only when the count is positive and the playing list has entries.
        // Otherwise the group is hidden and nothing else is built.
        boolean haveMyApp = (payingApkWrap.getCount() > 0 && !CollectionUtils.isEmpty(payingApkWrap.getPlayingGames()));
        myAppGroup.setVisibility(haveMyApp ? View.VISIBLE : View.GONE);
        if (!haveMyApp) {
            return;
        }

        // The badge shows the full count from the wrap, which can be larger than the number of
        // icons shown.
        countText.setText(String.valueOf(payingApkWrap.getCount()));

        myAppRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        //设置item之间的间距为8 {dp}
        int space = DimenUtils.dpToPx(AppContext.context, 8.0F);
        // This guard keeps repeated calls from stacking another spacing decoration on the same
        // RecyclerView.
        if (myAppRecycler.getItemDecorationCount() == 0) {
            myAppRecycler.addItemDecoration(new ItemSpacingDecoration(0, space, 0, 0));
        }
        final NotifyAllObservableArrayList<DlApk> apkList = new NotifyAllObservableArrayList<>();
        Rect recyclerRect = new Rect();
        myAppRecycler.getGlobalVisibleRect(recyclerRect);
        // Uses the row's visible width on screen. Before it is laid out (width 0), it falls back
        // to the screen width minus 100 dp.
        int width = recyclerRect.width() > 0 ? recyclerRect.width() : DimenUtils.getScreenWidth(AppContext.context) - DimenUtils.dpToPx(AppContext.context, 100.0F);
        int iconWidth = DimenUtils.dpToPx(AppContext.context, 36.0F);
        // Counts how many 36 dp icons plus 8 dp gaps fit, minus one slot kept for the trailing
        // entry. For example, at 3 px per dp a 900 px width gives 900 / (108 + 24) = 6, so 5 apps
        // plus the entry.
        int maxCount = (width / (iconWidth + space)) - 1;

        // When not even one slot fits, apkList stays empty and the row shows no icons, not even
        // the trailing entry.
        if (maxCount > 0) {
            final List<DlApk> playingGames = payingApkWrap.getPlayingGames();
            apkList.addAll(playingGames.size() > maxCount ? playingGames.subList(0, maxCount) : playingGames);

            // The sentinel entry with id -1 marks the trailing item. bind gives it a fixed
            // drawable, and onAppClick switches to a main tab for it instead of opening a game.
            DlApk bp = new DlApk();
            bp.setId(-1);
            apkList.add(bp);
        }
        final SimpleBindingAdapter adapter = new SimpleBindingAdapter(apkList, BR.viewModel) {
            @Override
            protected int getLayoutRes(int position) {
                return R.layout.f4;
            }

            @Override
            public final void bind(@NonNull BindingViewHolder holder, final int position) {
                super.bind(holder, position);
                FrameLayout itemView = (FrameLayout) holder.itemView;
                // The item layout is expected to have a FrameLayout root whose first child is the
                // icon ImageView.
                final ImageView imageView = (ImageView) itemView.getChildAt(0);
                DlApk apk = apkList.get(position);
                if (apk.getId() == -1) {
                    imageView.setImageResource(R.drawable.ib);
                } else {
                    String icon = apk.getIcon();
                    DataBindingAdapters.loadRoundedImage(imageView, apk.getIcon());
                    // A non-empty icon is also resolved to a full URL and loaded through
                    // ImageLoader with a round value of 6.
                    if (icon != null && !icon.equals("")) {
                        String imageUrl = UrlResolver.resolveImageUrl(icon);
                        ImageResource.Builder b = new ImageResource.Builder();
                        b.setResource(imageUrl);
                        b.setRoundValue(6);
                        ImageLoader.getInstance();
                        ImageLoader.displayImage2(imageView, b.build());
                    }
                }

            }
        };
        myAppRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<DlApk>() {
            @Override
            public void onItemClick(@NonNull View view, @NonNull DlApk data, int position) {
                onAppClick(view, data, position);
            }
        });
        closeIcon.setOnClickListener(this::onCloseClick);
    }

    private void onAppClick(@NonNull View view, @NonNull DlApk data, int position) {
        // Id -1 is the sentinel added in onPlayingApks and switches MainActivity to tab 4. Real
        // apps open the regular game detail screen.
        if (data.getId() == -1) {
            MainActivity.launchTab(this, 4);
        } else {
            GameDetailFragment.launch(this, data.getId());
        }
    }

    private void onCloseClick(View view) {
        myAppGroup.setVisibility(View.GONE);
    }

    @Override
    public final void onHeaderReady() {
        // Finds the top-level category whose id matches the view model's, then that category's
        // first child with direct == 1, and uses its children as menu entries. If several
        // top-level categories match, the last one that has such a child wins, because only the
        // inner loop breaks.
        List<Category> category = UserSession.getCategories();
        List<Category> children = null;
        if (!CollectionUtils.isEmpty(category)) {
            for (Category c : category) {
                if (c.getId() == viewModel.categoryId) {
                    if (c.getChildren() != null) {
                        for (Category cc : c.getChildren()) {
                            if (cc.getDirect() == 1) {
                                children = cc.getChildren();
                                break;
                            }
                        }
                    }
                }
            }
        }
        // When no entries are found, the menu RecyclerView keeps whatever it had and gets no
        // adapter here.
        if (!CollectionUtils.isEmpty(children)) {
            ObservableList<Category> obList = new NotifyAllObservableArrayList<>();
            obList.addAll(children);
            // The grid has up to five columns, and getItemCount caps the shown entries at the same
            // number, so only one row ever appears. For example, 7 children give 5 columns and 5
            // items, and 3 children give 3 columns and 3 items.
            final int count = Math.min(5, children.size());
            menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), count));
            SimpleBindingAdapter<Category> adapter = new SimpleBindingAdapter<Category>(obList, BR.viewModel) {

                @Override
                public int getItemCount() {
                    return count;
                }

                @Override
                protected int getLayoutRes(int position) {
                    return R.layout.f1;
                }
            };
            menuRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Category>() {
                @Override
                public void onItemClick(@NonNull View view, @NonNull Category data, int position) {
                    // A menu tap opens the filter screen for that child category and logs a
                    // "CategoryMenu" event with its name.
                    FilterFragment.openFromChild(HomeFragment.this, data.getId());
                    StatService.onEvent(AppContext.context, "CategoryMenu", data.getName());
                }
            });
        }
    }

    @Override
    public final SimpleBindingAdapter<Object> createAdapter() {
        // The outer adapter works over viewModel.items. A section's view type is its block type
        // string's hashCode, a plain Apk gets 1, and anything else gets the base class's type.
        SimpleBindingAdapter<Object> adapter = new SimpleBindingAdapter(viewModel.items, BR.viewModel, BR.onItemElementClick) {
            @Override
            public int getItemViewType(int position) {
                Object object = viewModel.items.get(position);
                if (object instanceof BlockSection) {
                    return ((BlockSection) object).block.getType().hashCode();
                }
                if (object instanceof Apk) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            // viewType 为 block 类型字符串的 hashCode
            @Override
            protected int getLayoutRes(int viewType) {
                if (viewType == 1808362507) {
                    return R.layout.dv;
                }
                if (viewType == 2027684142) {
                    return R.layout.dw;
                }
                if (viewType == 892516914) {
                    return R.layout.dx;
                }
                if (viewType == 2049894879) {
                    return R.layout.dy;
                }

                // Any view type not matched above falls back to this layout, including 1 for Apk
                // entries.
                return R.layout.dm;
            }

            @Override
            public void bind(@NonNull BindingViewHolder holder, int position) {
                // The category id goes into binding variable 178 before the base bind, the same
                // order the nested adapters use.
                holder.getBinding().setVariable(178, viewModel.categoryId);
                super.bind(holder, position);
                Object object = viewModel.items.get(position);
                if (object instanceof BlockSection) {
                    RecyclerView recyclerView;
                    BlockSection section = (BlockSection) object;
                    // Each nested horizontal list is rebuilt only when its view last showed a
                    // different section. The tag on the RecyclerView records the section it holds,
                    // so a recycled row bound again to the same section keeps its adapter and
                    // scroll position.
                    switch (section.block.getType()) {
                        case "style_home_2_big_card":
                            recyclerView = holder.getBinding().getRoot().findViewById(R.id.recyclerView);
                            //判断是否容易为空，不是空说明已经设置过了，不用重新设置
                            if (recyclerView.getTag(R.id.tag) != section) {
                                recyclerView.setTag(R.id.tag, section);
                                // This branch binds section.subItems, while the other two block
                                // types bind section.items.
                                GameListAdapter childAdapter = new GameListAdapter(HomeFragment.this, (ObservableList) section.subItems);
                                childAdapter.setOnItemClickListener(new BlockClickListener(section, HomeFragment.this, viewModel.categoryId));
                                recyclerView.setAdapter(childAdapter);
                                recyclerView.setRecycledViewPool(recycledViewPool);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                                //item space
                                if (recyclerView.getItemDecorationCount() == 0) {
                                    //计算各个item之间的间距
                                    int eachItemWidth;
                                    // Spacing for the layout is computed once and cached in
                                    // spaceCache. SparseIntArray returns 0 for a missing key, so a
                                    // stored 0 also counts as missing and is computed again.
                                    if (spaceCache.get(R.layout.dk) > 0) {
                                        eachItemWidth = spaceCache.get(R.layout.dk);
                                    } else {
                                        int spaceCount = 4;
                                        // SpacingCalculator works out the gap between items of
                                        // this layout, given a count of 4.
                                        eachItemWidth = SpacingCalculator.computeItemSpacing(getContext(), R.layout.dk, spaceCount, false);
                                        if (Logger.isDebug()) {
                                            Logger.debug(tag, "calculationHorizontalSpace() called with: measuredWidth = [" + eachItemWidth + "] " + "space " + eachItemWidth);
                                        }
                                        spaceCache.put(R.layout.dk, eachItemWidth);
                                    }

                                    //设置recycler在两头的间距
                                    int firstLastSpace = DimenUtils.dpToPx(AppContext.context, 7.0F);
                                    // Both ends get 7 dp, and the gaps between items get the
                                    // computed spacing.
                                    recyclerView.addItemDecoration(new ItemSpacingDecoration(firstLastSpace, eachItemWidth, firstLastSpace, 0));
                                }
                            }
                            break;

                        case "style_home_1_gridview":
                            recyclerView = holder.getBinding().getRoot().findViewById(R.id.recyclerView);
                            if (recyclerView.getTag(R.id.tag) != section) {
                                recyclerView.setTag(R.id.tag, section);
                                // The cast expects section.items to be a
                                // NotifyAllObservableArrayList; another list type would throw
                                // ClassCastException here.
                                SimpleBindingAdapter<DlApk> adapter1 = new CardListAdapter(HomeFragment.this, (NotifyAllObservableArrayList<DlApk>) section.items);
                                adapter1.setOnItemClickListener(new BlockClickListener(section, HomeFragment.this, viewModel.categoryId));
                                recyclerView.setAdapter(adapter1);
                                recyclerView.setRecycledViewPool(recycledViewPool);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                                //设置头尾间距
                                if (recyclerView.getItemDecorationCount() == 0) {
                                    // 5 dp between items and 9 dp at both ends.
                                    int space = DimenUtils.dpToPx(AppContext.context, 5.0F);
                                    int rightSpace = DimenUtils.dpToPx(AppContext.context, 9.0F);
                                    recyclerView.addItemDecoration(new ItemSpacingDecoration(rightSpace, space, rightSpace, 0));
                                }
                            }
                            break;

                        case "style_home_4_cardview":
                            recyclerView = holder.getBinding().getRoot().findViewById(R.id.recyclerView);
                            Log.d(tag, "subLisDailyNewTravel: " + recyclerView.hashCode());
                            if (recyclerView.getTag(R.id.tag) != section) {
                                recyclerView.setTag(R.id.tag, section);
                                SmallGameListAdapter smallGameListAdapter = new SmallGameListAdapter(HomeFragment.this, (NotifyAllObservableArrayList<DlApk>) section.items);
                                smallGameListAdapter.setOnItemClickListener(new BlockClickListener(section, HomeFragment.this, viewModel.categoryId));

                                recyclerView.setAdapter(smallGameListAdapter);
                                recyclerView.setRecycledViewPool(recycledViewPool);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                                if (recyclerView.getItemDecorationCount() == 0) {
                                    //设置头尾间距
                                    int firstLastSpace = DimenUtils.dpToPx(AppContext.context, 16.0F);
                                    int space = DimenUtils.dpToPx(AppContext.context, 8.0F);
                                    // 16 dp at both ends and 8 dp between items.
                                    recyclerView.addItemDecoration(new ItemSpacingDecoration(firstLastSpace, space, firstLastSpace, 0));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        // Handles clicks from outer items. On a section, the title opens its block list, and on a
        // big-card section the icon or background opens the first game's detail screen while the
        // download button starts its download. On a plain app, the download button downloads and
        // anything else opens the detail screen.
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(@NonNull View view, @NonNull Object data, int position) {
                if (data instanceof BlockSection) {
                    BlockSection section = (BlockSection) data;
                    if (view.getId() == R.id.tvTitle) {
                        BlockListFragment.start(HomeFragment.this, section.block, viewModel.categoryId);
                        StatService.onEvent(AppContext.context, "BlockTitle", section.block.getName());
                    } else if ("style_home_2_big_card".equals(section.block.getType())) {
                        // A big-card section acts on the first entry of section.items.
                        DlApk data1 = section.items.get(0);
                        if (view.getId() == R.id.ivIcon || view.getId() == R.id.ivBigBg) {
                            // A category id of 4 selects the gamedetail2 screen, and every other
                            // id selects the regular one. The same rule appears in every click
                            // path of this file.
                            if (viewModel.categoryId == 4) {
                                com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(HomeFragment.this, data1.getId());
                            } else {
                                GameDetailFragment.launch(HomeFragment.this, data1.getId());
                            }
                            StatService.onEvent(AppContext.context, "BlockGame", section.block.getName());

                        } else if (view.getId() == R.id.btDownload) {
                            startDownload(data1);
                        }
                    }
                } else if (data instanceof DlApk) {
                    //统计
                    {
                        // Walks back from the clicked position to the nearest section above it and
                        // logs that block's name, so a standalone app is counted under the block
                        // it appears in. Nothing is logged when no section comes before it.
                        int i = position - 1;
                        while (i >= 0) {
                            Object iobj = null;
                            // The size check leaves iobj null for positions past the end of items,
                            // so the walk simply moves on.
                            if (viewModel.items.size() > i) {
                                iobj = viewModel.items.get(i);
                            }
                            if (iobj instanceof BlockSection) {
                                BlockSection blkSection = (BlockSection) iobj;
                                StatService.onEvent(AppContext.context, "BlockGame", blkSection.block.getName());
                                break;
                            }
                            i--;
                        }
                    }

                    if (view.getId() == R.id.btDownload) {
                        startDownload((DlApk) data);
                    } else {
                        DlApk apk = (DlApk) data;
                        if (viewModel.categoryId == 4) {
                            com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(HomeFragment.this, apk.getId());
                        } else {
                            GameDetailFragment.launch(HomeFragment.this, apk.getId());
                        }
                    }
                }
            }
        });

        return adapter;
    }

    private void startDownload(DlApk dlApk) {
        // Downloads go through the same handler as a download button press, bound to this
        // fragment.
        DownloadActionHandler.of(this).onButtonClick(dlApk);
    }

    /**
     * Jumps the list to its first item and expands the app bar without animation, so the header is
     * fully shown again.
     */
    public final void scrollToTop() {
        recyclerView.scrollToPosition(0);
        binding.appBar.setExpanded(true, false);
    }

    /**
     * banner列表
     *
     * @param btns 广告列表
     */
    @Override
    public final void onBannerAds(List<Ad> btns) {
        // A null or empty ad list hides both the banner and the indicator. Otherwise the pager is
        // set up with looping, auto-swipe, the indicator and a new adapter.
        if (CollectionUtils.isEmpty(btns)) {
            bannerPager.setVisibility(View.GONE);
            pageIndicator.setVisibility(View.GONE);
        } else {
            bannerPager.setVisibility(View.VISIBLE);
            bannerPager.setEnableLoop(true);
            bannerPager.setIsAutoSwipe(true);
            bannerPager.setIndicator(pageIndicator);
            bannerPager.setAdapter(new BannerAdapter(this, btns));

            // The old listener is removed before a new one is added, so repeated ad updates do not
            // register more than one listener.
            bannerPager.removeOnPageChangeListener(pageListener);
            pageListener = new BannerPageListener(this);
            bannerPager.addOnPageChangeListener(pageListener);

            // The side offset is 20% of the pager width minus 24 dp, then halved. For example, a
            // 1080 px width at 3 px per dp gives (1080 - 72) * 0.2 / 2 ≈ 100.8 px. A pager not yet
            // laid out has width 0, which makes the value negative.
            float px = (bannerPager.getWidth() - DimenUtils.dpToPx(getContext(), 24f)) * 0.19999999F / 2;
            bannerPager.setPageTransformer(false, new CardPageTransformer(px));
        }
    }

    @Override
    protected final boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cg;
    }

    @Override
    public final int getHeaderLayoutId() {
        return R.layout.ch;
    }

    @Override
    protected final boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onItemClick(@NonNull View view, @NonNull Object item, int position) {
        // Every item reaching this listener is cast to DlApk. The download button downloads, and
        // any other view opens a detail screen chosen by category id.
        DlApk apk = (DlApk) item;
        if (view.getId() == R.id.btDownload) {
            startDownload(apk);
            return;
        }
        if (viewModel.categoryId == 4) {
            com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(this, apk.getId());
            return;
        }
        GameDetailFragment.launch(this, apk.getId());
    }

    /**
     * Click handler for items in the nested lists. It keeps the section, the hosting fragment and
     * the category id as they were when the row was bound, so a later category change is not seen
     * here. After a download or navigation it logs the block's name on every click.
     */
    public static final class BlockClickListener implements BindingAdapter.OnItemClickListener<DlApk> {
        BlockSection block;
        Fragment fragment;
        long categoryId;

        public BlockClickListener(BlockSection block, Fragment fragment, long categoryId) {
            this.block = block;
            this.fragment = fragment;
            this.categoryId = categoryId;
        }

        @Override
        public void onItemClick(@NonNull View view, @NonNull DlApk data, int position) {
            if (view.getId() == R.id.btDownload) {
                DownloadActionHandler.of(fragment).onButtonClick(data);
            } else {
                if (categoryId == 4) {
                    com.galtavex.box.module.common.gamedetail2.GameDetailFragment.start(fragment, data.getId());
                } else {
                    GameDetailFragment.launch(fragment, data.getId());
                }
            }
            StatService.onEvent(AppContext.context, "BlockGame", block.block.getName());
        }
    }
}
