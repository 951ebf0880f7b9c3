/*
 * Supplies ETARangeEnabled instances for dependency injection by asking one FeatureToggleManager
 * provider for a value on each get call and passing it to the constructor.
 */
package com.telvinor.android.domain.restaurantlist.usecase;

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
public final class ETARangeEnabled_Factory implements Factory<ETARangeEnabled> {
  // Kept as a Provider so each get call asks it afresh instead of reusing a value captured at
  // construction.
  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public ETARangeEnabled_Factory(Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public ETARangeEnabled get() {
    // Returns a new ETARangeEnabled on each call, never a cached one.
    return newInstance(featureToggleManagerProvider.get());
  }

  public static ETARangeEnabled_Factory create(
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new ETARangeEnabled_Factory(featureToggleManagerProvider);
  }

  // Builds the object from a ready FeatureToggleManager, skipping the provider.
  public static ETARangeEnabled newInstance(FeatureToggleManager featureToggleManager) {
    return new ETARangeEnabled(featureToggleManager);
  }
}
