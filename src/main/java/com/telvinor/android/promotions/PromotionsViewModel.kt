/*
 * Loads promotion campaigns and keeps the components of enabled campaigns that match a component
 * type and screen and have not been dismissed. It then publishes the first mapped UI model through
 * campaignUiModel. Subclasses call loadCampaignContent, which posts Loading and then hands off to
 * updateState; updateState can also be called alone to refresh without posting Loading.
 */
package com.telvinor.android.promotions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvinor.android.common.CoroutineContextProvider
import com.telvinor.android.commonkotlin.result.successValueOrNull
import com.telvinor.android.core.BaseViewModel
import com.telvinor.android.core.checkout.form.personaldetails.usecases.GetNewsletterSubscription
import com.telvinor.android.core.checkout.form.usecase.GetNewsletterOptInState
import com.telvinor.android.core.promotions.usecase.GetPromotions
import com.telvinor.android.domain.promotions.model.PromotionsDomainModel
import com.telvinor.android.domain.promotions.usecase.GetHasDismissedPromotion
import com.telvinor.android.promotions.mapper.CampaignUiMapper
import com.telvinor.android.promotions.model.PromotionUiModel
import com.telvinor.android.repositories.config.ConfigRepository
import com.telvinor.android.uimodel.UiState
import com.telvinor.android.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PromotionsViewModel(
    configRepository: ConfigRepository,
    dispatchers: CoroutineContextProvider
) : BaseViewModel(configRepository, dispatchers) {

    /**
     * These are injected into fields, not the constructor, so reading one before injection has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getPromotions: GetPromotions

    @Inject
    lateinit var getNewsletterSubscription: GetNewsletterSubscription

    @Inject
    lateinit var getNewsletterOptInState: GetNewsletterOptInState

    @Inject
    lateinit var campaignUiMapper: CampaignUiMapper

    @Inject
    lateinit var getHasDismissedPromotion: GetHasDismissedPromotion

    /**
     * Holds Loading, Success or Error, and within this class is written only by notifyObservers.
     */
    val campaignUiModel: LiveData<UiState<PromotionUiModel>> = MutableLiveData()

    val openLinkInBrowser: LiveData<PromotionUiModel.LinkPolicy> = SingleLiveEvent()
    val openLinkInParent: LiveData<PromotionUiModel.LinkPolicy> = SingleLiveEvent()

    protected fun loadCampaignContent(contentType: PromotionsDomainModel.Component.ComponentType, screen: String) {
        // Loading is set on the main thread before updateState launches its own coroutine, so
        // observers see Loading first.
        launch {
            notifyObservers(UiState.Loading())
            updateState(contentType, screen)
        }
    }

    protected fun updateState(contentType: PromotionsDomainModel.Component.ComponentType, screen: String) {
        launch {
            val campaigns = loadCampaigns()
            // No campaigns yields Success with null, which differs from the Error posted when
            // campaigns exist but nothing matches.
            if (campaigns == null) {
                notifyObservers(UiState.Success(null))
                return@launch
            } else {
                // Either flag counts as opted in, and a missing value reads as false.
                val newsLetterSubscription = successValue(getNewsletterSubscription.execute(""))?.subscribed == true
                val newsLetterOptIn = successValue(getNewsletterOptInState.execute()) == true

                // Builds one list of matching components per enabled campaign, and these lists are
                // flattened before mapping.
                val components = campaigns.filter { it.enabled }.map { campaign ->
                    campaign.components.filter { component -> component.type == contentType && component.screen == screen }.filter {
                        // The dismissal key joins campaign id and content name, so campaign "c7"
                        // and content "hero" give "c7_hero"; a kept component is renamed to that
                        // same key.
                        val id = "${campaign.id}_${it.contentName}"
                        // Only an explicit true hides a component, so a failed lookup keeps it
                        // visible.
                        getHasDismissedPromotion.execute(GetHasDismissedPromotion.Parameters(id)).successValueOrNull != true
                    }.map { component -> component.copy(contentName = "${campaign.id}_${component.contentName}") }
                }

                // Provide only the first campaign (or none)
                val campaignUIModel = campaignUiMapper.mapFromDomain(
                    components.flatten(),
                    newsLetterOptIn or newsLetterSubscription,
                    language.iso,
                    configRepository.languageIsCountryDefault()
                ).firstOrNull()

                // Nothing to display: report an error state
                if (campaignUIModel == null) notifyObservers(UiState.Error()) else notifyObservers(UiState.Success(campaignUIModel))
            }
        }
    }

    private suspend fun notifyObservers(viewState: UiState<PromotionUiModel>) {
        // LiveData.value must be set on the main thread, so the write runs on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            mutable(campaignUiModel).value = viewState
        }
    }

    /**
     * Returns null when no success value comes back.
     */
    private suspend fun loadCampaigns(): List<PromotionsDomainModel.Campaign>? = getPromotions.execute().successValueOrNull?.campaigns
}
