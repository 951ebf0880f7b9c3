package com.telvinor.android.deprecateddata

/**
 * A heading of the menu list.
 */
interface CategoryType : MenuViewType
