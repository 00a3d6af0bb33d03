/*
 * Shows one goods item from the points mall and starts its exchange. open passes the Goods as the
 * "INTENT_GOODS" argument, which GoodsDetailViewModel reads, and setupViews wires the view model
 * and the WebView. The view model then calls back through GoodsDetailView to fill the image
 * banner, load the HTML details, open the exchange page or show the empty state. The exchange
 * button checks login and points, then either opens ExchangeFragment at once or has the view model
 * reload the address list first.
 */
package com.galtavex.box.module.integral.goodsdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.shop.Goods;
import com.galtavex.box.databinding.GoodsExchangeBindingBase;
import com.galtavex.box.module.account.PhoneLoginFragment;
import com.galtavex.box.module.common.FragmentContainActivity;
import com.galtavex.box.module.common.photoviewer.PhotoViewerFragment;
import com.galtavex.box.module.integral.address.AddressCache;
import com.galtavex.box.module.integral.exchange.ExchangeFragment;
import com.galtavex.box.module.integral.record.RecordFragment;
import com.galtavex.box.utils.DataBindingAdapters;
import com.galtavex.box.utils.click.ClickWrapper;
import com.peldevia.common.util.BundleUtils;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.module.base.fragment.BaseFragment;
import com.peldevia.module.base.ui.ActivityLauncher;
import com.peldevia.module.base.ui.ToastUtils;

import java.util.List;

/**
 * 商品详情fragment
 */

public class GoodsDetailFragment extends BaseFragment<GoodsExchangeBindingBase, GoodsDetailViewModel>
        implements GoodsDetailViewModel.GoodsDetailView {

    /**
     * The goods travel as an intent extra under "INTENT_GOODS"; the view model's onInitialize
     * reads the same key, so both must change together.
     */
    public static void open(Object object, Goods goods) {
        ActivityLauncher.from(object)
                .putExtra("INTENT_GOODS", goods)
                .startFragment(GoodsDetailFragment.class.getName(), FragmentContainActivity.class);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cf;
    }

    @Override
    public final void setupViews(Bundle savedInstanceState) {
        viewModel.setView(this);
        titleBar.setTitle("商品详情");


        // Fixed default font sizes keep the HTML detail text at 14. JavaScript is enabled so
        // scripts in the detail markup can run.
        WebSettings settings = binding.webView.getSettings();
        settings.setDefaultFontSize(14);
        settings.setDefaultFixedFontSize(14);
        settings.setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting defers the re-measure until after the current layout pass. measure(0,0)
                // passes UNSPECIFIED specs, so the WebView is measured again for the loaded
                // content, and requestLayout makes the parent pick up the new size.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.measure(0,0);
                        view.requestLayout();
                    }
                });
            }
        });

        // The checks run in order: a user who is not logged in is sent to phone login, and goods
        // without an id do nothing. A cost above the user's points shows a toast. Otherwise
        // ExchangeFragment opens directly, unless AddressCache reports an update; then
        // setLoadingVisible(true) reloads the addresses and opens the exchange page through
        // showGoods.
        binding.exchangeButton.setOnClickListener(ClickWrapper.wrap(view -> {

            if (!UserSession.isLoggedIn()) {
                PhoneLoginFragment.start(this);
                return;
            }

            if (viewModel.goodsObservable.get().getId() != null) {

                // Example: goods costing 500 points with a user holding 300 show the toast. At
                // exactly 500 the check passes, because the comparison is strictly greater.
                if (viewModel.goodsObservable.get().getIntegral() > UserSession.getUser().getIntegral()) {
                    ToastUtils.show("积分不足，快去做任务赚取积分吧");
                    return;
                } else {

                    if (!AddressCache.INSTANCE.isUpdate()) {
                        ExchangeFragment.start(this, viewModel.goodsObservable.get());
                    } else {
                        viewModel.setLoadingVisible(true);
                    }


                }

            }

        }));
    }


    @Override
    protected void startAutoSwipe() {
        super.startAutoSwipe();

        if (binding.banner != null) {
            binding.banner.setIsAutoSwipe(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.banner != null) {
            binding.banner.setIsAutoSwipe(false);
        }
    }

    /**
     * An empty image list hides the banner and its indicator and detaches the adapter, so no pages
     * from an earlier call stay visible.
     */
    @Override
    public final void showImages(List<String> images) {

        if (CollectionUtils.isEmpty(images)) {
            binding.banner.setVisibility(View.GONE);

            binding.indicator.setVisibility(View.GONE);

            binding.banner.setAdapter(null);
            return;
        }

        binding.banner.setVisibility(View.VISIBLE);
        binding.banner.setIndicator(binding.indicator);

        binding.banner.setAdapter(null);

        binding.banner.setAdapter(new com.qmuiteam.qmui.widget.QMUIPagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            // Returns a bare ImageView. Scale type, id, image and click are set in
            // populate() below.
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                return imageView;
            }

            @Override
            protected void populate(ViewGroup container, Object object, int position) {

                ImageView imageView = (ImageView) object;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                imageView.setId(View.generateViewId());

                DataBindingAdapters.loadImage(imageView, images.get(position));

                // Tapping a page opens the photo viewer on the whole list, starting at this page's
                // index.
                imageView.setOnClickListener(view -> onImageClick(images, position, view));

                container.addView(imageView);

            }

            private void onImageClick(List data, int index, View view) {

                PhotoViewerFragment.startPhotoViewer(GoodsDetailFragment.this, data, index);

            }

            @Override
            protected void destroy(ViewGroup container, int position, Object object) {
                // Removes the view that populate() added to the container.
                container.removeView((View) object);
            }

            // The page object returned by hydrate is the ImageView itself, so an identity
            // comparison matches a page to its view.
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return String.valueOf(position);
            }
        });
    }

    /**
     * The details are an HTML string, loaded as data with no base URL rather than fetched from an
     * address.
     */
    @Override
    public final void showDetails(String details) {
        binding.webView.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // When request 1006 returns RESULT_OK, refreshGoods fetches the goods again using the id
        // of the latest fetched goods, and the record list opens. Any other result is ignored.
        if (requestCode == 1006
                && resultCode == Activity.RESULT_OK) {

            viewModel.refreshGoods();

            RecordFragment.start(this);

        }

    }

    /**
     * Called by the view model once setLoadingVisible(true) has stored the address list in
     * AddressCache, so the exchange page opens with the addresses just loaded.
     */
    @Override
    public final void showGoods(Goods goods) {
        ExchangeFragment.start(this, goods);
    }

    @Override
    public final void showEmptyState() {

        BundleUtils.showEmpty(true, this, null);

    }
}
