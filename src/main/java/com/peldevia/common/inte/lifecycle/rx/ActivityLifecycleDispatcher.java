package com.peldevia.common.inte.lifecycle.rx;

import com.peldevia.common.inte.lifecycle.event.ActivityLifecycleEvent;

/**
 * An activity publishing its {@link ActivityLifecycleEvent}s.
 */
public interface ActivityLifecycleDispatcher extends LifecycleProvider<ActivityLifecycleEvent> {
}
