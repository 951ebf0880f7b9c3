package com.telvinor.android.menu.uimodel

import com.telvinor.android.deprecateddata.MenuViewType

/**
 * The restaurant's legal information, shown at the end of the menu.
 */
data class ImpressumUiModel(val colophon: String) : MenuViewType
