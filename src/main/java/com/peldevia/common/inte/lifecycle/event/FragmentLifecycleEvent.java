package com.peldevia.common.inte.lifecycle.event;

/**
 * Lifecycle events of a fragment, as emitted to its lifecycle subject.
 */
public enum FragmentLifecycleEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
