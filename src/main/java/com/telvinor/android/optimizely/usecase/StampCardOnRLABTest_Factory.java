/*
 * Supplies StampCardOnRLABTest instances to Dagger's graph by pairing a country-repository
 * provider with an experiment-repository provider. create wraps the two providers, and get
 * resolves both at call time and passes them to newInstance, which calls the constructor.
 */
package com.telvinor.android.optimizely.usecase;

import com.telvinor.android.domain.country.repository.CountryRepository;
import com.telvinor.android.domain.experiments.repository.ExperimentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StampCardOnRLABTest_Factory implements Factory<StampCardOnRLABTest> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<ExperimentRepository> experimentRepositoryProvider;

  public StampCardOnRLABTest_Factory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<ExperimentRepository> experimentRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.experimentRepositoryProvider = experimentRepositoryProvider;
  }

  @Override
  public StampCardOnRLABTest get() {
    // Providers are resolved on every call, so each StampCardOnRLABTest is built with whatever
    // repositories the providers return at that moment.
    return newInstance(countryRepositoryProvider.get(), experimentRepositoryProvider.get());
  }

  public static StampCardOnRLABTest_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ExperimentRepository> experimentRepositoryProvider) {
    return new StampCardOnRLABTest_Factory(countryRepositoryProvider, experimentRepositoryProvider);
  }

  /**
   * Static entry point for building the use case from already-resolved repositories, skipping the
   * provider lookup.
   */
  public static StampCardOnRLABTest newInstance(CountryRepository countryRepository,
      ExperimentRepository experimentRepository) {
    return new StampCardOnRLABTest(countryRepository, experimentRepository);
  }
}
