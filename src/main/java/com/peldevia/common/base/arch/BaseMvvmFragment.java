/*
 * Fragment counterpart of the MVVM activity: onCreate hands the injected view model its lifecycle
 * provider, dependencies and states observer, and createView inflates a data binding.
 * onActivityCreated binds the view model, initializes it with the resolved arguments and then
 * calls onDataReady. Arguments are copied into the saved state so that, after recreation,
 * resolveArguments still finds them.
 */
package com.peldevia.common.base.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevia.common.base.AppConfig;
import com.peldevia.common.base.BaseFragment;
import com.peldevia.common.inte.RepositoryManager;
import com.peldevia.common.states.StatesBuilderProvider;
import com.peldevia.common.states.StatesObserver;
import com.peldevia.common.states.StatesViewControl.StatesViewControlBuilder;

/**
 * Base fragment that inflates a data binding layout and drives it with a view model.
 */
public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment implements StatesBuilderProvider {

    public RepositoryManager sharedDependencies;
    public B binding;
    public VM viewModel;
    private StatesObserver lifecycleHelper;

    @Override
    public StatesViewControlBuilder getBuilder(){
        StatesViewControlBuilder builder = new StatesViewControlBuilder(null,this,viewModel);
        int layoutId = AppConfig.getInstance().getErrorLayoutId();
        if (layoutId != 0) builder.setErrorLayoutId(layoutId);
        return builder;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DaggerFragment injects in onAttach, which comes before onCreate, so viewModel is
        // normally set by this point.
        viewModel.setLifecycleProvider(this);
        viewModel.addTask(sharedDependencies);
        initLifecycleHelper();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            // Inflated without attaching; the fragment manager adds binding.getRoot() to the
            // container.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return binding.getRoot();
        }
        return super.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            // Copied after super, so argument keys overwrite any same-named keys already written
            // to outState.
            outState.putAll(getArguments());
        }
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The base call runs the fragment's own initData before the view model is bound and
        // initialized below.
        super.onActivityCreated(savedInstanceState);
        if (binding != null) {
            binding.setVariable(190, viewModel);
            binding.executePendingBindings();
        }
        if (viewModel!=null){
            Bundle finalBundle = resolveArguments(savedInstanceState);
            // initialize registers EventBus if enabled and then runs onInitialize and the view
            // model's initData.
            viewModel.initialize(finalBundle);
        }
        onDataReady();
    }

    /**
     * Hook called after the view model has been initialized; empty by default.
     */
    protected void onDataReady() {

    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

    }

    protected void initLifecycleHelper() {
        lifecycleHelper = new StatesObserver(this,viewModel);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // The view model is destroyed before its states observer is detached.
        super.onDestroy();
        if (null != viewModel) {
            viewModel.destroy();
        }
        if (null != viewModel) {
            lifecycleHelper.detach();
        }
    }
}
