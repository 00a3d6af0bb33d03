/*
 * Raw Dagger Android injector interface with a nested injector-factory Builder interface.
 */
package com.galtavex.box.di.activity;

import dagger.android.AndroidInjector;

public interface ActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory { }
}
