package com.telvinor.android.ui.widget.model

/**
 * A group of side dishes of which at most maxChoices are chosen; with maxChoices 1 a choice
 * replaces the one before it.
 */
data class SideDish(
    val id: String,
    val name: String,
    val maxChoices: Int,
    val choices: List<Choice>
)
