package com.telvinor.android.activity.content.menu

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.telvinor.android.deprecateddata.MenuViewType
import com.telvinor.android.repositories.menu.model.Category
import com.telvinor.android.repositories.menu.model.products.ProductGroup

/**
 * Categories and products are the same item when their ids are; the popular heading and the
 * colophon when they are equal.
 */
val productDiffCallback = object : DiffUtil.ItemCallback<MenuViewType>() {
    override fun areItemsTheSame(oldItem: MenuViewType, newItem: MenuViewType) = when {
        oldItem is Category && newItem is Category -> oldItem.id == newItem.id
        oldItem is ProductGroup && newItem is ProductGroup -> oldItem.id == newItem.id
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MenuViewType, newItem: MenuViewType) = oldItem == newItem
}
