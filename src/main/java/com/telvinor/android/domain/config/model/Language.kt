/*
 * The languages the app's texts come in, with their ISO codes.
 */
package com.telvinor.android.domain.config.model

enum class Language(val iso: String) {
    DE("de"),
    EN("en"),
    PL("pl")
}
