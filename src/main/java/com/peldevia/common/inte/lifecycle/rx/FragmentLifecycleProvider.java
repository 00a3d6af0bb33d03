package com.peldevia.common.inte.lifecycle.rx;

import com.peldevia.common.inte.lifecycle.event.FragmentLifecycleEvent;

/**
 * A fragment publishing its {@link FragmentLifecycleEvent}s.
 */
public interface FragmentLifecycleProvider extends LifecycleProvider<FragmentLifecycleEvent> {
}
