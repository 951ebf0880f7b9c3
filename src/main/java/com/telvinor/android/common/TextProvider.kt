package com.telvinor.android.common

import android.content.Context
import com.telvinor.android.domain.config.model.Language
import org.json.JSONObject

/**
 * The app's texts by page, section and key, in one language: assets/texts/<language>.json.
 */
object TextProvider {
    private var texts = JSONObject()

    fun load(context: Context, language: Language) {
        texts = JSONObject(context.assets.open("texts/${language.iso}.json").bufferedReader().use { it.readText() })
    }

    /**
     * The text, or "" when the loaded language has none under these names.
     */
    @JvmStatic
    fun get(page: String, section: String, key: String): String =
        texts.optJSONObject(page)?.optJSONObject(section)?.optString(key).orEmpty()
}
