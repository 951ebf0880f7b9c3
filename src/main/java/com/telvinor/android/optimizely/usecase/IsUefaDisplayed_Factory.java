/*
 * Builds IsUefaDisplayed objects for Dagger. create wraps a Provider<FeatureToggleManager>, get
 * resolves that Provider and hands the manager to newInstance, and newInstance calls the
 * constructor directly without any Provider.
 */
package com.telvinor.android.optimizely.usecase;

import com.telvinor.android.domain.experiments.repository.FeatureToggleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUefaDisplayed_Factory implements Factory<IsUefaDisplayed> {
  private final Provider<FeatureToggleManager> featureManagerProvider;

  public IsUefaDisplayed_Factory(Provider<FeatureToggleManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public IsUefaDisplayed get() {
    // The Provider is read on each call to get, not when the factory is built.
    return newInstance(featureManagerProvider.get());
  }

  public static IsUefaDisplayed_Factory create(
      Provider<FeatureToggleManager> featureManagerProvider) {
    return new IsUefaDisplayed_Factory(featureManagerProvider);
  }

  public static IsUefaDisplayed newInstance(FeatureToggleManager featureManager) {
    return new IsUefaDisplayed(featureManager);
  }
}
