package com.telvinor.android.deprecateddata

/**
 * An item of the menu list: a heading, a product or the colophon.
 */
interface MenuViewType
