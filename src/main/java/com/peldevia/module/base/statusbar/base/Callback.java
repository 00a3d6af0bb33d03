/*
 * Empty type passed through applyImmersive by the status-bar implementations.
 */
package com.peldevia.module.base.statusbar.base;

public interface Callback {
}
