/*
 * Drives a web page's load-progress bar from the progress values a WebView reports. setProgress
 * animates the bar toward each new value. The first value of 100 or more instead fills the bar
 * while fading it out, then hides and resets it. show() cancels any fade still running and makes
 * the bar fully visible again, so it has to be called when a new page starts. release() clears the
 * helper's lists and handler callbacks when the owning screen is destroyed.
 */
package com.galtavex.box.module.common.download2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public final class WebProgressHelper {
    private View view;
    private Handler handler;

    private int lastProgress = 0;
    private int lastAnimatedProgress = 0;
    private int pendingProgress = 0;
    private int pendingAnimationCount = 0;

    private int completionThreshold =10;
    private int stepSize = 3;

    /**
     * True from the moment a value of 100 or more starts the fade until that fade ends. It stops
     * repeated completion reports from starting a second fade.
     */
    boolean completed = false;
    private int lastTick = 0;
    private int tickCount = 0;

    private List<Integer> progressHistory = new ArrayList<>();
    private List<Integer> progressSamples = new ArrayList<>();

    ProgressBar progressBar;
    /**
     * Holds the fade most recently started by setProgress, so that show() can cancel it.
     */
    private ObjectAnimator fadeAnimator;

    public WebProgressHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void release() {
        if (progressHistory != null) {
            progressHistory.clear();
            progressHistory = null;
        }
        if (progressSamples != null) {
            progressSamples.clear();
            progressSamples = null;
        }
        view = null;
        if (handler != null) {
            // A null token removes every pending callback and message posted to this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public final void show() {
        if (fadeAnimator != null) {
            // Cancelling an Animator also calls onAnimationEnd, which resets the bar to 0, sets it
            // GONE and clears completed. Visibility and alpha are therefore restored after the
            // cancel, or the end listener would hide the bar again.
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setAlpha(1F);
    }

    /**
     * newProgress is the new progress; currentProgress is the bar's current value and the start of
     * the 300 ms animation. While completed is true, further values of 100 or more take the else branch.
     */
    public final void setProgress(int newProgress) {
        int currentProgress = progressBar.getProgress();

        if (newProgress >= 100 && !completed) {
            // Loading finished: fill the bar while fading it out, then hide it
            completed = true;
            // Jumps the bar to the final value first. The update listener then rewrites it on
            // every frame while the alpha fades from 1 to 0 over 1500 ms.
            progressBar.setProgress(newProgress);
            ObjectAnimator animator = ObjectAnimator.ofFloat(progressBar, "alpha", 1F, 0F);
            animator.setDuration(1500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    float elapsedFraction = animation.getAnimatedFraction();
                    // Goes from currentProgress, the value shown before this call, to 100 by the
                    // interpolated fraction. For example, 60 at fraction 0.5 gives 80.
                    int progress = (int) (currentProgress + (100 - currentProgress) * elapsedFraction);
                    progressBar.setProgress(progress);
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    // Runs both after a normal finish and after show() cancels the fade. Either
                    // way the next page starts from an empty, hidden, not-completed bar.
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    completed = false;
                }
            });
            animator.start();
            fadeAnimator = animator;

        } else {
            // Eases the progress property from the shown value to the new one over 300 ms. These
            // animators are not stored, so show() does not cancel them.
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress);
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }

    }
}
