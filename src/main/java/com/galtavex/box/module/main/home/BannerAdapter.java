package com.galtavex.box.module.main.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtavex.box.R;
import com.galtavex.box.data.model.Ad;
import com.galtavex.box.sight.RoundedImageView;
import com.galtavex.box.utils.DataBindingAdapters;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;

import java.util.List;

/**
 * 首页banner的adapter
 */
final class BannerAdapter extends QMUIPagerAdapter {
    /**
     * Held as given. Every element must be an Ad, since each page casts its entry.
     */
    final List ads;
    /**
     * 这里需要使用父fragment的原因是需要用来跳转
     */
    final HomeFragment fragment;

    public BannerAdapter(HomeFragment fragment, List imageList) {
        this.fragment = fragment;
        this.ads = imageList;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    /**
     * A view of its own for every page: with two ads the pages on both sides of the current one
     * show the same ad, and the one view the base class keeps per ad cannot stand in both places.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object view = hydrate(container, position);
        populate(container, view, position);
        return view;
    }

    @Override
    protected Object hydrate(ViewGroup container, int position) {
        return new RoundedImageView(fragment.getContext());
    }

    @Override
    protected void populate(ViewGroup container, Object itemView, int position) {
        final RoundedImageView imageView = (RoundedImageView) itemView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.drawable.nb);
        imageView.setId(View.generateViewId());
        final Ad ad = (Ad) ads.get(position);

        //点击事件
        imageView.setOnClickListener(new BannerClickListener(this, ad));

        //显示图片
        DataBindingAdapters.loadImage(imageView, ad.getThumb());
        container.addView(imageView);
    }

    @Override
    protected void destroy(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
