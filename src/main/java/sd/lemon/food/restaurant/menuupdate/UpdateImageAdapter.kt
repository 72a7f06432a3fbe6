/*
 * Shows image file paths in a RecyclerView, loads each file with Picasso and forwards taps and
 * delete presses to a listener. The adapter works directly on the caller's mutable list. Every
 * mutating method first changes that list, then posts the matching RecyclerView notification, and
 * last calls onItemsChanged so the listener sees the new contents.
 */
package sd.lemon.food.restaurant.menuupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.io.File

import sd.lemon.food.restaurant.R
import sd.lemon.food.restaurant.commons.AbstractAdapterItemHelper

class UpdateImageAdapter(private val context: Context,
                         private val picasso: Picasso,
                         private val listener: OnItemActionListener,
                         private val items: MutableList<String>)
    : RecyclerView.Adapter<UpdateImageViewHolder>(), AbstractAdapterItemHelper<String> {

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): UpdateImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_update_image, group, false)
        return UpdateImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: UpdateImageViewHolder, position: Int) {
        val item = items[position]
        picasso.load(File(item)).into(holder.imageView)
        // Both click lambdas keep the position from bind time. removeAt rebinds the rows that
        // follow, which keeps those kept positions current after a deletion.
        holder.deleteButton.setOnClickListener { listener.onDeleteClick(position, item) }
        holder.itemView.setOnClickListener { view -> listener.onItemClick(view, position, item) }

    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole contents rather than appending to them, then redraws everything.
     */
    override fun addItems(list: ArrayList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        listener.onItemsChanged()
    }

    /**
     * Same replacement as the ArrayList overload: clear, copy in, full redraw.
     */
    override fun addItems(list: MutableList<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        listener.onItemsChanged()
    }

    override fun add(item: String) {
        items.add(item)
        // The appended item is last, so its index is size - 1 after the add; for example, adding
        // to 3 items notifies index 3.
        notifyItemInserted(items.size - 1)
        listener.onItemsChanged()
    }

    override fun add(index: Int, item: String) {
        items.add(index, item)
        notifyItemInserted(index)
        listener.onItemsChanged()
    }

    override fun updateAt(index: Int, item: String) {
        items[index] = item
        notifyItemChanged(index)
        listener.onItemsChanged()
    }

    override fun getAt(index: Int): String = items[index]

    override fun removeAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
        // Rows after the removed one each move up by one, so they are rebound to refresh the
        // positions kept in their click listeners. For example, removing index 1 from 4 items
        // leaves 3 and rebinds starting at index 1.
        notifyItemRangeChanged(index, items.size)
        listener.onItemsChanged()
    }

    override fun clearAll() {
        items.clear()
        notifyDataSetChanged()
        listener.onItemsChanged()
    }

    override fun isEmpty(): Boolean = items.isEmpty()

    /**
     * Returns the backing list itself, so changes made through it post no notifications and skip
     * onItemsChanged.
     */
    fun getItems(): MutableList<String> = items

    interface OnItemActionListener {
        fun onItemClick(view: View, position: Int, item: String)
        fun onDeleteClick(position: Int, item: String)
        fun onItemsChanged()
    }
}
