/*
 * Reads the settings once in onCreate and loads the texts for their language, then builds the menu
 * list and keeps the basket in memory. The adapter reports basket additions and taps on food
 * information or grocery items through callbacks, and each basket change redraws the summary line.
 * The basket is a plain field, so it is lost when the activity is recreated.
 */
package com.telvinor.android.activity.content.menu

import android.app.AlertDialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.deprecateddata.AdditivesAllergensProvider
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.menu.uimodel.ImpressumUiModel
import com.telvinor.android.repositories.cart.model.cartitems.CartProduct
import com.telvinor.android.repositories.menu.MenuRepository
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.menu.model.PopularCategory
import com.telvinor.android.repositories.menu.model.products.ProductGroup
import com.telvinor.android.ui.widget.TakeawayProductSideDishItemView

/**
 * The restaurant's menu (assets/menu.json) in the country, language and order mode of the
 * settings, and the basket that products are added to from it.
 */
class MenuActivity : FragmentActivity(), TakeawayProductSideDishItemView.ListPickerHost {

    /**
     * Each product added, with its quantity.
     */
    val basket = mutableMapOf<CartProduct, Int>()

    /**
     * Replaced on every showMenu call; reading it before the first call throws.
     */
    lateinit var adapter: ProductAdapter
        private set

    private lateinit var menuList: RecyclerView
    private lateinit var basketSummary: TextView
    private lateinit var orderMode: OrderMode
    private lateinit var country: Country
    private lateinit var language: Language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = TakeawayApplication.orderFlowComponent.configRepository
        orderMode = config.getOrderMode()
        country = config.getCountry()
        language = config.getCurrentLanguage()
        // The texts must be loaded before any TextProvider.get call, including the adapter's
        // bindings and the basket summary.
        TextProvider.load(this, language)
        setContentView(R.layout.menu_activity)
        basketSummary = findViewById(R.id.basketSummary)
        menuList = findViewById(R.id.menuList)
        menuList.layoutManager = LinearLayoutManager(this)
        // The views are looked up before this because showMenu and showBasket write to them.
        showMenu(MenuRepository(this).getMenu())
    }

    /**
     * Lists the popular products under their heading, then each category with its products, then
     * the colophon.
     */
    fun showMenu(menu: Menu) {
        // Quantities add up per CartProduct, compared by data class equality of group, size and
        // additions; for example, adding 2 and then 1 of the same one gives 3.
        adapter = ProductAdapter(
            orderMode,
            country,
            language,
            onFoodInformationClicked = { provider, _ -> showAdditivesAllergens(provider) },
            onProductAddedToCart = { product, quantity ->
                basket[product] = basket.getOrDefault(product, 0) + quantity
                showBasket()
            },
            showGroceryItemDetail = ::showProductDetails,
            onScrollBy = { menuList.scrollBy(0, it) },
            serverTimeRepository = TakeawayApplication.orderFlowComponent.serverTimeRepository,
            shouldShowGroceryItemDetails = menu.isGrocery
        )
        adapter.menu = menu
        menuList.adapter = adapter
        val popular = menu.productGroups.filter { it.isPopular }
        // The popular heading and its products come only when at least one product is popular.
        // Each category heading follows with its products, and the colophon comes last. A popular
        // product therefore appears twice.
        adapter.submitList(buildList {
            if (popular.isNotEmpty()) {
                add(PopularCategory)
                addAll(popular)
            }
            menu.categories.forEach { category ->
                add(category)
                addAll(menu.productGroups.filter { it.category == category })
            }
            add(ImpressumUiModel(menu.colophon))
        })
        showBasket()
    }

    override fun showListPicker(title: String, items: List<String>, checkedItem: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(items.toTypedArray(), checkedItem) { dialog, which ->
                adapter.onSideDishSelected(which, TakeawayProductSideDishItemView.TYPE_SELECTED)
                dialog.dismiss()
            }
            .show()
    }

    private fun showBasket() {
        // Each product's unit price for the order mode times its quantity. For example, two at
        // 4.50 and one at 3.00 give 12.00; an empty basket sums to zero.
        val total = basket.entries.sumOf { (product, quantity) -> product.getPrice(orderMode) * quantity.toBigDecimal() }
        // $count is the total number of items, not of distinct products.
        basketSummary.text = TextProvider.get("basket", "basket", "summary")
            .replace("\$count", basket.values.sum().toString())
            .replace("\$total", total.asCurrencyString(country, language))
    }

    private fun showAdditivesAllergens(provider: AdditivesAllergensProvider) {
        val info = provider.getAdditivesAllergens()
        // A line appears only when its list is non-empty. With no data or two empty lists, the
        // dialog shows the "none" text.
        val lines = listOfNotNull(
            info?.additives?.takeIf { it.isNotEmpty() }?.let { TextProvider.get("menu", "info", "additives") + it.joinToString(", ") },
            info?.allergens?.takeIf { it.isNotEmpty() }?.let { TextProvider.get("menu", "info", "allergens") + it.joinToString(", ") }
        )
        AlertDialog.Builder(this)
            .setTitle(TextProvider.get("menu", "info", "title"))
            .setMessage(lines.joinToString("\n").ifEmpty { TextProvider.get("menu", "info", "none") })
            .show()
    }

    private fun showProductDetails(productGroup: ProductGroup) {
        // The details always show the default size. The description line is left out when it is
        // null.
        val size = productGroup.defaultSize
        AlertDialog.Builder(this)
            .setTitle(productGroup.name)
            .setMessage(listOfNotNull(size.description, size.getPrice(orderMode).asCurrencyString(country, language)).joinToString("\n"))
            .show()
    }
}
