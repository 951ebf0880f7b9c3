package com.telvinor.android.domain.restaurantlist.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.experiments.repository.FeatureToggleManager
import javax.inject.Inject

/**
 * This use-case indicates whether the ETA range is enabled or not
 * retrieves the is eta range feature flag and returns its boolean value.
 */
class ETARangeEnabled @Inject constructor(
    private val featureToggleManager: FeatureToggleManager
) : NoParamsResultUseCase {

    /**
     * Always succeeds. An unset flag stays null rather than becoming false, so each caller decides
     * what an unset toggle means.
     */
    override suspend fun execute(): TResult<Boolean?, CommonError> =
        TResult.Success(featureToggleManager.etaRangeEnabled)
}
