/*
 * Reads the current language's ISO code and returns the matching match-day text from the toggle,
 * or an error when no text is found.
 */
package com.telvinor.android.domain.promotions.usecase

import com.telvinor.android.commonkotlin.error.CommonError
import com.telvinor.android.commonkotlin.result.TResult
import com.telvinor.android.domain.base.NoParamsResultUseCase
import com.telvinor.android.domain.experiments.repository.FeatureToggleManager
import com.telvinor.android.domain.language.repository.LanguageRepository
import javax.inject.Inject

/**
 * Returns the text for the free delivery CTA in the current language.
 *
 */
class GetUefaMatchDayToggle @Inject constructor(
    private val languageRepository: LanguageRepository,
    private val featureToggleManager: FeatureToggleManager
) : NoParamsResultUseCase {

    override suspend fun execute(): TResult<String, CommonError> {
        val language = languageRepository.getCurrentLanguage().iso
        // Null at any step gives null: no toggle, no values, no entry for the language, or no
        // text; with entries only for en and de and language fr, the result is null.
        val toggleText = featureToggleManager.uefaMatchDayToggle?.values?.find { it.language == language }?.text
        return if (toggleText != null) {
            TResult.Success(toggleText)
        } else {
            // Absence becomes CommonError.Other rather than an empty string, so callers can tell
            // it apart from real text.
            TResult.Error(CommonError.Other(Throwable("Match day free delivery not available")))
        }
    }
}
