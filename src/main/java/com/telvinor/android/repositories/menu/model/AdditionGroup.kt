package com.telvinor.android.repositories.menu.model

/**
 * A group of side dishes of which at least minChoices and at most maxChoices are chosen.
 */
data class AdditionGroup(
    val id: String,
    val name: String,
    val additionIds: List<String>,
    val minChoices: Int,
    val maxChoices: Int
)
