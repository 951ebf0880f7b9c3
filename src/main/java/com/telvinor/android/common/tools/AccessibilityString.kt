package com.telvinor.android.common.tools

/**
 * The text with no-break spaces (as in formatted prices) turned into plain spaces for screen
 * readers.
 */
fun String.toAccessibilityString(): String = replace('\u00A0', ' ').replace('\u202F', ' ')
