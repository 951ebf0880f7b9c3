package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The menu's text view.
 */
open class TakeawayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs)
