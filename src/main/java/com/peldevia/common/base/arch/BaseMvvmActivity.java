/*
 * Extends BaseActivity so that the layout step also wires the injected view model: it gets the
 * owner as its lifecycle provider, the repository dependencies and a states observer, and is set
 * on the binding. Once creation finishes, the view model is initialized with the intent extras,
 * and it is destroyed with the activity. getBuilder supplies state-view settings that include the
 * configured error layout.
 */
package com.peldevia.common.base.arch;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevia.common.base.AppConfig;
import com.peldevia.common.base.BaseActivity;
import com.peldevia.common.inte.RepositoryManager;
import com.peldevia.common.states.StatesBuilderProvider;
import com.peldevia.common.states.StatesObserver;
import com.peldevia.common.states.StatesViewControl.StatesViewControlBuilder;

/**
 * Base activity that sets a data binding content view and drives it with a view model.
 * The view model is bound to the variable returned by {@link #getVariableId()} when it is not 0.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity implements StatesBuilderProvider {

    public B binding;
    protected VM viewModel;
    protected RepositoryManager dependencies;
    private StatesObserver lifecycleHelper;

    @CallSuper
    @Override
    protected final void setupLayout(Bundle savedInstanceState) {
        super.setupLayout(savedInstanceState);
        if (getLayoutId() != 0) {
            // Keeps the data binding for the layout; binding stays null when the layout id is 0.
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        // viewModel must already be injected here, since setupLayout runs inside
        // BaseActivity.onCreate right after injection.
        viewModel.setLifecycleProvider(this);
        viewModel.addTask(dependencies);
        lifecycleHelper = new StatesObserver(this,viewModel);
        int variableId =getVariableId();
        // A nonzero variable id needs a nonzero layout id, because binding is only assigned in
        // that case.
        if (getVariableId() != 0) {
            binding.setVariable(variableId, viewModel);
            binding.executePendingBindings();
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewModel!=null){
            // Runs after the layout, binding and views exist; with no intent or no extras, the
            // view model gets an empty Bundle.
            Bundle args = (getIntent() == null || getIntent().getExtras() == null)? new Bundle() : getIntent().getExtras();
            viewModel.initialize(args);
        }
    }

    public abstract int getVariableId();

    @Override
    public final StatesViewControlBuilder getBuilder() {
        // Passes the activity with a null fragment; the error layout is applied only when
        // AppConfig supplies a nonzero id.
        StatesViewControlBuilder builder = new StatesViewControlBuilder(this,null,viewModel);
        int layoutId = AppConfig.getInstance().getErrorLayoutId();
        if (layoutId != 0)builder.setErrorLayoutId(layoutId);
        return builder;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != viewModel) {
            // destroy unregisters the view model from EventBus if it was registered.
            viewModel.destroy();
        }
    }
}
