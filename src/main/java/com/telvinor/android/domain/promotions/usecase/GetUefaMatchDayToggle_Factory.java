/*
 * Supplies GetUefaMatchDayToggle instances for dependency injection. It keeps one Provider per
 * constructor argument and, on each get call, asks both providers for a value and passes them to
 * the constructor, LanguageRepository first. create builds the factory from the two providers, and
 * newInstance builds the object straight from ready values.
 */
package com.telvinor.android.domain.promotions.usecase;

import com.telvinor.android.domain.experiments.repository.FeatureToggleManager;
import com.telvinor.android.domain.language.repository.LanguageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GetUefaMatchDayToggle_Factory implements Factory<GetUefaMatchDayToggle> {
  // Kept as a Provider so each get call asks it again; whether that gives a shared or a fresh
  // repository depends on how the provider is bound.
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<FeatureToggleManager> featureToggleManagerProvider;

  public GetUefaMatchDayToggle_Factory(Provider<LanguageRepository> languageRepositoryProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  @Override
  public GetUefaMatchDayToggle get() {
    // Builds a new GetUefaMatchDayToggle on each call; Java evaluates arguments left to right, so
    // the language provider is queried before the toggle provider.
    return newInstance(languageRepositoryProvider.get(), featureToggleManagerProvider.get());
  }

  public static GetUefaMatchDayToggle_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<FeatureToggleManager> featureToggleManagerProvider) {
    return new GetUefaMatchDayToggle_Factory(languageRepositoryProvider, featureToggleManagerProvider);
  }

  // Used by get and usable wherever both dependencies are already at hand, with no provider
  // involved.
  public static GetUefaMatchDayToggle newInstance(LanguageRepository languageRepository,
      FeatureToggleManager featureToggleManager) {
    return new GetUefaMatchDayToggle(languageRepository, featureToggleManager);
  }
}
