package com.telvinor.android.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The text view of the preference rows.
 */
open class TakeawayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs)
