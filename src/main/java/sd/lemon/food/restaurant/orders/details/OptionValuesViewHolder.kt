package sd.lemon.food.restaurant.orders.details

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sd.lemon.food.restaurant.R

/**
 * One option of an order line: the option's name and the values chosen for it.
 */
class OptionValuesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val optionName: TextView = view.findViewById(R.id.optionName)
    val optionValuesName: TextView = view.findViewById(R.id.optionValuesName)
}
