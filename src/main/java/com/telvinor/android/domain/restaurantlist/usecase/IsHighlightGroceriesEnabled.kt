/*
 * Wraps the highlight-groceries configuration in a success result, so the call has no error path.
 */
package com.telvinor.android.domain.restaurantlist.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.commonkotlin.result.success
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.experiments.model.HighlightGroceries
import com.telvinor.android.domain.experiments.repository.FeatureToggleManager
import javax.inject.Inject

class IsHighlightGroceriesEnabled @Inject constructor(
    private val featureToggleManager: FeatureToggleManager
) : NoParamsResultUseCase {

    /**
     * The property is non-nullable in FeatureToggleManager, so no default is applied here, unlike
     * the Boolean flags.
     */
    override suspend fun execute(): TResult<HighlightGroceries, CommonError> = success(
        featureToggleManager.highlightGroceriesEnabled
    )
}
