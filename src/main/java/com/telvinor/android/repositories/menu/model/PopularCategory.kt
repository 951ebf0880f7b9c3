package com.telvinor.android.repositories.menu.model

import com.telvinor.android.deprecateddata.CategoryType

/**
 * The heading above the products that the menu marks as popular.
 */
object PopularCategory : CategoryType
