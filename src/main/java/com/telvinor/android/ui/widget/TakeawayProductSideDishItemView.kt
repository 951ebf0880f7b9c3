package com.telvinor.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.telvinor.android.common.TextProvider
import com.telvinor.android.ui.widget.model.Choice
import com.telvinor.android.ui.widget.model.SideDish

/**
 * One side dish of an open product card. A side dish of one choice opens its choices in the
 * host's list picker; the pick comes back through onSideDishItemSelected. Any other lists its
 * choices as check boxes, the first VISIBLE_CHOICES of them until "show more" is tapped.
 */
class TakeawayProductSideDishItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The screen that shows a list picker for a side dish; a pick is handed to
     * ProductAdapter.onSideDishSelected, which hands it on to this view.
     */
    interface ListPickerHost {
        fun showListPicker(title: String, items: List<String>, checkedItem: Int)
    }

    private lateinit var sideDish: SideDish
    private val title = TakeawayTextView(context)
    private val picker = TakeawayTextView(context).apply { setOnClickListener { openListPicker() } }
    private val checkBoxes = mutableListOf<CheckBox>()
    private val showMoreLess = TakeawayTextView(context).apply { setOnClickListener { showAllChoices(!showsAll, true) } }
    private var showsAll = false

    val selectedChoices = mutableListOf<Choice>()

    var onChoiceSelected: ((Choice, Boolean) -> Unit)? = null
    var onListPickerOpened: ((TakeawayProductSideDishItemView) -> Unit)? = null

    /**
     * Told whether all choices show now, and the height that this added.
     */
    var onShowMoreLess: ((Boolean, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setSideDish(sideDish: SideDish, selected: List<Choice>, showAll: Boolean) {
        this.sideDish = sideDish
        selectedChoices.clear()
        selectedChoices.addAll(selected)
        removeAllViews()
        checkBoxes.clear()
        title.text = sideDish.name
        addView(title)
        if (sideDish.maxChoices == 1) {
            addView(picker)
        } else {
            sideDish.choices.forEach { choice ->
                checkBoxes += CheckBox(context).apply {
                    text = choiceText(choice)
                    isChecked = choice in selectedChoices
                    setOnCheckedChangeListener { _, isChecked -> select(choice, isChecked) }
                }
            }
            checkBoxes.forEach { addView(it) }
            if (checkBoxes.size > VISIBLE_CHOICES) {
                addView(showMoreLess)
            }
            showAllChoices(showAll, false)
        }
        update()
    }

    /**
     * A pick of the list picker: type TYPE_SELECTED chooses the choice at index, any other type
     * takes it back.
     */
    fun onSideDishItemSelected(index: Int, type: Int) {
        select(sideDish.choices[index], type == TYPE_SELECTED)
    }

    private fun select(choice: Choice, isSelected: Boolean) {
        if (isSelected == choice in selectedChoices) {
            return
        }
        if (!isSelected) {
            selectedChoices.remove(choice)
        } else if (sideDish.maxChoices == 1) {
            selectedChoices.clear()
            selectedChoices.add(choice)
        } else {
            selectedChoices.add(choice)
        }
        onChoiceSelected?.invoke(choice, isSelected)
        update()
    }

    private fun openListPicker() {
        onListPickerOpened?.invoke(this)
        (context as ListPickerHost).showListPicker(
            sideDish.name,
            sideDish.choices.map(::choiceText),
            sideDish.choices.indexOfFirst { it in selectedChoices }
        )
    }

    private fun showAllChoices(showAll: Boolean, byUser: Boolean) {
        showsAll = showAll
        val hidden = checkBoxes.drop(VISIBLE_CHOICES)
        hidden.forEach { it.visibility = if (showAll) VISIBLE else GONE }
        showMoreLess.text = TextProvider.get("menu", "sidedish", if (showAll) "show_less" else "show_more")
        if (byUser) {
            val width = MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY)
            val height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            onShowMoreLess?.invoke(showAll, if (showAll) hidden.sumOf { it.measure(width, height); it.measuredHeight } else 0)
        }
    }

    /**
     * Shows the picked choice, and keeps further check boxes from being ticked once
     * maxChoices are.
     */
    private fun update() {
        picker.text = selectedChoices.firstOrNull()?.let(::choiceText) ?: TextProvider.get("menu", "sidedish", "choose")
        val isFull = selectedChoices.size >= sideDish.maxChoices
        checkBoxes.forEach { it.isEnabled = it.isChecked || !isFull }
    }

    private fun choiceText(choice: Choice) = "${choice.name} (+${choice.priceText})"

    companion object {
        const val TYPE_SELECTED = 1
        const val VISIBLE_CHOICES = 3
    }
}
