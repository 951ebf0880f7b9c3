package com.telvinor.android.ui.widget

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvinor.android.R

/**
 * A solid block in place of an image, the height of a list row.
 */
internal fun placeholderImage(context: Context) = ImageView(context).apply {
    setImageResource(R.drawable.image_placeholder)
    scaleType = ImageView.ScaleType.FIT_XY
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.menu_image_height))
}

/**
 * Shows the text, or hides the view when there is none.
 */
internal fun TextView.showText(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
}

/**
 * Images are not fetched: with an image path the placeholder shows and keeps the path as its
 * tag; without one it is hidden.
 */
internal fun ImageView.showImagePath(imagePath: String) {
    tag = imagePath
    visibility = if (imagePath.isEmpty()) ImageView.GONE else ImageView.VISIBLE
}
