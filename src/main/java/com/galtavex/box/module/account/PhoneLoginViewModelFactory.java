/*
 * Dagger factory that builds a new PhoneLoginViewModel on each get(). It passes the map taken from
 * the provider at that moment, not one captured at construction.
 */
package com.galtavex.box.module.account;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class PhoneLoginViewModelFactory implements Factory<PhoneLoginViewModel> {
  private final Provider<Map<String, String>> extrasProvider;

  public PhoneLoginViewModelFactory(Provider<Map<String, String>> extrasProvider) {
    this.extrasProvider = extrasProvider;
  }

  @Override
  public PhoneLoginViewModel get() {
    return new PhoneLoginViewModel(extrasProvider.get());
  }
}
