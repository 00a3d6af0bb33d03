/*
 * Creates a new PlayingPresenter on every call to get. The factory itself is a single instance,
 * created by the holder class the first time getInstance runs.
 */
package com.galtavex.box.module.mine.game.playing;

public final class PlayingPresenterFactory implements dagger.internal.Factory {
  @Override
  public Object get() {
    PlayingPresenter instance = new PlayingPresenter();
    return instance;
  }

  public static PlayingPresenterFactory getInstance() {
    return PlayingPresenterHolder.INSTANCE;
  }

  private static final class PlayingPresenterHolder {
    private static final PlayingPresenterFactory INSTANCE = new PlayingPresenterFactory();
  }
}
