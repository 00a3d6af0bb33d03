/*
 * Shows the footer row at the end of a list, and its look depends on an integer state stored
 * before onBind. initView keeps the loading layout, progress bar and text, applies a footer
 * background colour from AppConfig, and makes the row clickable with the listener given at
 * construction. onBind then picks visibility and text for states 8, 16, 32 and 64. setState must
 * be called before onBind for a change to show, because onBind reads only the stored field.
 */
package com.peldevia.module.base.prov.list.holder;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevia.common.base.AppConfig;
import com.peldevia.module.base.R;

import java.lang.ref.SoftReference;

/**
 * 加载更多视图
 *
 */
public class LoadMoreHolder extends BaseHolder {

    private static final String TAG = LoadMoreHolder.class.getSimpleName();

    private String pullText = "上拉加载更多";
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多数据";
    private String failText = "加载失败，点击重试";

    private ProgressBar progressBar;
    LinearLayout loadingLayout;
    private TextView textView;

    private int state;
    /**
     * Held through a SoftReference, so the listener may already be cleared by the time initView
     * runs; in that case no click handler is set.
     */
    private final SoftReference<View.OnClickListener> listenerRef;

    public LoadMoreHolder(View.OnClickListener listener) {
        listenerRef = new SoftReference<>(listener);
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    protected final void initView(View view) {
        // Zero is treated as no colour configured and leaves the layout's own background.
        if (AppConfig.getInstance().getFooterBackgroundColor() != 0) {
            view.setBackgroundColor(AppConfig.getInstance().getFooterBackgroundColor());
        }
        this.loadingLayout = view.findViewById(R.id.loading_more_layout);
        this.progressBar = view.findViewById(R.id.loading_more_pb);
        this.textView = view.findViewById(R.id.loading_more_tv);
        View.OnClickListener listener = listenerRef.get();
        if (listener != null) {
            // 设置加载更多按钮 点击事件 (加载失败)
            if (loadingLayout != null) {
                // The listener goes on the whole row rather than only the loading layout, so a tap
                // anywhere on the footer triggers it, whatever the state.
                view.setOnClickListener(listener);
            }
        }
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.base_list_footer_loading;
    }

    @Override
    public final void onBind() {
        super.onBind();
        switch (state) {
            case 8:
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText(pullText);
                // 检查是否在屏幕内,如果不在，加载更多中是否需要自动显示 true:不显示，false:显示
                this.loadingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the row has been laid out, so the visible rect reflects real
                        // bounds. A top of 0 hides the loading layout, and any other top value
                        // shows it.
                        Rect r = new Rect();
                        loadingLayout.getLocalVisibleRect(r);
                        if (r.top == 0) {
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            loadingLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case 16:
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.VISIBLE);
                this.textView.setText(loadingText);
                break;
            case 32:
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                // When the AppConfig text is not null it overwrites noMoreText in the field, so it
                // also applies to later binds.
                String customNoMoreText = AppConfig.getInstance().getNoMoreText();
                if (customNoMoreText != null) {
                    this.noMoreText = customNoMoreText;
                }
                this.textView.setText(noMoreText);
                break;
            case 64:
                this.loadingLayout.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
                this.textView.setText(failText);
                break;
            // Any other state, including the initial 0, leaves the views as they were.
            default:
                break;
        }
    }
}
