/*
 * Creates a new FavoritePresenter on every call to get. The factory itself is a single instance,
 * created by the holder class the first time getInstance runs.
 */
package com.galtavex.box.module.mine.game.favorite;

public final class FavoritePresenterFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    FavoritePresenter instance = new FavoritePresenter();
    return instance;
  }

  public static FavoritePresenterFactory getInstance() {
    return FavoritePresenterHolder.INSTANCE;
  }

  private static final class FavoritePresenterHolder {
    private static final FavoritePresenterFactory INSTANCE = new FavoritePresenterFactory();
  }
}
