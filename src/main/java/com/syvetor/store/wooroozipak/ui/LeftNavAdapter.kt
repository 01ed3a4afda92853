/*
 * LeftNavAdapter draws each drawer item as a plain TextView. A divider becomes a thin gray bar;
 * any other item shows its title and an icon. setSelection records one highlighted position and
 * redraws the list, so only that row swaps to its selected icon.
 */
package com.syvetor.store.wooroozipak.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.syvetor.store.wooroozipak.model.DrawerMenuItem

class LeftNavAdapter(private val context: Context, private val items: List<DrawerMenuItem>) : BaseAdapter() {

    /**
     * A value of -1 means no row is highlighted, so every row starts with its normal icon.
     */
    private var selection = -1

    fun setSelection(position: Int) {
        selection = position
        // This forces the visible rows to be rebuilt, so the old row loses its selected icon and
        // the new row gains one.
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        // A new row is built on every call and convertView is never reused, so no recycled view
        // can carry a previous height or icon.
        val row = TextView(context)
        if (item.type == DrawerMenuItem.Type.DIVIDER) {
            // setHeight is in pixels. The bar keeps the empty default text and no drawable.
            row.height = 2
            row.setBackgroundColor(Color.DKGRAY)
        } else {
            row.text = item.title
            // For example, after setSelection(1), row 1 shows selectedIcon and row 0 shows its
            // normal icon.
            val icon = if (position == selection) item.selectedIcon else item.icon
            // Resource id 0 means no drawable, so a null icon leaves the left drawable slot empty.
            row.setCompoundDrawablesWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
        }
        return row
    }
}
