/*
 * Stacks a placeholder image, a title-styled name, the order time and the description vertically
 * in that order. The time and description hide themselves through showText when given null or
 * empty text. The image shows only for a non-empty path, which it keeps as its tag.
 */
package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A menu heading: image, name, today's order times and description.
 */
class TakeawayCategoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = placeholderImage(context)
    private val name = TakeawayTextView(context).apply { setTextAppearance(android.R.style.TextAppearance_Material_Title) }
    private val time = TakeawayTextView(context)
    private val description = TakeawayTextView(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(name)
        addView(time)
        addView(description)
    }

    /**
     * The name is set directly, so unlike the time and description it stays visible even when
     * empty.
     */
    fun setCategoryName(text: String) {
        name.text = text
    }

    fun setCategoryImage(imagePath: String) = image.showImagePath(imagePath)

    fun setCategoryTime(text: String?) = time.showText(text)

    fun setCategoryDescription(text: String?) = description.showText(text)
}
