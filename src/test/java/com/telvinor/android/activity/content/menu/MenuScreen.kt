package com.telvinor.android.activity.content.menu

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvinor.android.R
import com.telvinor.android.ui.widget.TakeawayProductCardView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The launched menu screen. Its list, on a screen tall enough for all of it, holds: 0 popular
 * heading, 1 Margherita, 2 Lager, 3 Pizza, 4 Margherita, 5 Salami, 6 Garlic bread, 7 Drinks,
 * 8 Cola, 9 Lager, 10 Lemonade, 11 colophon.
 */
class MenuScreen {
    val activity: MenuActivity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

    fun item(position: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<RecyclerView>(R.id.menuList).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun card(position: Int): TakeawayProductCardView = item(position).findViewById(R.id.productCard)

    fun basket() = activity.findViewById<TextView>(R.id.basketSummary).text.toString()

    /**
     * Clicks the shown view below the item whose text starts with the given one.
     */
    fun click(position: Int, text: String) {
        item(position).shown().first { it is TextView && it.text.startsWith(text) }.performClick()
    }
}

/**
 * The view and its descendants that show.
 */
fun View.shown(): List<View> = when {
    visibility != View.VISIBLE -> emptyList()
    this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).shown() }
    else -> listOf(this)
}

fun View.texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
