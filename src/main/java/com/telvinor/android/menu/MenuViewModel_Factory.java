/*
 * Builds MenuViewModel objects for dependency injection from 31 providers held in final fields. On
 * each get call it asks the first 28 providers for values in field order and passes them to the
 * MenuViewModel constructor through newInstance. It then hands the last three values, for
 * AnalyticsTitleManager, AnalyticsScreenNameManager and TrackingManager, to
 * BaseViewModel_MembersInjector, which sets them on the instance it has just built. create wraps
 * the same 31 providers in a new factory; newInstance builds the view model from 28 ready values,
 * so an instance from newInstance alone has none of the three members set by this class.
 */
package com.telvinor.android.menu;

import com.telvinor.android.ageverification.uimapper.ConsentRequiredUiMapper;
import com.telvinor.android.analytics.AnalyticsDeliveryTypeMapper;
import com.telvinor.android.analytics.AnalyticsListScrollDepthMapper;
import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.common.CoroutineContextProvider;
import com.telvinor.android.commonkotlin.featureflag.FeatureFlagClient;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.cart.GetOrderTotal;
import com.telvinor.android.core.cart.IsMinimumOrderValueReached;
import com.telvinor.android.core.checkout.overview.IsRestaurantOpen;
import com.telvinor.android.core.payment.ValidateCashComposition;
import com.telvinor.android.core.time.GetServerTime;
import com.telvinor.android.menu.uimapper.ImpressumUiMapper;
import com.telvinor.android.optimizely.usecase.GroceryItemUpperLimit;
import com.telvinor.android.optimizely.usecase.IsAgeVerificationEnabled;
import com.telvinor.android.optimizely.usecase.IsAllergenWarningEnabled;
import com.telvinor.android.optimizely.usecase.IsGroceryItemDetailEnabled;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.restaurant.RestaurantRepository;
import com.telvinor.android.usecase.AddProductToBasket;
import com.telvinor.android.usecase.GetBasket;
import com.telvinor.android.usecase.GetImpressum;
import com.telvinor.android.usecase.GetMenuAndRestaurant;
import com.telvinor.android.usecase.GetMenuRules;
import com.telvinor.android.usecase.GetOrderFlow;
import com.telvinor.android.usecase.GetOrderMode;
import com.telvinor.android.usecase.GetRestaurantPaymentMethods;
import com.telvinor.android.usecase.HasReachedGroceryItemLimit;
import com.telvinor.android.usecase.IsProductAgeRestricted;
import com.telvinor.android.usecase.SetBasket;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Factory contract whose get returns a MenuViewModel with both its constructor
 * dependencies and its three injected members in place.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  // Feeds the first constructor argument; from here through dispatchersProvider the field order
  // matches the parameter order of newInstance and of the MenuViewModel constructor, so a new
  // dependency must take the same position in the constructor, create, get and newInstance.
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<GetImpressum> getImpressumProvider;

  private final Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider;

  private final Provider<GetMenuRules> getMenuRulesProvider;

  // Feeds the fifth constructor argument, a repository, alongside the use-case providers around
  // it.
  private final Provider<RestaurantRepository> restaurantRepositoryProvider;

  private final Provider<GetServerTime> getServerTimeProvider;

  private final Provider<GetOrderFlow> getOrderFlowProvider;

  private final Provider<GetOrderMode> getOrderModeProvider;

  // getBasketProvider and setBasketProvider feed the ninth and tenth arguments; both are queried
  // within the same get call, one right after the other.
  private final Provider<GetBasket> getBasketProvider;

  private final Provider<SetBasket> setBasketProvider;

  private final Provider<IsRestaurantOpen> isRestaurantOpenProvider;

  private final Provider<GetOrderTotal> getOrderTotalProvider;

  private final Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider;

  private final Provider<AddProductToBasket> addProductToBasketProvider;

  // Feeds the fifteenth constructor argument, queried after the basket and order-total providers.
  private final Provider<ValidateCashComposition> validateCashCompositionProvider;

  private final Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider;

  // Feeds the seventeenth argument, next to the age-restriction check in sixteenth place.
  private final Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider;

  private final Provider<GetRestaurantPaymentMethods> getRestaurantPaymentMethodsProvider;

  // impressumUiMapperProvider and consentRequiredUiMapperProvider feed the nineteenth and
  // twentieth arguments, the two UI mappers the constructor takes.
  private final Provider<ImpressumUiMapper> impressumUiMapperProvider;

  private final Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider;

  private final Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider;

  private final Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider;

  // Feeds the twenty-third argument; it sits in the constructor list, not among the
  // member-injected providers.
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  private final Provider<IsGroceryItemDetailEnabled> isGroceryItemDetailEnabledProvider;

  private final Provider<HasReachedGroceryItemLimit> hasReachedGroceryItemLimitProvider;

  private final Provider<GroceryItemUpperLimit> groceryItemUpperLimitProvider;

  // Feeds the twenty-seventh argument, the last one before dispatchers.
  private final Provider<IsAllergenWarningEnabled> isAllergenWarningEnabledProvider;

  // Last of the 28 constructor dependencies; its value becomes the dispatchers parameter of
  // newInstance and of the constructor.
  private final Provider<CoroutineContextProvider> dispatchersProvider;

  // From here on, providers feed member injection rather than the constructor. Their values reach
  // the instance only after construction, so code in the MenuViewModel constructor runs before
  // these three members are set.
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  // Only stores the providers and calls none of them, so building the factory resolves no
  // dependency; a provider that fails does so on the first get call.
  public MenuViewModel_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetImpressum> getImpressumProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<GetMenuRules> getMenuRulesProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider, Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<GetOrderMode> getOrderModeProvider, Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider, Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<AddProductToBasket> addProductToBasketProvider,
      Provider<ValidateCashComposition> validateCashCompositionProvider,
      Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider,
      Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider,
      Provider<GetRestaurantPaymentMethods> getRestaurantPaymentMethodsProvider,
      Provider<ImpressumUiMapper> impressumUiMapperProvider,
      Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<IsGroceryItemDetailEnabled> isGroceryItemDetailEnabledProvider,
      Provider<HasReachedGroceryItemLimit> hasReachedGroceryItemLimitProvider,
      Provider<GroceryItemUpperLimit> groceryItemUpperLimitProvider,
      Provider<IsAllergenWarningEnabled> isAllergenWarningEnabledProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.getImpressumProvider = getImpressumProvider;
    this.getMenuAndRestaurantProvider = getMenuAndRestaurantProvider;
    this.getMenuRulesProvider = getMenuRulesProvider;
    this.restaurantRepositoryProvider = restaurantRepositoryProvider;
    this.getServerTimeProvider = getServerTimeProvider;
    this.getOrderFlowProvider = getOrderFlowProvider;
    this.getOrderModeProvider = getOrderModeProvider;
    this.getBasketProvider = getBasketProvider;
    this.setBasketProvider = setBasketProvider;
    this.isRestaurantOpenProvider = isRestaurantOpenProvider;
    this.getOrderTotalProvider = getOrderTotalProvider;
    this.isMinimumOrderValueReachedProvider = isMinimumOrderValueReachedProvider;
    this.addProductToBasketProvider = addProductToBasketProvider;
    this.validateCashCompositionProvider = validateCashCompositionProvider;
    this.isProductAgeRestrictedProvider = isProductAgeRestrictedProvider;
    this.isAgeVerificationEnabledProvider = isAgeVerificationEnabledProvider;
    this.getRestaurantPaymentMethodsProvider = getRestaurantPaymentMethodsProvider;
    this.impressumUiMapperProvider = impressumUiMapperProvider;
    this.consentRequiredUiMapperProvider = consentRequiredUiMapperProvider;
    this.analyticsDeliveryTypeMapperProvider = analyticsDeliveryTypeMapperProvider;
    this.analyticsListScrollDepthMapperProvider = analyticsListScrollDepthMapperProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
    this.isGroceryItemDetailEnabledProvider = isGroceryItemDetailEnabledProvider;
    this.hasReachedGroceryItemLimitProvider = hasReachedGroceryItemLimitProvider;
    this.groceryItemUpperLimitProvider = groceryItemUpperLimitProvider;
    this.isAllergenWarningEnabledProvider = isAllergenWarningEnabledProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public MenuViewModel get() {
    // Each of the 28 provider.get() calls runs once, left to right in field order, before the
    // constructor runs; if any provider throws, no MenuViewModel is built and the later providers
    // are never queried.
    MenuViewModel instance = newInstance(configRepositoryProvider.get(), getImpressumProvider.get(), getMenuAndRestaurantProvider.get(), getMenuRulesProvider.get(), restaurantRepositoryProvider.get(), getServerTimeProvider.get(), getOrderFlowProvider.get(), getOrderModeProvider.get(), getBasketProvider.get(), setBasketProvider.get(), isRestaurantOpenProvider.get(), getOrderTotalProvider.get(), isMinimumOrderValueReachedProvider.get(), addProductToBasketProvider.get(), validateCashCompositionProvider.get(), isProductAgeRestrictedProvider.get(), isAgeVerificationEnabledProvider.get(), getRestaurantPaymentMethodsProvider.get(), impressumUiMapperProvider.get(), consentRequiredUiMapperProvider.get(), analyticsDeliveryTypeMapperProvider.get(), analyticsListScrollDepthMapperProvider.get(), featureFlagClientProvider.get(), isGroceryItemDetailEnabledProvider.get(), hasReachedGroceryItemLimitProvider.get(), groceryItemUpperLimitProvider.get(), isAllergenWarningEnabledProvider.get(), dispatchersProvider.get());
    // Member injection must come after construction because it needs the instance. The three
    // injector calls run in the order title manager, screen name manager, tracking manager, and
    // each queries its provider just before use.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // The instance leaves get only after all three members are set, so callers of get do not
    // receive a view model missing them unless an injector call throws.
    return instance;
  }

  // Static counterpart of the constructor: takes the same 31 providers in the same order and
  // returns a new factory without calling any of them.
  public static MenuViewModel_Factory create(Provider<ConfigRepository> configRepositoryProvider,
      Provider<GetImpressum> getImpressumProvider,
      Provider<GetMenuAndRestaurant> getMenuAndRestaurantProvider,
      Provider<GetMenuRules> getMenuRulesProvider,
      Provider<RestaurantRepository> restaurantRepositoryProvider,
      Provider<GetServerTime> getServerTimeProvider, Provider<GetOrderFlow> getOrderFlowProvider,
      Provider<GetOrderMode> getOrderModeProvider, Provider<GetBasket> getBasketProvider,
      Provider<SetBasket> setBasketProvider, Provider<IsRestaurantOpen> isRestaurantOpenProvider,
      Provider<GetOrderTotal> getOrderTotalProvider,
      Provider<IsMinimumOrderValueReached> isMinimumOrderValueReachedProvider,
      Provider<AddProductToBasket> addProductToBasketProvider,
      Provider<ValidateCashComposition> validateCashCompositionProvider,
      Provider<IsProductAgeRestricted> isProductAgeRestrictedProvider,
      Provider<IsAgeVerificationEnabled> isAgeVerificationEnabledProvider,
      Provider<GetRestaurantPaymentMethods> getRestaurantPaymentMethodsProvider,
      Provider<ImpressumUiMapper> impressumUiMapperProvider,
      Provider<ConsentRequiredUiMapper> consentRequiredUiMapperProvider,
      Provider<AnalyticsDeliveryTypeMapper> analyticsDeliveryTypeMapperProvider,
      Provider<AnalyticsListScrollDepthMapper> analyticsListScrollDepthMapperProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider,
      Provider<IsGroceryItemDetailEnabled> isGroceryItemDetailEnabledProvider,
      Provider<HasReachedGroceryItemLimit> hasReachedGroceryItemLimitProvider,
      Provider<GroceryItemUpperLimit> groceryItemUpperLimitProvider,
      Provider<IsAllergenWarningEnabled> isAllergenWarningEnabledProvider,
      Provider<CoroutineContextProvider> dispatchersProvider,
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    // Forwards all 31 providers in field order, the three member-injection providers last.
    return new MenuViewModel_Factory(configRepositoryProvider, getImpressumProvider, getMenuAndRestaurantProvider, getMenuRulesProvider, restaurantRepositoryProvider, getServerTimeProvider, getOrderFlowProvider, getOrderModeProvider, getBasketProvider, setBasketProvider, isRestaurantOpenProvider, getOrderTotalProvider, isMinimumOrderValueReachedProvider, addProductToBasketProvider, validateCashCompositionProvider, isProductAgeRestrictedProvider, isAgeVerificationEnabledProvider, getRestaurantPaymentMethodsProvider, impressumUiMapperProvider, consentRequiredUiMapperProvider, analyticsDeliveryTypeMapperProvider, analyticsListScrollDepthMapperProvider, featureFlagClientProvider, isGroceryItemDetailEnabledProvider, hasReachedGroceryItemLimitProvider, groceryItemUpperLimitProvider, isAllergenWarningEnabledProvider, dispatchersProvider, analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider);
  }

  // Takes only the 28 constructor dependencies. AnalyticsTitleManager, AnalyticsScreenNameManager
  // and TrackingManager are absent, so an instance built here stays without those members until
  // something injects them.
  public static MenuViewModel newInstance(ConfigRepository configRepository,
      GetImpressum getImpressum, GetMenuAndRestaurant getMenuAndRestaurant,
      GetMenuRules getMenuRules, RestaurantRepository restaurantRepository,
      GetServerTime getServerTime, GetOrderFlow getOrderFlow, GetOrderMode getOrderMode,
      GetBasket getBasket, SetBasket setBasket, IsRestaurantOpen isRestaurantOpen,
      GetOrderTotal getOrderTotal, IsMinimumOrderValueReached isMinimumOrderValueReached,
      AddProductToBasket addProductToBasket, ValidateCashComposition validateCashComposition,
      IsProductAgeRestricted isProductAgeRestricted, IsAgeVerificationEnabled isAgeVerificationEnabled,
      GetRestaurantPaymentMethods getRestaurantPaymentMethods, ImpressumUiMapper impressumUiMapper,
      ConsentRequiredUiMapper consentRequiredUiMapper,
      AnalyticsDeliveryTypeMapper analyticsDeliveryTypeMapper,
      AnalyticsListScrollDepthMapper analyticsListScrollDepthMapper,
      FeatureFlagClient featureFlagClient, IsGroceryItemDetailEnabled isGroceryItemDetailEnabled,
      HasReachedGroceryItemLimit hasReachedGroceryItemLimit,
      GroceryItemUpperLimit groceryItemUpperLimit, IsAllergenWarningEnabled isAllergenWarningEnabled,
      CoroutineContextProvider dispatchers) {
    // Passes the arguments in the declared parameter order, which get relies on by calling this
    // method with provider values in field order.
    return new MenuViewModel(configRepository, getImpressum, getMenuAndRestaurant, getMenuRules, restaurantRepository, getServerTime, getOrderFlow, getOrderMode, getBasket, setBasket, isRestaurantOpen, getOrderTotal, isMinimumOrderValueReached, addProductToBasket, validateCashComposition, isProductAgeRestricted, isAgeVerificationEnabled, getRestaurantPaymentMethods, impressumUiMapper, consentRequiredUiMapper, analyticsDeliveryTypeMapper, analyticsListScrollDepthMapper, featureFlagClient, isGroceryItemDetailEnabled, hasReachedGroceryItemLimit, groceryItemUpperLimit, isAllergenWarningEnabled, dispatchers);
  }
}
