/*
 * Holds the data for the customer-service screen. initData records whether the session user has a
 * first-recharge count above zero, then requests the service-type and help lists from MainApi;
 * onViewClick repeats both requests. Each response replaces the whole contents of its observable
 * list, which the fragment's adapters display. The static helpers configure a given view from a
 * contact type string or from a list of questions, independent of any instance state.
 */
package com.galtavex.box.module.customerservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavex.box.BR;
import com.galtavex.box.R;
import com.galtavex.box.data.account.UserSession;
import com.galtavex.box.data.model.Help;
import com.galtavex.box.data.model.Question;
import com.galtavex.box.data.model.ServiceType;
import com.galtavex.box.data.net.MainApi;
import com.galtavex.box.module.question.detail.AnswerListFragment;
import com.galtavex.box.utils.GridSpacingItemDecoration;
import com.peldevia.common.base.arch.BaseViewModel;
import com.peldevia.common.util.CollectionUtils;
import com.peldevia.common.util.DimenUtils;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.widg.adapter.BindingAdapter;
import com.peldevia.common.widg.adapter.SimpleBindingAdapter;
import com.peldevia.module.base.prov.list.NotifyAllObservableArrayList;
import com.peldevia.module.base.rx.observer.LifecycleDataObserver;

import java.util.List;

public final class CustomerServiceViewModel extends BaseViewModel {

    /**
     * True when the session user's first-recharge count was above zero at initData; the fragment
     * reads it when a VIP contact is tapped.
     */
    public ObservableBoolean firstRecharge = new ObservableBoolean();
    public NotifyAllObservableArrayList<Help> helpList = new NotifyAllObservableArrayList<>();
    public NotifyAllObservableArrayList<ServiceType> serviceTypes = new NotifyAllObservableArrayList<>();

    /**
     * Set by setView; the view interface declares no methods, so nothing here calls back into it.
     */
    private CustomerServiceView view;

    public CustomerServiceViewModel() {
    }

    @Override
    public void initData(Bundle bundle) {
        firstRecharge.set(UserSession.getUser().getFirstRecharge() > 0);

        loadServiceTypes();
        loadHelpList();
    }

    @Override
    public void onViewClick(View v) {
        // Both lists are requested again; because each onNext clears before adding, repeating the
        // requests replaces entries rather than duplicating them.
        loadServiceTypes();
        loadHelpList();
    }

    public void setView(CustomerServiceView view) {
        this.view = view;
    }

    private void loadHelpList() {
        // The raw cast in onNext relies on this endpoint emitting a List of Help items.
        createApi(MainApi.class).getHelpList()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showContent()) {
                    @Override
                    public void onNext(Object data) {
                        List list = (List) data;
                        // Clearing first keeps the list equal to the latest response, e.g. three
                        // old entries and two new ones leave exactly two.
                        helpList.clear();
                        helpList.addAll(list);
                    }
                });
    }

    private void loadServiceTypes() {
        // Same replace-on-response pattern as loadHelpList, here for the contact types shown in
        // the fragment's grid.
        createApi(MainApi.class).getServiceTypeList()
                .compose(RxTransformers.ioMain())
                .compose(getLifecycleTransformer())
                .subscribe(new LifecycleDataObserver(showContent()) {
                    @Override
                    public void onNext(Object data) {
                        List list = (List) data;
                        serviceTypes.clear();
                        serviceTypes.addAll(list);
                    }
                });
    }

    /**
     * Picks one drawable per known type; any other type string leaves the view's current image
     * unchanged.
     */
    public static void setTypeIcon(ImageView view, String type) {
        switch (type) {
            case "Phone":
                view.setImageDrawable(DimenUtils.getDrawable(R.drawable.go));
                break;
            case "QQ":
                view.setImageDrawable(DimenUtils.getDrawable(R.drawable.ls));
                break;
            case "VIP":
                view.setImageDrawable(DimenUtils.getDrawable(R.drawable.gp));
                break;
        }
    }

    /**
     * Phone and QQ share one background color and VIP uses another; any other type leaves the text
     * and color as they were.
     */
    public static void setTypeButton(TextView view, String type) {
        switch (type) {
            case "Phone":
                view.setText("拨打");
                view.setBackgroundColor(0xFFC43422);
                break;
            case "QQ":
                view.setText("交谈");
                view.setBackgroundColor(0xFFC43422);
                break;
            case "VIP":
                // The VIP label is read from the session user at the time this runs: recharged
                // users get a consult label, others an upgrade label. This matches the fragment's
                // tap, which dials or opens recharge.
                if (UserSession.getUser().getFirstRecharge() > 0) {
                    view.setText("咨询");
                } else {
                    view.setText("升级");
                }
                view.setBackgroundColor(0xFFFF9204);
                break;
        }
    }

    public static void setQuestionList(RecyclerView recyclerView, List<Question> questions) {
        // An empty list returns early, leaving any adapter set by an earlier call in place.
        if (CollectionUtils.isEmpty(questions)) {
            return;
        }

        // Each call copies the questions into a new list and builds a new adapter, so later
        // changes to the caller's list do not reach the grid.
        NotifyAllObservableArrayList<Question> list = new NotifyAllObservableArrayList<>();
        list.addAll(questions);

        SimpleBindingAdapter<Question> adapter = new SimpleBindingAdapter<Question>(
                list, BR.viewModel, 0) {

            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.f0;
            }
        };
        adapter.setOnItemClickListener(new BindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                Question question = (Question) data;
                // The RecyclerView's tag carries the key passed on to the answer list
                AnswerListFragment.startWithQuestionType(view.getContext(), recyclerView.getTag().toString(), question.getQuestionTypeId());
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Adding the spacing only when no decoration exists stops repeated calls on the same
        // RecyclerView from stacking gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 1));
        }
    }

    /**
     * Declares no methods; the fragment implements it only to pass itself to setView.
     */
    interface CustomerServiceView {

    }
}
