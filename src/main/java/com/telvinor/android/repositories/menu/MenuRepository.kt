/*
 * Parses menu.json in one pass on every call. Categories are read first and kept with their JSON,
 * so that their products can be built pointing at them. Addition groups and additions become maps
 * keyed by id, and sizes refer to them by id. Required fields use get* and throw JSONException
 * when missing; optional ones use opt* defaults.
 */
package com.telvinor.android.repositories.menu

import android.content.Context
import com.telvinor.android.repositories.menu.model.Addition
import com.telvinor.android.repositories.menu.model.AdditionGroup
import com.telvinor.android.repositories.menu.model.Category
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.menu.model.products.AdditivesAllergens
import com.telvinor.android.repositories.menu.model.products.FoodInformation
import com.telvinor.android.repositories.menu.model.products.ProductGroup
import com.telvinor.android.repositories.menu.model.products.ProductSize
import org.json.JSONArray
import org.json.JSONObject
import java.time.DayOfWeek

/**
 * Reads the restaurant's menu from assets/menu.json: its categories hold their products, a
 * product its sizes, and a size names the addition groups it offers.
 */
class MenuRepository(private val context: Context) {

    fun getMenu(): Menu {
        val json = JSONObject(context.assets.open("menu.json").bufferedReader().use { it.readText() })
        // Categories keep the file's order, and the product list follows it category by category.
        val categories = json.getJSONArray("categories").objects().map { it to category(it) }
        return Menu(
            json.getString("restaurant"),
            json.optBoolean("grocery"),
            json.optString("colophon"),
            categories.map { it.second },
            categories.flatMap { (categoryJson, category) -> categoryJson.getJSONArray("products").objects().map { productGroup(it, category) } },
            json.getJSONArray("additionGroups").objects().associate {
                it.getString("id") to AdditionGroup(
                    it.getString("id"),
                    it.getString("name"),
                    it.getJSONArray("additions").strings(),
                    it.getInt("min"),
                    it.getInt("max")
                )
            },
            json.getJSONArray("additions").objects().associate {
                // Prices are read as strings, e.g. "1.50", and become exact BigDecimals; malformed
                // text throws NumberFormatException.
                it.getString("id") to Addition(it.getString("id"), it.getString("name"), it.getString("price").toBigDecimal())
            }
        )
    }

    private fun category(json: JSONObject): Category {
        // A category without orderTimes gets an empty map. Keys must be DayOfWeek names such as
        // "MONDAY"; any other key throws.
        val orderTimes = json.optJSONObject("orderTimes") ?: JSONObject()
        return Category(
            json.getString("id"),
            json.getString("name"),
            json.optString("description").ifEmpty { null },
            json.optString("image"),
            orderTimes.keys().asSequence().associate { DayOfWeek.valueOf(it) to orderTimes.getJSONArray(it).strings() }
        )
    }

    /**
     * available defaults to true, and highlighted and popular to false. associate keeps insertion
     * order, so the size listed first becomes defaultSize.
     */
    private fun productGroup(json: JSONObject, category: Category) = ProductGroup(
        json.getString("id"),
        json.getString("name"),
        category,
        json.optString("image"),
        json.getJSONArray("sizes").objects().associate { it.getString("id") to productSize(it) },
        json.optBoolean("highlighted"),
        json.optBoolean("available", true),
        json.optBoolean("popular")
    )

    private fun productSize(json: JSONObject): ProductSize {
        // A missing or empty field gives null rather than a parse error; any other text must be a
        // decimal.
        val alcohol = json.optString("alcohol").ifEmpty { null }?.toBigDecimal()
        val deposit = json.optString("deposit").ifEmpty { null }?.toBigDecimal()
        // Missing arrays stay null, so the check below can tell "no data" from an empty list.
        val additives = json.optJSONArray("additives")?.strings()
        val allergens = json.optJSONArray("allergens")?.strings()
        // FoodInformation and AdditivesAllergens are built only when at least one of their fields
        // is present, so null means none is known. For example, a size with only allergens gets an
        // empty additives list.
        return ProductSize(
            json.getString("id"),
            json.getString("name"),
            json.getString("delivery").toBigDecimal(),
            json.getString("pickup").toBigDecimal(),
            json.optString("description").ifEmpty { null },
            json.optJSONArray("additionGroups")?.strings().orEmpty(),
            if (alcohol != null || deposit != null) FoodInformation(alcohol, deposit) else null,
            if (additives != null || allergens != null) AdditivesAllergens(additives.orEmpty(), allergens.orEmpty()) else null,
            json.optBoolean("excludedFromMinCost")
        )
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun JSONArray.strings() = (0 until length()).map { getString(it) }
}
