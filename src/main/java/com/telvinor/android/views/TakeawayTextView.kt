package com.telvinor.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The text view of the app's dialogs.
 */
open class TakeawayTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextView(context, attrs)
