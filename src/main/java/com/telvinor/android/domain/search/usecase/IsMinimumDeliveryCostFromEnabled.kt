/*
 * Reports whether the minimum-delivery-cost "from" flag is on, always as a success.
 */
package com.telvinor.android.domain.search.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.experiments.repository.FeatureToggleManager
import javax.inject.Inject

class IsMinimumDeliveryCostFromEnabled @Inject constructor(
    private val featureToggleManager: FeatureToggleManager
) : NoParamsResultUseCase {

    /**
     * An unset flag (null) counts as disabled, so callers always get a plain Boolean.
     */
    override suspend fun execute(): TResult<Boolean, CommonError> =
        TResult.Success(featureToggleManager.minimumDeliveryCostFromEnabled ?: false)
}
