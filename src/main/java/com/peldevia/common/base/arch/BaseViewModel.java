/*
 * View model base built on a data binding observable. It holds page-state flags plus lazily
 * created loading and error models that state views read through StatesViewModelProvider. Its
 * lifecycle transformer completes Rx streams when the owning activity or fragment emits DESTROY,
 * and the provider for it must be set first. initialize and destroy bracket its use, with optional
 * EventBus registration in between.
 */
package com.peldevia.common.base.arch;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import com.peldevia.common.inte.RepositoryManager;
import com.peldevia.common.inte.lifecycle.rx.FragmentLifecycleProvider;
import com.peldevia.common.inte.lifecycle.rx.LifecycleProvider;
import com.peldevia.common.states.ErrorViewModel;
import com.peldevia.common.states.LoadingViewModel;
import com.peldevia.common.states.StatesViewModelProvider;
import com.peldevia.common.util.Logger;
import com.peldevia.common.util.RxTransformers;
import com.peldevia.common.inte.lifecycle.event.ActivityLifecycleEvent;
import com.peldevia.common.inte.lifecycle.event.FragmentLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseViewModel extends BaseObservable implements StatesViewModelProvider {

    public String tag = BaseViewModel.class.getSimpleName();
    /**
     * Set by the MVVM activity or fragment before any stream uses the lifecycle transformer.
     */
    protected LifecycleProvider lifecycleProvider;
    public final ObservablePageStates pageStates;
    private final ObservableTransformer transformer;
    private LoadingViewModel stateManager;
    private ErrorViewModel clickHandler;
    /**
     * Used by createApi; it is null until addTask has run.
     */
    public RepositoryManager dependencies;

    public BaseViewModel() {
        this.tag = this.getClass().getSimpleName();
        this.pageStates = new ObservablePageStates();
        // Completes the upstream once the owner reaches its DESTROY event
        transformer = new ObservableTransformer() {
            @Override public ObservableSource apply(Observable upstream) {
                // Any provider that is not a FragmentLifecycleProvider is treated as emitting
                // ActivityLifecycleEvent values.
                if (lifecycleProvider instanceof FragmentLifecycleProvider) {
                    // skipWhile drops every event until the first DESTROY, and takeUntil then
                    // completes the upstream on that event; because the subject replays its latest
                    // event, a stream subscribed after DESTROY completes at once.
                    return upstream.takeUntil(lifecycleProvider.getLifecycleSubject()
                            .skipWhile(new Predicate() {
                                @Override public boolean test(Object event) throws Exception {
                                    return (FragmentLifecycleEvent) event != FragmentLifecycleEvent.DESTROY;
                                }
                            }));
                }
                return upstream.takeUntil(lifecycleProvider.getLifecycleSubject()
                        .skipWhile(new Predicate() {
                            @Override public boolean test(Object event) throws Exception {
                                return (ActivityLifecycleEvent) event != ActivityLifecycleEvent.DESTROY;
                            }
                        }));
            }
        };
    }

    public void setLifecycleProvider(LifecycleProvider provider) {
        this.lifecycleProvider = provider;
    }

    /**
     * Package-private, so only the MVVM base classes in this package hand over the repository
     * dependencies.
     */
    final void addTask(RepositoryManager dependencies) {
        this.dependencies = dependencies;
    }

    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return RxTransformers.applySchedulers();
    }

    /**
     * The same instance is returned on every call; the unchecked cast only adapts the raw
     * transformer to T.
     */
    public final <T> ObservableTransformer<T, T> getLifecycleTransformer() {
        return (ObservableTransformer<T, T>) transformer;
    }

    /**
     * Delegates to the repository manager that addTask supplied.
     */
    public final <Api> Api createApi(Class<Api> serviceClass) {
        return dependencies.createService(serviceClass);
    }

    public abstract void initData(Bundle args);

    public void initialize(Bundle args) {
        if (isEventBusEnabled()) {
            // The isRegistered check keeps repeated initialize calls from registering twice, which
            // EventBus would reject.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // The onInitialize hook always runs before initData, and both receive the same bundle.
        onInitialize(args);
        initData(args);
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            Logger.logTag(tag, "ViewModel destroy EventBus unregister");
            EventBus.getDefault().unregister(this);
        }
    }
    protected void onInitialize(Bundle arg) {

    }

    @Override
    public final ErrorViewModel getErrorModel() {
        if (null == clickHandler) {
            clickHandler = new ErrorViewModel();
            // The click listener is attached once, when the model is first created, and routes
            // clicks to onViewClick.
            clickHandler.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    BaseViewModel.this.onViewClick(v);
                }
            });
        }
        return clickHandler;
    }

    public void onViewClick(View v) {

    }

    @Override
    public final LoadingViewModel getLoadingModel() {
        if (null == stateManager) {
            stateManager = new LoadingViewModel();
        }
        return stateManager;
    }

    @Override
    public final ObservableInt getStateFlags() {
        return pageStates;
    }

    public final ObservablePageStates showLoading() {
        return setLoadingVisible(true);
    }

    public final ObservablePageStates showContent() {
        return setLoadingVisible(false);
    }

    /**
     * Toggles only the loading-only bit and clears the loading model's dismissible flag. For
     * example, starting from 8, showContent leaves 0, which lets setError show the error bit
     * again.
     */
    private ObservablePageStates setLoadingVisible(boolean isVisible) {
        pageStates.setOnlyLoading(isVisible);
        getLoadingModel().dismissible.set(false);
        return pageStates;
    }

    protected boolean isEventBusEnabled(){
        return false;
    }

}
