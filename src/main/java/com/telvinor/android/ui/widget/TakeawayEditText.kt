package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The app's text field.
 */
open class TakeawayEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs)
