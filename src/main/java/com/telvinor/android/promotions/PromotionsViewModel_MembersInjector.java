/*
 * Sets the dependencies that PromotionsViewModel receives by field assignment rather than through
 * its constructor. injectMembers reads eight stored Providers and sends the first three values to
 * BaseViewModel_MembersInjector. It sends the last five to the static setters defined here, which
 * write straight into fields of the object passed in. PromotionToggleViewModel_Factory and
 * PromotionToggleViewModel_MembersInjector also call these static setters, so all three classes
 * write the promotion fields through them.
 */
package com.telvinor.android.promotions;

import com.telvinor.android.analytics.AnalyticsScreenNameManager;
import com.telvinor.android.analytics.AnalyticsTitleManager;
import com.telvinor.android.analytics.TrackingManager;
import com.telvinor.android.core.BaseViewModel_MembersInjector;
import com.telvinor.android.core.checkout.form.personaldetails.usecases.GetNewsletterSubscription;
import com.telvinor.android.core.checkout.form.usecase.GetNewsletterOptInState;
import com.telvinor.android.core.promotions.usecase.GetPromotions;
import com.telvinor.android.domain.promotions.usecase.GetHasDismissedPromotion;
import com.telvinor.android.promotions.mapper.CampaignUiMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsViewModel_MembersInjector implements MembersInjector<PromotionsViewModel> {
  /**
   * The first three Providers feed fields set through BaseViewModel_MembersInjector; the remaining
   * five feed fields that this class sets itself.
   */
  private final Provider<AnalyticsTitleManager> analyticsTitleManagerProvider;

  private final Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<GetPromotions> getPromotionsProvider;

  private final Provider<GetNewsletterSubscription> getNewsletterSubscriptionProvider;

  private final Provider<GetNewsletterOptInState> getNewsletterOptInStateProvider;

  private final Provider<GetHasDismissedPromotion> getHasDismissedPromotionProvider;

  private final Provider<CampaignUiMapper> campaignUiMapperProvider;

  /**
   * Stores the eight Providers as given, without null checks; a null one shows up as a
   * NullPointerException the first time injectMembers reads it.
   */
  public PromotionsViewModel_MembersInjector(
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<GetPromotions> getPromotionsProvider,
      Provider<GetNewsletterSubscription> getNewsletterSubscriptionProvider,
      Provider<GetNewsletterOptInState> getNewsletterOptInStateProvider,
      Provider<GetHasDismissedPromotion> getHasDismissedPromotionProvider,
      Provider<CampaignUiMapper> campaignUiMapperProvider) {
    this.analyticsTitleManagerProvider = analyticsTitleManagerProvider;
    this.analyticsScreenNameManagerProvider = analyticsScreenNameManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.getPromotionsProvider = getPromotionsProvider;
    this.getNewsletterSubscriptionProvider = getNewsletterSubscriptionProvider;
    this.getNewsletterOptInStateProvider = getNewsletterOptInStateProvider;
    this.getHasDismissedPromotionProvider = getHasDismissedPromotionProvider;
    this.campaignUiMapperProvider = campaignUiMapperProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order and returns only the
   * MembersInjector interface.
   */
  public static MembersInjector<PromotionsViewModel> create(
      Provider<AnalyticsTitleManager> analyticsTitleManagerProvider,
      Provider<AnalyticsScreenNameManager> analyticsScreenNameManagerProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<GetPromotions> getPromotionsProvider,
      Provider<GetNewsletterSubscription> getNewsletterSubscriptionProvider,
      Provider<GetNewsletterOptInState> getNewsletterOptInStateProvider,
      Provider<GetHasDismissedPromotion> getHasDismissedPromotionProvider,
      Provider<CampaignUiMapper> campaignUiMapperProvider) {
    return new PromotionsViewModel_MembersInjector(analyticsTitleManagerProvider, analyticsScreenNameManagerProvider, trackingManagerProvider, getPromotionsProvider, getNewsletterSubscriptionProvider, getNewsletterOptInStateProvider, getHasDismissedPromotionProvider, campaignUiMapperProvider);
  }

  @Override
  public void injectMembers(PromotionsViewModel instance) {
    // The base-class setters run before the promotion setters, so if a later Provider throws, the
    // instance already holds the base members but not the remaining promotion fields.
    BaseViewModel_MembersInjector.injectAnalyticsTitleManager(instance, analyticsTitleManagerProvider.get());
    BaseViewModel_MembersInjector.injectAnalyticsScreenNameManager(instance, analyticsScreenNameManagerProvider.get());
    BaseViewModel_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    // Each Provider is read once per call, so injecting the same instance twice replaces all five
    // fields with whatever the Providers return the second time.
    injectGetPromotions(instance, getPromotionsProvider.get());
    injectGetNewsletterSubscription(instance, getNewsletterSubscriptionProvider.get());
    injectGetNewsletterOptInState(instance, getNewsletterOptInStateProvider.get());
    injectGetHasDismissedPromotion(instance, getHasDismissedPromotionProvider.get());
    injectCampaignUiMapper(instance, campaignUiMapperProvider.get());
  }

  /**
   * Public and static so that the PromotionToggleViewModel factory and injector can set this field
   * on their own instances. The value is stored as passed, with no null check, and replaces any
   * earlier value.
   */
  public static void injectGetPromotions(PromotionsViewModel instance,
      GetPromotions getPromotions) {
    // This is a direct field write, so the field must be accessible from the
    // com.telvinor.android.promotions package.
    instance.getPromotions = getPromotions;
  }

  public static void injectGetNewsletterSubscription(PromotionsViewModel instance,
      GetNewsletterSubscription getNewsletterSubscription) {
    instance.getNewsletterSubscription = getNewsletterSubscription;
  }

  /**
   * Like the other setters, this one only assigns the field, so calling it again with a different
   * GetNewsletterOptInState replaces the stored object.
   */
  public static void injectGetNewsletterOptInState(PromotionsViewModel instance,
      GetNewsletterOptInState getNewsletterOptInState) {
    instance.getNewsletterOptInState = getNewsletterOptInState;
  }

  public static void injectGetHasDismissedPromotion(PromotionsViewModel instance,
      GetHasDismissedPromotion getHasDismissedPromotion) {
    instance.getHasDismissedPromotion = getHasDismissedPromotion;
  }

  /**
   * This is the last of the five promotion setters that injectMembers calls, and it stores the
   * mapper exactly as it is passed in.
   */
  public static void injectCampaignUiMapper(PromotionsViewModel instance,
      CampaignUiMapper campaignUiMapper) {
    instance.campaignUiMapper = campaignUiMapper;
  }
}
