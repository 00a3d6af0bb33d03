/*
 * Raw Dagger Android injector interface with a nested injector-factory Builder interface.
 */
package com.galtavex.box.di.fragment;

import dagger.android.AndroidInjector;

public interface WidgetComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory { }
}
