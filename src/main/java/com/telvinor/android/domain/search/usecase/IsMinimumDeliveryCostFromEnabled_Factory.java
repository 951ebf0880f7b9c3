/*
 * Supplies IsMinimumDeliveryCostFromEnabled instances for dependency injection; each get call asks
 * the single FeatureToggleManager provider for a value and passes it to the constructor.
 */
package com.telvinor.android.domain.search.usecase;

import com.telvinor.android.domain.experiments.repository.FeatureToggleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class IsMinimumDeliveryCostFromEnabled_Factory implements Factory<IsMinimumDeliveryCostFromEnabled> {
  // Kept as a Provider so each get call asks it again; whether the same manager comes back depends
  // on the provider's binding.
  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public IsMinimumDeliveryCostFromEnabled_Factory(
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public IsMinimumDeliveryCostFromEnabled get() {
    // Builds a new IsMinimumDeliveryCostFromEnabled on each call; the factory caches nothing.
    return newInstance(featureToggleManagerProvider.get());
  }

  public static IsMinimumDeliveryCostFromEnabled_Factory create(
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new IsMinimumDeliveryCostFromEnabled_Factory(featureToggleManagerProvider);
  }

  // Builds the object from an already resolved FeatureToggleManager, with no provider lookup.
  public static IsMinimumDeliveryCostFromEnabled newInstance(
      FeatureToggleManager featureToggleManager) {
    return new IsMinimumDeliveryCostFromEnabled(featureToggleManager);
  }
}
