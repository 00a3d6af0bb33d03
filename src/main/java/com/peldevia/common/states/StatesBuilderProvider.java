/*
 * Supplies the builder that StatesObserver uses to create its view control on the first flag
 * change.
 */
package com.peldevia.common.states;

public interface StatesBuilderProvider {
    StatesViewControl.StatesViewControlBuilder getBuilder();
}
