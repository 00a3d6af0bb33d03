package com.peldevia.common.inte.lifecycle.rx;

import io.reactivex.subjects.BehaviorSubject;

/**
 * An owner whose lifecycle events are published on a subject.
 */
public interface LifecycleProvider<E> {
    BehaviorSubject<E> getLifecycleSubject();
}
