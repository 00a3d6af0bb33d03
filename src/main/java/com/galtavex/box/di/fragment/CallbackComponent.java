/*
 * Raw Dagger Android injector interface with a nested injector-factory Builder interface.
 */
package com.galtavex.box.di.fragment;

import dagger.android.AndroidInjector;

public interface CallbackComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory { }
}
