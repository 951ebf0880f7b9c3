/*
 * Supplies IsGroceriesBannerEnabled instances to Dagger's dependency graph from two providers, one
 * for the country repository and one for the feature-toggle repository. The graph obtains the
 * factory through create, and each get call pulls current values from both providers and hands
 * them to newInstance, which calls the constructor directly.
 */
package com.telvinor.android.domain.restaurantlist.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.FeatureToggleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsGroceriesBannerEnabled_Factory implements Factory<IsGroceriesBannerEnabled> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public IsGroceriesBannerEnabled_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public IsGroceriesBannerEnabled get() {
    // Each call builds a new IsGroceriesBannerEnabled, and the providers are resolved here rather
    // than in the constructor, so whether the repositories are shared depends on how their
    // providers are scoped.
    return newInstance(countryRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static IsGroceriesBannerEnabled_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new IsGroceriesBannerEnabled_Factory(countryRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build the use case without going through
   * providers.
   */
  public static IsGroceriesBannerEnabled newInstance(CountryRepository countryRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new IsGroceriesBannerEnabled(countryRepository, featureToggleRepository);
  }
}
