/*
 * A bottom-sheet dialog for picking a province, a city and a district in three levels, each level
 * shown as a tab over one shared RecyclerView. The region tree comes from AddressRepository, and
 * ProvinceCallback hands it either to showProvinces for a fresh pick or to setExistData to restore
 * the three regions given to newInstance. The tabs SparseArray, keyed by level, is the shared
 * state: each entry holds that level's list, its chosen row and a saved scroll row. Row clicks and
 * AddressTabListener both rebind the adapter from that state. Choosing a row that has children
 * appends the next level, and choosing a leaf at level 2 reports all three choices.
 */
package com.galtavex.box.module.integral.addressselect;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.R;
import com.galtavex.box.module.category.filter.FilterLineDrawable;
import com.galtavex.box.module.integral.addressselect.region.Region;
import com.galtavex.box.sight.FullIndicatorTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.peldevia.common.util.AppContext;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;

import java.util.List;

public final class AddressDialogFragment extends DialogFragment {
    static final String TAG = "AddressDialog";

    /**
     * Public and mutable; when true, the tab and data-preparation steps log under TAG.
     */
    public static boolean DEBUG = true;

    RecyclerView recyclerView;
    private FullIndicatorTabSegment tabSegment;
    private View closeButton;

    /***
     * 存放TAB对应的item数据和被选择的index
     */
    SparseArray<LevelData> tabs = new SparseArray<>();

    /**
     * The level whose list the RecyclerView currently shows; AddressTabListener compares against
     * it so that it skips rebinding the tab that is already shown.
     */
    int currentTab = 0;

    private OnStreetSelectListener streetListener;

    /**
     * Preset regions, read from the arguments in onActivityCreated; ProvinceCallback restores them
     * only when all three are non-null.
     */
    Region province;
    Region city;
    Region street;

    public final void setStreetListener(OnStreetSelectListener streetListener) {
        this.streetListener = streetListener;
    }

    public interface OnStreetSelectListener {
        /***
         *
         * @param province 用户选择的省份地址
         * @param city 用户选择的市地址
         * @param street 用户选择的区县地址
         */
        void onStreetSelect(Region province, Region city, Region street);
    }


    /**
     * The regions go into the fragment arguments, which survive re-creation, and are read back in
     * onActivityCreated; any of them may be null for a fresh pick.
     */
    public static AddressDialogFragment newInstance(Region province, Region city, Region street) {
        Bundle args = BundleUtils.of("province", province, "city", city, "street", street);
        AddressDialogFragment fragment = new AddressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.p7);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sizes the window once it exists: 450dp high, the full screen width, anchored to the
        // bottom with no margins and a white background.
        Window window = getDialog().getWindow();
        if (window != null && window.getWindowManager() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            //这里先给定一个固定的高度
            attributes.height = DimenUtils.dp2px(AppContext.context, 450.0F);
            attributes.width = DimenUtils.getScreenWidth(AppContext.context);
            attributes.gravity = Gravity.BOTTOM;
            attributes.horizontalMargin = 0;
            attributes.verticalMargin = 0;
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setAttributes(attributes);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b8, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        // This is only a vertical list; bindLevelAdapter swaps in a new adapter for each level.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tabSegment = view.findViewById(R.id.tab);
        closeButton = view.findViewById(R.id.ivClose);
        return view;
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            province = arguments.getParcelable("province");
            city = arguments.getParcelable("city");
            street = arguments.getParcelable("street");
        }
        // The tabs are styled and the listener is attached before the load, because queryProvince
        // returns Single.just for cached data, so the callback can run inside subscribe and add
        // tabs at once.
        initTablayout();
        AddressRepository.INSTANCE.queryProvince().subscribe(new ProvinceCallback(this));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });
    }


    private void initTablayout() {
        tabSegment.setDefaultNormalColor(DimenUtils.getColor(R.color.ga));
        tabSegment.setDefaultSelectedColor(DimenUtils.getColor(R.color.az));
        tabSegment.setIndicatorDrawable(new FilterLineDrawable());
        tabSegment.setDefaultTextSize((int) DimenUtils.sp2px(AppContext.context, 13), (int) DimenUtils.sp2px(AppContext.context, 13));
        tabSegment.addOnTabSelectedListener(new AddressTabListener(this));
    }


    /**
     * 第一次设置全新的数据
     *
     * @param list 全新的数据源
     */
    void showProvinces(List<Region> list) {
        // A selected index of -1 means no row is chosen, so addTab2 titles the tab with the
        // placeholder prompt and the adapter highlights no row.
        LevelData levelData = new LevelData(list, -1);
        addTab2(levelData, 0);
    }


    /**
     * 用已经存在的地址数据恢复各级选择
     *
     * @param list 最外层的省份数据
     */
    void setExistData(List<Region> list) {
        // Fills tabs down to the deepest preset it can match. Example: the province is at row 4 of
        // the root, the city at row 2 of its children and the district at row 7 of the city's
        // children, which gives keys 0, 1 and 2, so size 3 takes the restore branch. If the city
        // code is not found, only key 0 is filled and the fresh pick runs.
        prepareData2(list, new Region[]{province, city, street}, 0);
        if (tabs.size() > 2) {
            //如果选择了第三级地址(已包含所有信息)
            refreshTabs();
            //定位到第三级地址界面
            selectTab(tabs.size() - 1);
            if (DEBUG) Log.d(TAG, "setExistData: renderTab");
        } else {
            if (DEBUG) Log.d(TAG, "setExistData: setNewData");
            //只选择了第一或者第二级地址
            showProvinces(list);
        }
    }


    /**
     * 如果用户已经选择了近期使用过的地址
     * 则准备这些地址数据,供给adapter显示
     *
     * @param root            最外层的省份数据
     * @param existRegions    传递进来已经存在的地址数据,
     *                        例如 [深圳,宝安区,朗朗街道]
     * @param existDataIndex  使用中array的下标
     */
    private void prepareData2(List<Region> root, Region[] existRegions, int existDataIndex) {
        // Each pass searches the current list for the region whose code equals the preset at
        // existDataIndex. It stores a LevelData with that row selected, then descends into that
        // region's children. The walk stops when the code is not in the list, which ends the for
        // loop and reaches the final break, or when the matched region has null children.
        int itemIndex;
        List<Region> items = root;
        Region existRegion;
        String id;
        LevelData levelData;
        outer:
        while (true) {
            if (DEBUG) Log.d(TAG, "prepareData() existDataIndex = [" + existDataIndex + "]");
            itemIndex = 0;
            existRegion = existRegions[existDataIndex];
            id = existRegion.code;
            for (Region item : items) {
                if (item.code.equals(id)) {
                    if (DEBUG) Log.d(TAG, "prepareData: " + item.name + " index " + existDataIndex);
                    levelData = new LevelData(items, itemIndex);
                    // The scroll position is the matched row, so revisiting this tab brings the
                    // chosen region into view.
                    levelData.scrollPosition = Math.min(itemIndex, items.size());
                    tabs.put(existDataIndex, levelData);
                    if (item.getChildRegions() != null) {
                        items = item.getChildRegions();
                        existDataIndex++;
                        continue outer;
                    } else {
                        if (DEBUG) Log.d(TAG, "prepareData: can't find children");
                        break outer;
                    }
                }
                itemIndex++;
            }
            break;
        }
    }


    /**
     * @param tabIndex tab下标,按层级关系,递增
     */
    private void addTab2(LevelData levelData, int tabIndex) {
        if (DEBUG) {
            Log.d(TAG, "addTab() called with: itemIndex = [" + levelData.selectedIndex + "], tabIndex = [" + tabIndex + "]");
        }
        // The key tabIndex must match the tab's position in tabSegment, because tab clicks look
        // the level up by that position. The new tab shows the chosen region's name, or the prompt
        // when selectedIndex is -1.
        tabs.put(tabIndex, levelData);
        bindLevelAdapter(levelData, tabIndex);
        String title = levelData.selectedIndex == -1 ? "请选择" : levelData.items.get(levelData.selectedIndex).name;

        QMUITab tab = tabSegment.tabBuilder().setText(title).build(getContext());
        tabSegment.addTab(tab);
        tabSegment.notifyDataChanged();
        selectTab(tabIndex);
    }


    private void selectTab(int tabIndex) {
        if (DEBUG) Log.d(TAG, "selectIndex() called with: tabIndex = [" + tabIndex + "]");
        // Posting queues the selection on the view's message queue, so it runs after the current
        // call returns and the new tab has been added.
        tabSegment.post(() -> setCurrentTab(tabIndex));
    }

    private void setCurrentTab(int index) {
        tabSegment.selectTab(index);
        // currentTab is written after selectTab, so a tab-selected callback fired from within
        // selectTab still sees the previous value and rebinds that level.
        currentTab = index;
    }


    /**
     * One picker level: the list shown, the chosen row (-1 for none) and the row to scroll back
     * to, saved on each row click or set by prepareData2.
     */
    static final class LevelData {
        List<Region> items;
        int selectedIndex;
        int scrollPosition;

        LevelData(List<Region> items, int selectedIndex) {
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        final Region getSelectedItem() {
            // Returns null instead of throwing for -1 or an index beyond the list.
            if (items != null && selectedIndex >= 0 && items.size() > selectedIndex) {
                return items.get(selectedIndex);
            }
            return null;
        }
    }


    final void refreshTabs() {
        // Rebuilds every tab from keys 0 to size-1, titled with each level's chosen region. This
        // needs contiguous keys from 0 and a selection at every level, as after prepareData2 or
        // after a click trims the later levels.
        tabSegment.reset();
        for (int i = 0; i < tabs.size(); i++) {
            LevelData levelData = tabs.get(i);
            Region region = levelData.items.get(levelData.selectedIndex);
            tabSegment.addTab(
                    tabSegment.tabBuilder().setText(
                            region.name
                    ).build(getContext())
            );
        }
        tabSegment.notifyDataChanged();
    }


    /**
     * A fresh adapter is made on each bind; its click callback captures level, the index this list
     * belongs to.
     */
    final void bindLevelAdapter(LevelData levelData, int level) {
        recyclerView.setAdapter(
                new AddressAdapter(levelData, new ItemClickListener<Region>() {
                    @Override
                    public final void onItemClick(Region item, int itemIndex, int tabIndex) {
                        // The selection and the tab text update in place, and the first fully
                        // visible row is saved before any tab change.
                        LevelData nex = tabs.get(tabIndex);
                        nex.selectedIndex = itemIndex;
                        tabSegment.updateTabText(tabIndex, item.name);
                        nex.scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                                .findFirstCompletelyVisibleItemPosition();
                        // A region with no children ends the branch: the list is redrawn only to
                        // move the highlight. At level 2, the three selections are delivered and
                        // the dialog is dismissed, but only when a listener is set.
                        if (CollectionUtils.isEmpty(item.getChildRegions())) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                            if (level == 2) {
                                //此时选择了最后一级
                                if (streetListener != null) {
                                    Region _province = tabs.get(0).getSelectedItem();
                                    Region _city = tabs.get(1).getSelectedItem();
                                    Region _street = tabs.get(2).getSelectedItem();
                                    streetListener.onStreetSelect(_province, _city, _street);
                                    dismiss();
                                }
                            }
                        } else {
                            // A click in the deepest level appends the next level. A click in an
                            // earlier level first drops the later ones: for example, a new
                            // province picked on tab 0 while tabs 0 to 2 exist deletes keys 1 and
                            // 2, rebuilds tab 0, then adds a fresh unselected tab 1.
                            if (level == tabs.size() - 1) {
                                LevelData level = new LevelData(item.getChildRegions(), -1);
                                addTab2(level, tabIndex + 1);
                            } else {
                                int size = tabs.size();
                                for (int i = tabIndex + 1; i < size; i++) {
                                    tabs.delete(i);
                                }
                                refreshTabs();
                                LevelData level = new LevelData(item.getChildRegions(), -1);
                                addTab2(level, tabIndex + 1);
                            }
                        }
                    }
                }, level)
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the listener and the level data, so the destroyed fragment keeps no reference to
        // the caller or to the region lists.
        streetListener = null;
        tabs.clear();
    }

    private interface ItemClickListener<T> {
        /***
         * item点击时回调
         *
         * @param item        被点击的对象
         * @param itemIndex   item下标
         * @param levelIndex 当前的层级数据
         */
        void onItemClick(T item, int itemIndex, int levelIndex);
    }

    private static final class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        AddressViewHolder(View itemView, TextView tvTitle) {
            super(itemView);
            title = tvTitle;
        }
    }

    /**
     * Renders one level; the row equal to selectedIndex gets the selected color and a trailing
     * drawable, and the other rows get the normal color and no drawable.
     */
    private static final class AddressAdapter extends RecyclerView.Adapter<AddressViewHolder> {
        private final LevelData level;
        private final ItemClickListener<Region> clickListener;
        /**
         * Holds the level index from bindLevelAdapter, not a row; it is passed back as the tab
         * index on each click.
         */
        private final int selectedPosition;

        AddressAdapter(LevelData level, ItemClickListener<Region> clickListener, int selectedPosition) {
            this.level = level;
            this.clickListener = clickListener;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public final AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.di,
                    parent,
                    false
            );
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            return new AddressViewHolder(itemView, tvTitle);
        }

        @Override
        public final void onBindViewHolder(final AddressViewHolder holder, int position) {
            final Region item = level.items.get(position);
            holder.title.setText(item.name);
            boolean selectState = position == level.selectedIndex;
            holder.title.setTextColor(
                    DimenUtils.getColor(
                            selectState ? R.color.az : R.color.ga
                    )
            );
            final Drawable drawableSelect = selectState ? DimenUtils.getDrawable(R.drawable.hd) : null;
            holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableSelect, null);
            // The click listener is set again on every bind, so it captures the item and position
            // of the latest bind.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, item, position, v));
        }


        private void onItemClicked(AddressViewHolder holder, Region item, int position, View expendView) {
            clickListener.onItemClick(item, position, selectedPosition);
        }

        @Override
        public final int getItemCount() {
            return level.items.size();
        }
    }
}
