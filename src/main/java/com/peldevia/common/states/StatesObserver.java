/*
 * Turns changes of a provider's flag integer into show and hide calls on a StatesViewControl. The
 * observer registers itself when constructed. On the first change it builds the control from the
 * builder provider and then keeps it. Each change re-reads the whole flag value, so every bit is
 * reapplied each time.
 */
package com.peldevia.common.states;

import androidx.databinding.Observable;

import com.peldevia.common.util.Logger;

import java.security.InvalidParameterException;

public class StatesObserver extends Observable.OnPropertyChangedCallback {
    private static final String TAG = StatesObserver.class.getSimpleName();
    private final StatesBuilderProvider builderProvider;
    private final StatesViewModelProvider stateModel;
    private StatesViewControl viewControl;

    public StatesObserver(StatesBuilderProvider builderProvider,
                          StatesViewModelProvider stateModel) {
        this.builderProvider = builderProvider;
        this.stateModel = stateModel;
        // Registration happens here, so changes are delivered from construction on; detach is the
        // only way to stop them.
        stateModel.getStateFlags().addOnPropertyChangedCallback(this);
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The builder is asked for only once, because the built control is cached in viewControl;
        // a missing builder throws instead of failing later.
        if (viewControl == null) {
            StatesViewControl.StatesViewControlBuilder builder = builderProvider.getBuilder();
            if (builder == null) {
                throw new InvalidParameterException("StatesViewControlBuild 不能为空");
            }
            viewControl = builder.build();
        }
        // When the host is not ready, the change is only logged and dropped. Nothing retries it,
        // but the next change reapplies all bits from the full value.
        if (viewControl.isHostReady()) {
            // flag bits: 8 turns the fade-in off, 4 shows the error view, 2 shows the progress view
            int flags = stateModel.getStateFlags().get();
            boolean animateShow = 8 == (flags & 8);
            viewControl.setAnimationEnabled(animateShow);
            boolean showError = 4 == (flags & 4);
            // Bits are independent. Value 6 shows both error and progress with the fade. Value 12
            // shows error without the fade and hides a visible progress view. Error is handled
            // first, so a progress view added in the same pass sits above it.
            if (showError) {
                viewControl.showError();
            } else if (viewControl.isErrorShowing()) {
                viewControl.hideError();
            }
            boolean showProgress = 2 == (flags & 2);
            if (showProgress) {
                viewControl.showProgress();
            } else if (viewControl.isProgressShowing()) {
                viewControl.hideProgress();
            }
        } else {
            Logger.error(TAG, new Object[]{"mStatesViewControl status error"});
        }
    }

    /**
     * Only unregisters the callback; the control and any state views it added stay as they are.
     */
    public final void detach() {
        stateModel.getStateFlags().removeOnPropertyChangedCallback(this);
    }
}
