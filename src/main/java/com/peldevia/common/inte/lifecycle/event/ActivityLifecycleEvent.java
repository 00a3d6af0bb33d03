package com.peldevia.common.inte.lifecycle.event;

/**
 * Lifecycle events of an activity, as emitted to its lifecycle subject.
 */
public enum ActivityLifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
