/*
 * Error handler for the home block pipeline. An EmptyBlockException ends the stream with no items,
 * so an empty block list loads as nothing instead of an error; other errors pass on unchanged.
 */
package com.galtavex.box.module.main.home;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class EmptyBlockRecovery implements Function {

    final HomeViewModel viewModel;

    EmptyBlockRecovery(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return ((Throwable)obj) instanceof EmptyBlockException?Observable.empty():Observable.error(((Throwable)obj));
    }
}
