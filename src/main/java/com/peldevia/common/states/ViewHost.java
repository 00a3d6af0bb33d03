/*
 * Wraps either an activity or a fragment so callers can find views, get an inflater, check
 * liveness and pick the container for state views. Lookups and the inflater use the fragment while
 * it is attached to an activity, and the activity otherwise. The liveness check chooses its branch
 * only on whether a fragment was given. The container search narrows to an appContent child when
 * one exists and accepts only layout types that addStateView can position.
 */
package com.peldevia.common.states;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lannetix.binding.layout.ViewIds;

/*支持activity和fragment的兼容*/
public final class ViewHost {
    private Activity activity;
    private Fragment fragment;
    /**
     * When nonzero, names the preferred container, looked up before the default ids.
     */
    private int hostViewId;

    public ViewHost(Activity hostView) {
        activity = hostView;
    }

    public ViewHost(Fragment hostView) {
        fragment = hostView;
    }

    /**
     * For a fragment, the container is its root view, narrowed to the appContent child when
     * present. For an activity, it is appContent, else the window's content view. The result is
     * kept only if it is a FrameLayout, RelativeLayout or ConstraintLayout and not a ScrollView,
     * which extends FrameLayout but holds one child. Anything else gives null, so the show calls
     * return early.
     */
    public final ViewGroup findHostView() {
        View hostView;
        if (fragment != null && fragment.getActivity() != null) {
            hostView = fragment.getView();
            if (hostView == null) {
                return null;
            } else if (hostViewId != 0) {
                hostView = fragment.getView().findViewById(hostViewId);
            } else {
                View newView = hostView.findViewById(ViewIds.appContent);
                hostView = newView != null ? newView : hostView;
            }
        } else {
            if (activity == null) {
                return null;
            }

            hostView = hostViewId != 0 ? activity.findViewById(hostViewId) : null;
            if (hostView == null) {
                hostView = activity.findViewById(ViewIds.appContent);
            }

            if (hostView == null) {
                hostView = activity.findViewById(android.R.id.content);
            }
        }

        Log.d("StatesViewControl", "find host view" + hostView + "]");
        ViewGroup viewGroup = hostView instanceof ViewGroup
                && !(hostView instanceof ScrollView)
                && (hostView instanceof FrameLayout || hostView instanceof RelativeLayout
                || hostView instanceof ConstraintLayout)
                ? (ViewGroup) hostView : null;
        Log.d("licitContain", "find: view-->" + viewGroup);
        return viewGroup;
    }

    /**
     * A fragment counts as available while it is added; an activity counts while it is neither
     * finishing nor destroyed. Both cases also require a layout inflater.
     */
    public final boolean isHostAvailable() {
        return fragment != null ? fragment.isAdded() && getLayoutInflater() != null :
                activity != null && !activity.isFinishing()
                        && !activity.isDestroyed() && getLayoutInflater() != null;
    }

    public final LayoutInflater getLayoutInflater() {
        return fragment != null && fragment.getActivity() != null ?
                fragment.getActivity().getLayoutInflater() :
                activity.getLayoutInflater();
    }

    /**
     * Searches the fragment's own view tree first, and falls back to the whole activity window
     * while the fragment has no view yet.
     */
    public final View findViewById(int variousLayoutId) {
        if (fragment != null && fragment.getActivity() != null) {
            View fragmentView = fragment.getView();
            return fragmentView != null ? fragmentView.findViewById(variousLayoutId) :
                    fragment.getActivity().findViewById(variousLayoutId);
        }
        return activity.findViewById(variousLayoutId);
    }
}
