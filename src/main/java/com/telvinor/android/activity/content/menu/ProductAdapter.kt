/*
 * Shows a restaurant menu in a RecyclerView as three kinds of cards: category headers, product
 * cards and a closing legal-text card. Product cards show a price, a side-dish summary, food
 * warnings and accessibility text, and they can expand inline into a side-dish picker. Selections,
 * the expanded position and show-more state live in the shared ProductState, which the adapter
 * fills with order mode, country and language when it is created. Choices go to the caller through
 * the constructor callbacks, and every expand or collapse ends in notifyDataSetChanged so that the
 * other cards rebind against the new state.
 */
package com.telvinor.android.activity.content.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.R
import com.telvinor.android.asCurrencyString
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.tools.toAccessibilityString
import com.telvinor.android.deprecateddata.AdditivesAllergensProvider
import com.telvinor.android.deprecateddata.CategoryType
import com.telvinor.android.deprecateddata.MenuViewType
import com.telvinor.android.domain.config.model.Language
import com.telvinor.android.domain.country.Country
import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.menu.uimodel.ImpressumUiModel
import com.telvinor.android.repositories.cart.model.cartitems.CartProduct
import com.telvinor.android.repositories.config.country.AdditivesAllergensMode
import com.telvinor.android.repositories.config.country.additivesAllergensMode
import com.telvinor.android.repositories.menu.model.Category
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.menu.model.PopularCategory
import com.telvinor.android.repositories.menu.model.products.ProductGroup
import com.telvinor.android.repositories.menu.model.products.ProductSize
import com.telvinor.android.repositories.time.ServerTimeRepository
import com.telvinor.android.ui.widget.TakeawayCategoryCardView
import com.telvinor.android.ui.widget.TakeawayProductCardView
import com.telvinor.android.ui.widget.TakeawayProductSideDishContainerView
import com.telvinor.android.ui.widget.TakeawayProductSideDishItemView
import com.telvinor.android.ui.widget.TakeawayTextView
import com.telvinor.android.ui.widget.model.Size
import java.math.BigDecimal

/**
 * Callbacks are optional and are invoked with ?., so a null callback turns that action into a
 * no-op. The single productState instance is shared by every card and outlives view recycling.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class ProductAdapter @JvmOverloads constructor(
    private val orderMode: OrderMode,
    private val country: Country,
    private val language: Language,
    private val onFoodInformationClicked: ((AdditivesAllergensProvider, View) -> Unit)? = null,
    private val onProductAddedToCart: ((CartProduct, Int) -> Unit)? = null,
    private val showGroceryItemDetail: ((ProductGroup) -> Unit)? = null,
    private val onSideDishVisibilityUpdateListener: ((Boolean, Int, String, String, Boolean, Boolean) -> Unit)? = null,
    private val onScrollBy: ((Int) -> Unit)? = null,
    val productState: ProductState = ProductState(),
    val serverTimeRepository: ServerTimeRepository,
    val shouldShowGroceryItemDetails: Boolean
) : ListAdapter<MenuViewType, ProductAdapter.MenuCardViewHolder>(productDiffCallback) {
    /**
     * Set when a list picker opens inside the side-dish container. onSideDishSelected forwards the
     * picker's result to this view.
     */
    var currentListPickerAttachedView: TakeawayProductSideDishItemView? = null

    /**
     * Read only by shouldHideAddButton while a card binds, so a change shows on screen only after
     * the cards are bound again.
     */
    var isGroceryPartnerClosed = false

    /**
     * Must be assigned before any product card with sizes is bound or clicked, because side-dish
     * text, availability and size lookups all read it.
     */
    lateinit var menu: Menu

    /**
     * When true, the product info button is enabled whatever the country's additives mode.
     */
    var alwaysShowProductInfoButton = false

    companion object {
        /**
         * Upper limit on the number of addition names listed in a card's side-dish summary before
         * the "more" text is appended.
         */
        const val MAX_CHOICES = 3

        /**
         * Returned by getItemViewType and mapped to a layout in onCreateViewHolder.
         */
        const val VIEW_TYPE_MENU_SECTION = 1
        const val VIEW_TYPE_MENU_PRODUCT = 2
        const val VIEW_TYPE_MENU_COLOPHON = 3
    }

    /**
     * Copies the adapter's context into the shared state so that its size and price lookups use
     * the same order mode, country and language as the cards.
     */
    init {
        productState.apply {
            this.orderMode = this@ProductAdapter.orderMode
            this.country = this@ProductAdapter.country
            this.language = this@ProductAdapter.language
        }
    }

    /**
     * The layout follows the view type computed by getItemViewType for the same position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            when (viewType) {
                VIEW_TYPE_MENU_SECTION -> R.layout.menu_card_category
                VIEW_TYPE_MENU_PRODUCT -> R.layout.menu_card_item
                VIEW_TYPE_MENU_COLOPHON -> R.layout.menu_card_colophon
                else -> 0
            },
            parent,
            false
        )
        // Only the product layout holds this container, and the ?. skips the setup for the other
        // layouts. The container then formats side-dish prices in the adapter's currency.
        view.findViewById<TakeawayProductSideDishContainerView>(R.id.sideDishContainerView)?.setCurrencyStringCreator { price ->
            price.asCurrencyString(country, language)
        }

        return MenuCardViewHolder(view)
    }

    /**
     * PopularCategory and Category share the header layout. Any other item type throws, so new
     * menu item types must be added here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PopularCategory, is Category -> VIEW_TYPE_MENU_SECTION
            is ProductGroup -> VIEW_TYPE_MENU_PRODUCT
            is ImpressumUiModel -> VIEW_TYPE_MENU_COLOPHON
            else -> throw IllegalStateException("Unknown data type")
        }
    }

    /**
     * Builds a new list by reading every item through getItem, so each call is linear in the item
     * count.
     */
    fun getItems(): List<MenuViewType> {
        return mutableListOf<MenuViewType>().also {
            repeat(itemCount) { index ->
                it.add(getItem(index))
            }
        }
    }

    /**
     * Example: for items [Category, Product, Product, Category, Product] the result is [0, 3].
     */
    fun getMenucardCategoryPositions(): List<Int> {
        val menuCardItems = getItems()
        return menuCardItems.mapIndexedNotNull { index, item ->
            if (item is CategoryType) {
                index
            } else {
                null
            }
        }
    }

    @Suppress("LongMethod")
    override fun onBindViewHolder(holder: MenuCardViewHolder, position: Int) {
        // Each cast matches the type that getItemViewType used to pick this view type.
        when (getItemViewType(position)) {
            VIEW_TYPE_MENU_SECTION -> bindCategoryView(holder, (getItem(position) as CategoryType))
            VIEW_TYPE_MENU_PRODUCT -> bindProductView(holder, (getItem(position) as ProductGroup), position)
            VIEW_TYPE_MENU_COLOPHON -> bindColophonView(holder, (getItem(position) as ImpressumUiModel))
        }
    }

    private fun bindCategoryView(holder: MenuCardViewHolder, categoryType: CategoryType) {
        // Turns off the drawing cache for the header view.
        holder.itemView.setWillNotCacheDrawing(true)
        // The description starts with the category prefix, and the name, description and time are
        // appended to it as the branches below run.
        var accessibilityDescription = TextProvider.get("menu", "menu", "product_category")
        when (categoryType) {
            is PopularCategory -> {
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryName(TextProvider.get("menu", "menu", "popular_dishes"))
                accessibilityDescription += TextProvider.get("menu", "menu", "popular_dishes")

                // Holders are reused, so a popular header clears the image, time and description
                // that an earlier category may have left on it.
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryImage("")
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryTime("")
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryDescription("")
            }
            is Category -> {
                accessibilityDescription += categoryType.name
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryImage(categoryType.imagePath)
                // The item view is removed from accessibility, so the card's own
                // contentDescription is what gets announced.
                ViewCompat.setImportantForAccessibility(holder.itemView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)

                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryName(categoryType.name)
                holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard)
                    .setCategoryDescription(categoryType.description)
                if (categoryType.description.isNullOrBlank().not()) {
                    accessibilityDescription += categoryType.description
                }

                // Uses the server's time for the country, not the device clock, to choose the
                // weekday's order times.
                val now = serverTimeRepository.getServerTime(country)

                // A null result means no time line is shown, and setCategoryTime(null) then clears
                // any text left from earlier use.
                val availableTime = categoryType.getOrderTimesStringForWeekDay(now)

                if (availableTime != null) {
                    // The escaped dollar sign makes this the literal text "$time" that the
                    // template uses as its placeholder.
                    val timePlaceholder = "\$time"
                    val availableTimeTemplate = TextProvider.get("menu", "menu", "category_available_time")
                    val categoryTimeText = availableTimeTemplate.replace(timePlaceholder, availableTime)
                    holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard).setCategoryTime(categoryTimeText)
                    accessibilityDescription += ". $categoryTimeText"
                } else {
                    holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard)
                        .setCategoryTime(null)
                }
            }
        }

        holder.itemView.findViewById<TakeawayCategoryCardView>(R.id.categoryCard)
            .contentDescription = accessibilityDescription
    }

    @Suppress("ComplexMethod", "LongMethod")
    private fun bindProductView(holder: MenuCardViewHolder, productGroup: ProductGroup, position: Int) {
        holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setBackground(
            if (productGroup.isHighlighted) {
                R.drawable.dish_selector
            } else {
                R.drawable.product_item_background
            }
        )

        val sizes = productGroup.productSizes.values.toList()

        // Nearest category above this product
        val cat: CategoryType? = getItems().subList(0, position).let {
            // The sublist starts at 0, so an index in it is also an index in the adapter. Example:
            // for [Cat A, P1, Cat B, P2] at position 3 the search returns 2, which is Cat B. At
            // position 0 the sublist is empty, the result is -1 and cat is null.
            val index = it.indexOfLast { menuViewType ->
                menuViewType is CategoryType
            }
            if (index == -1) {
                null
            } else {
                getItem(index) as CategoryType
            }
        }

        if (sizes.isNotEmpty()) {
            // The default size gives the price, the description, the info target and the warnings,
            // whatever size the user picks later.
            val productSize = productGroup.defaultSize

            val productName = productGroup.name
            val productPrice = productSize.getPrice(orderMode)
            val formattedPrice = productPrice.asCurrencyString(country, language)

            // In grocery mode the info button is always disabled, because details open through
            // showGroceryItemDetail.
            val isAdditivesAllergensEnabled =
                isAdditivesAllergensInfoEnabled(country.additivesAllergensMode, productSize) && shouldShowGroceryItemDetails.not()

            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductPrice(formattedPrice)
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductName(productName)
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setInfoButtonEnabled(isAdditivesAllergensEnabled)
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setInfoContentDescription(
                TextProvider.get(
                    "accessibility",
                    "menu",
                    "show_additives_allergenes"
                ).replace("\$product", productName)
            )
            // The tag joins the product name and the category name, so the same product has a
            // different tag under a different category.
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).tag = (productName + productGroup.category.name)
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setInfoButtonClickListener {
                // Passes the default size as the food-information provider, with the card as the
                // anchor view.
                onFoodInformationClicked?.invoke(productSize, holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard))
            }
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductDescription(productSize.description)
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductImage(productGroup.imagePath)

            if (shouldShowGroceryItemDetails) {
                // Grocery cards and regular cards render unavailability through different card
                // methods.
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setGroceryProductEnabled(productGroup.isAvailable)
            } else {
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductEnabled(productGroup.isAvailable)
            }
            // Availability is cleared first so that a recycled card does not keep the text of
            // another product.
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductAvailability(null)

            // && binds tighter than ||, so this reads (search-result category) or popular
            // category. Those lists mix products from different categories, so availability comes
            // from each product's own category.
            if (cat is Category && cat.id == "SEARCH_RESULT_CATEGORY" || cat is PopularCategory) {
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductAvailability(getProductAvailability(productSize))
            }
            // When the default size has no addition groups, no summary is built and the card gets
            // an empty string.
            val sideDishText = if (productSize.additionGroupIds.isNotEmpty()) {
                getSideDishes(productSize)
            } else {
                ""
            }

            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductSidedishes(sideDishText)

            // first is the text shown on the card, and second is the text appended to the
            // accessibility description. Without food information both stay empty.
            var warningsText = Pair("", "")
            productSize.foodInformation?.let {
                warningsText = getFoodWarningInfo(
                    it,
                    orderMode,
                    country,
                    language,
                    productSize.getAdditivesAllergens()?.additives
                )
            }
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setProductWarning(warningsText.first)

            val accessibilityDescription = getAccessibilityDescription(productGroup, productPrice, sideDishText, warningsText.second)

            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).contentDescription =
                accessibilityDescription

            // Only in delivery mode, and decided by the first size in the map rather than the
            // default size.
            val xfmMessage = if (orderMode == OrderMode.DELIVERY && sizes.first().isExcludedFromMinCost) {
                TextProvider.get("menu", "menu", "minimum_exclusion")
            } else {
                null
            }
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setXfmMessage(xfmMessage)

            // Runs only for groups with sizes, so a card with no sizes never gets its click
            // listeners set here.
            bindProductSideDishes(holder, productGroup, position)
        }
    }

    /**
     * Resolves the size back to its group through the menu and uses that group's category hours.
     * Example: with a time string "17:00 - 22:00", the available-time template has its "$time"
     * replaced by that string. With no group, no category or an empty string, the result is "".
     */
    private fun getProductAvailability(definedSize: ProductSize): String {
        val group = menu.getProductGroupBySizeId(definedSize.id)
        val serverTime = serverTimeRepository.getServerTime(country)

        val time = group?.category?.getOrderTimesStringForWeekDay(serverTime)
        return if (time != null && time.isNotEmpty()) {
            TextProvider.get("menu", "menu", "product_available_time").replace(
                "\$time",
                time
            )
        } else {
            ""
        }
    }

    /**
     * Walks addition groups in order and lists addition names until MAX_CHOICES have been added.
     * Example with one group [A, B, C, D]: A and B are each followed by ", ". At C the count
     * reaches 3, so no comma is added and the loops stop. leftOver is still true, so the result is
     * the prefix + "A, B, C" + the "more" text. With [A, B] alone, B is the last entry, so
     * leftOver turns false and no "more" text is added.
     */
    private fun getSideDishes(productSize: ProductSize): String {
        var sideDishText = TextProvider.get("menu", "menu", "choice_of")

        var addedSideDishes = 0
        var leftOver = false
        for (additionGroupIndex in 0 until productSize.additionGroupIds.size) {
            if (addedSideDishes >= MAX_CHOICES) break

            val additionGroup = menu.getAdditionGroup(productSize.additionGroupIds[additionGroupIndex])
            // Group ids the menu cannot resolve are skipped and do not count toward the limit.
            if (additionGroup != null) {
                for (additionIndex in 0 until additionGroup.additionIds.size) {
                    if (addedSideDishes >= MAX_CHOICES) break

                    val addition = menu.getAddition(additionGroup.additionIds[additionIndex])
                    sideDishText += addition?.name
                    addedSideDishes++

                    leftOver =
                        additionGroupIndex < productSize.additionGroupIds.size - 1 || additionIndex < additionGroup.additionIds.size - 1
                    if (leftOver && addedSideDishes < MAX_CHOICES) {
                        sideDishText += ", "
                    }
                }
            }
        }

        if (leftOver) {
            sideDishText += TextProvider.get("menu", "menu", "choice_more")
        }

        return sideDishText
    }

    /**
     * ON_DEMAND always enables the button, because the details are fetched when requested.
     * PREFETCHED enables it only when this size already has data.
     */
    private fun isAdditivesAllergensInfoEnabled(additivesMode: AdditivesAllergensMode, productSize: ProductSize): Boolean {
        return alwaysShowProductInfoButton || when (additivesMode) {
            AdditivesAllergensMode.ON_DEMAND -> true
            AdditivesAllergensMode.PREFETCHED -> productSize.hasAdditivesAllergens()
        }
    }

    /**
     * Builds the spoken text in this order: name and price, then the choices summary, then a hint
     * for the action a tap performs, then any food warning.
     */
    private fun getAccessibilityDescription(
        productGroup: ProductGroup,
        productPrice: BigDecimal,
        availableChoices: String,
        foodWarning: String
    ): String {
        // A price of 0, whatever its scale (0 or 0.00), is read as "free".
        val productNameAndAmount =
            productGroup.name + ", " + if (productPrice.signum() == 0) TextProvider.get("basket", "basket", "free") else
                productPrice.asCurrencyString(country, language).toAccessibilityString()

        // With a summary, the text ends in a space before the hint. Without one, the name and
        // price close with a period.
        val accessibilityDescription = if (availableChoices.isNotEmpty()) {
            "$productNameAndAmount, $availableChoices "
        } else {
            "$productNameAndAmount. "
        }

        // The side-dish hint is chosen when any size of the group, not only the default, has at
        // least one addition group. This matches a tap that opens the picker instead of adding
        // directly.
        val accessibilityDescriptionWithHint = accessibilityDescription + TextProvider.get(
            "accessibility",
            "menu",
            if (productGroup.productSizes.values.sumBy { it.additionGroupIds.size } > 0) {
                "cell_sidedish_hint"
            } else {
                "cell_add_hint"
            }
        )

        return if (foodWarning.isNotEmpty()) {
            accessibilityDescriptionWithHint + foodWarning
        } else {
            accessibilityDescriptionWithHint
        }
    }

    /**
     * Called with the result of a list picker and handed to the view that opened it. Nothing
     * happens if no picker has opened yet.
     */
    fun onSideDishSelected(index: Int, type: Int) {
        currentListPickerAttachedView?.onSideDishItemSelected(index, type)
    }

    /**
     * Sets the card's expanded or collapsed state from productState and installs the card's click
     * behaviour. It runs on every bind, so it first resets the listeners and visibility left by
     * the card's previous use.
     */
    private fun bindProductSideDishes(
        holder: MenuCardViewHolder,
        productGroup: ProductGroup,
        position: Int
    ) {
        val sideDishContainerView = holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).getSideDishContainer()

        sideDishContainerView.clearListeners()
        sideDishContainerView.visibility = View.GONE

        // Only one position can be expanded at a time, and -1 means no card is expanded.
        val showSideDishState = position == productState.sideDishExpandedPosition

        if (showSideDishState) {
            restoreSideDishContainerState(holder, productGroup, position, sideDishContainerView)
        } else {
            // Selections belong only to the expanded card. Binding any other card discards its
            // group's saved choices, size and quantity, unless the expanded card shows the same
            // group (a popular product is listed twice).
            if (currentList.getOrNull(productState.sideDishExpandedPosition) != productGroup) {
                productState.clear(productGroup)
            }
            sideDishContainerView.visibility = View.GONE
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                .setCardState(showSideDishState, animate = false)
        }

        if (shouldShowGroceryItemDetails) {
            // A closed grocery partner or an unavailable product hides the quick-add button.
            if (shouldHideAddButton(productGroup)) {
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).addButton.visibility = View.GONE
            } else {
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                    .addButton
                    .visibility = View.VISIBLE
                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                    .addButton
                    .setOnClickListener {
                        // Quick-add always uses the default size, with quantity 1 and no
                        // additions.
                        onProductAddedToCart?.invoke(CartProduct(productGroup, productGroup.defaultSize), 1)
                    }
            }
        }

        // In grocery mode a tap opens item details. Otherwise the tap either toggles the side-dish
        // picker or adds the product directly.
        holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setOnClickListener {
            // Show-more state is cleared on each tap, so expanded side-dish lists start collapsed
            // in the next picker.
            productState.clearShowMoreState()

            if (shouldShowGroceryItemDetails) {
                showGroceryItemDetail?.invoke(productGroup)
            } else {
                val sizes = productState.getSizes(productGroup, menu)
                if (showSideDishLayout(sizes)) {
                    // Example: with position 5 expanded, tapping card 5 gives false and resets the
                    // position to -1. Tapping card 7 gives true and moves the expansion to 7.
                    val isExpanded = productState.sideDishExpandedPosition != position
                    holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                        .setCardState(isExpanded, animate = true)
                    productState.sideDishExpandedPosition = if (isExpanded) position else -1

                    onSideDishVisibilityUpdateListener?.invoke(
                        isExpanded,
                        position,
                        productGroup.defaultSize.id,
                        productGroup.id,
                        productGroup.isAvailable,
                        sizes.first().isXfm
                    )

                    // A full rebind makes the previously expanded card collapse and clears its
                    // state through bindProductSideDishes, unless it shows the same product.
                    notifyDataSetChanged()
                } else {
                    // A product with one size and no side dishes skips the picker and goes into
                    // the cart as its default size with quantity 1.
                    onProductAddedToCart?.invoke(CartProduct(productGroup, productGroup.defaultSize), 1)
                }
            }
        }
    }

    /**
     * Used only in grocery mode to decide whether the quick-add button is shown.
     */
    private fun shouldHideAddButton(productGroup: ProductGroup) =
        isGroceryPartnerClosed || !productGroup.isAvailable

    /**
     * Shows the picker for the expanded card and restores its saved size, choices, quantity and
     * show-more state. Every container event is connected back to productState, so the choices
     * survive rebinds until the picker is closed or its item is added.
     */
    private fun restoreSideDishContainerState(
        holder: MenuCardViewHolder,
        productGroup: ProductGroup,
        position: Int,
        sideDishContainerView: TakeawayProductSideDishContainerView
    ) {
        // At quantity 1 this text is used for the decrease button, because decreasing from 1
        // closes the picker.
        val contentDescription = TextProvider.get("accessibility", "menu", "close_sidedish_dialog")
        val productQuantity = productState.getSelectedQuantity(productGroup)

        sideDishContainerView.setProductQuantity(productQuantity)

        // Example: at quantity 1 the increase text has "$old" replaced by 1 and "$new" replaced by
        // 2.
        if (productQuantity == 1) {
            sideDishContainerView.setCountDecreseContentDescription(contentDescription)

            sideDishContainerView.setCountIncreaseContentDescription(
                TextProvider.get("accessibility", "basket", "increase_product_quantity")
                    .replace("\$product", productGroup.name)
                    .replace("\$old", (productQuantity.toString()))
                    .replace("\$new", (productQuantity + 1).toString())
            )
        }
        sideDishContainerView.visibility = View.VISIBLE

        // The same size list drives the picker and provides the isXfm flag sent in the visibility
        // callbacks below.
        val sizes = productState.getSizes(productGroup, menu)

        // Restoration and all listener setup happen inside the block given to setSizes. They run
        // only when the container invokes that block.
        sideDishContainerView.setSizes(productGroup.name, sizes) {
            sideDishContainerView.restoreContainerState(
                productState.getSelectedSize(productGroup, menu),
                productState.getSelectedChoices(productGroup),
                productState.showMoreLessState
            )
            // Each quantity change is stored right away, so a rebind or add-to-basket reads the
            // latest count.
            sideDishContainerView.setOnQuantityChangedListener { quantity ->
                productState.setSelectedQuantity(productGroup, quantity)
                if (quantity == 1) {
                    sideDishContainerView.setCountDecreseContentDescription(contentDescription)
                }
            }

            // Collapses the card and drops its saved choices, then rebinds everything after the
            // visibility callback has run.
            sideDishContainerView.setOnCloseClickListener {
                productState.sideDishExpandedPosition = -1
                productState.clear(productGroup)

                holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                    .setCardState(false, animate = true)

                onSideDishVisibilityUpdateListener?.invoke(
                    false,
                    position,
                    productGroup.defaultSize.id,
                    productGroup.id,
                    productGroup.isAvailable,
                    sizes.first().isXfm
                ).also { notifyDataSetChanged() }
            }
            // Builds the cart item from the selected size and the stored choices. If the selected
            // size id is not in this group's sizes, nothing happens.
            sideDishContainerView.setOnAddToBasketClickListener {
                productState.clearShowMoreState()

                val productSize = productState.getSelectedSize(productGroup, menu)
                productGroup.productSizes[productSize.id]?.let { definedSize ->
                    val selectedAdditionIds = productState.getSelectedChoices(productGroup)?.values
                        ?.flatten()
                        ?.map { it.id }
                        ?: emptyList()

                    // Keeps only selected ids that belong to the chosen size's addition groups, so
                    // choices stored under another size are dropped. Example: selected {a1, b2}
                    // with the size's groups holding only a1 adds a1 alone. The order follows the
                    // menu's group order, not the order of selection.
                    val applicableAdditions = menu.getAdditionGroups(definedSize.id)
                        .flatMap { it.additionIds }
                        .filter { id -> selectedAdditionIds.contains(id) }
                        .mapNotNull { id -> menu.getAddition(id) }

                    val cartProduct = CartProduct(productGroup, definedSize, applicableAdditions)
                    onProductAddedToCart?.invoke(cartProduct, productState.getSelectedQuantity(productGroup))

                    // After the item is added, the card collapses and its state is reset just as
                    // the close button does.
                    productState.sideDishExpandedPosition = -1
                    productState.clear(productGroup)

                    onSideDishVisibilityUpdateListener?.invoke(
                        false,
                        position,
                        productGroup.defaultSize.id,
                        productGroup.id,
                        productGroup.isAvailable,
                        sizes.first().isXfm
                    ).also { notifyDataSetChanged() }
                }
            }
            // Food-info taps inside the picker reuse the same callback as the card's info button.
            sideDishContainerView.setOnFoodInfoClickListener { provider, view ->
                onFoodInformationClicked?.invoke(provider, view)
            }
            sideDishContainerView.setOnChoiceSelectedListener { sideDish, choice, isSelected ->
                productState.setChoiceSelected(productGroup, sideDish, choice, isSelected)
            }
            sideDishContainerView.setOnSizeSelectedListener { size ->
                productState.setSelectedSize(productGroup, size)
            }
            // Records which item view opened a list picker, so onSideDishSelected knows where to
            // deliver the choice.
            sideDishContainerView.setOnListPickerOpenedListener { itemView ->
                currentListPickerAttachedView = itemView
            }
            // Lets the container ask the caller to scroll the list, for example to keep the
            // expanded picker in view.
            sideDishContainerView.setScrollBy { distance ->
                onScrollBy?.invoke(distance)
            }
            // Show-more state is stored per side-dish id and passed back on restore.
            sideDishContainerView.setOnShowMoreLessListener { sideDishId, isExpanded ->
                productState.setShowMoreLessState(sideDishId, isExpanded)
            }

            // Marks the card as expanded with animation, then sends a focus event so the expanded
            // card is announced.
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard).setCardState(true, animate = true)
            // Announce the expanded card
            holder.itemView.findViewById<TakeawayProductCardView>(R.id.productCard)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * The picker is needed when there is more than one size, or when the first size offers side
     * dishes. An empty list returns false.
     */
    private fun showSideDishLayout(sizes: List<Size>) = when {
        sizes.size > 1 -> true
        sizes.firstOrNull()?.sideDishes.isNullOrEmpty().not() -> true
        else -> false
    }

    /**
     * A blank colophon hides both the header and the text. Otherwise both are shown and the text
     * is set, which also resets a recycled card that was hidden earlier.
     */
    private fun bindColophonView(holder: MenuCardViewHolder, legalInfo: ImpressumUiModel) {
        if (legalInfo.colophon.isBlank()) {
            holder.itemView.findViewById<TakeawayTextView>(R.id.menucardColophonHeader).visibility = View.GONE
            holder.itemView.findViewById<TakeawayTextView>(R.id.menucardColophonText).visibility = View.GONE
        } else {
            holder.itemView.findViewById<TakeawayTextView>(R.id.menucardColophonHeader).visibility = View.VISIBLE
            holder.itemView.findViewById<TakeawayTextView>(R.id.menucardColophonText).visibility = View.VISIBLE
            holder.itemView.findViewById<TakeawayTextView>(R.id.menucardColophonText).text = legalInfo.colophon
        }
    }

    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    inner class MenuCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
