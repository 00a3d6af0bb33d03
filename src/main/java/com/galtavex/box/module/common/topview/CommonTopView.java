/*
 * Builds the common top bar and binds it to a CommonTopViewModel through data binding. The model's
 * click listeners open the search screen and the app manager. The search hint comes from the
 * hot-search keywords stored in UserSession. With none, a fixed hint is shown; otherwise an RxJava
 * interval rotates through the keywords every 3 seconds. When the view is detached, the model is
 * dropped and the ticker is disposed.
 */
package com.galtavex.box.module.common.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.download.DlCount;
import com.galtavex.box.module.common.appmanage.AppManageFragment;
import com.galtavex.box.module.common.search.SearchFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CommonTopView extends FrameLayout {
    private CommonTopViewModel viewModel;
    private ArrayList<String> keywords = new ArrayList<>();
    private int slideIndex;
    private Disposable tickerSubscription;

    public CommonTopView(Context context) {
        this(context, null);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and not attached, then added to this FrameLayout by addView
        // below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_common_top, null, false);
        // The listeners are built before binding, so they are in place when setVariable runs.
        viewModel = getViewModel();
        // data-binding variable id of the view model
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();
        addView(binding.getRoot());
        keywords = UserSession.getHotSearch();
        if (keywords.size() == 0) {
            // The fixed hint reads "Search what you want, play what you want".
            this.viewModel.searchHint.set("搜你想搜，玩你想玩");
        } else {
            // Rotate the hot search keywords as the hint every 3 seconds
            final CommonTopViewModel hintModel = viewModel;
            // An initial delay of 0 shows the first keyword at once. Without a scheduler argument,
            // interval ticks on RxJava's computation scheduler.
            tickerSubscription = Observable.interval(0L, 3L, TimeUnit.SECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public final void accept(Long tick) throws Exception {
                            hintModel.searchHint.set(keywords.get(slideIndex));
                            slideIndex++;
                            // Wraps the index after the last keyword. With three keywords the
                            // hints go 0, 1, 2, 0, and so on.
                            slideIndex = slideIndex == keywords.size() ? 0:slideIndex;
                        }
                    });
        }
    }

    private CommonTopViewModel getViewModel() {
        CommonTopViewModel model = new CommonTopViewModel();
        model.searchClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SearchFragment.start(getContext());
            }
        };
        model.downloadClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppManageFragment.launch(getContext());
            }
        };
        return model;
    }



    public DlCount getDlCount() {
        // Starts as the empty DlCount created in the model's field initialiser.
        return viewModel.downloadCount.get();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The ticker is only created in the constructor, so a view that is reattached after this
        // no longer rotates hints.
        viewModel = null;
        if (tickerSubscription != null && !tickerSubscription.isDisposed()) {
            tickerSubscription.dispose();
        }
    }
}
