/*
 * Supplies IsHighlightGroceriesEnabled instances for dependency injection; each get call asks the
 * FeatureToggleManager provider for a value and passes it to the constructor.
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
public final class IsHighlightGroceriesEnabled_Factory implements Factory<IsHighlightGroceriesEnabled> {
  // Kept as a Provider so the toggle manager is asked for on each get call, not captured once when
  // the factory is built.
  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public IsHighlightGroceriesEnabled_Factory(
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public IsHighlightGroceriesEnabled get() {
    // Returns a new IsHighlightGroceriesEnabled on each call; nothing is cached here.
    return newInstance(featureToggleManagerProvider.get());
  }

  public static IsHighlightGroceriesEnabled_Factory create(
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new IsHighlightGroceriesEnabled_Factory(featureToggleManagerProvider);
  }

  // Builds the object directly from an existing FeatureToggleManager, bypassing the provider.
  public static IsHighlightGroceriesEnabled newInstance(FeatureToggleManager featureToggleManager) {
    return new IsHighlightGroceriesEnabled(featureToggleManager);
  }
}
