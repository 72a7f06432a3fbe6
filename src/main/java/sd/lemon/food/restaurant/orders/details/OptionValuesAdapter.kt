/*
 * Binds a nullable list of option values to rows, each showing the option's name after a colon and
 * its value names on one line. A null list gives zero rows.
 */
package sd.lemon.food.restaurant.orders.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.MessageFormat
import sd.lemon.food.restaurant.R
import sd.lemon.food.restaurant.domain.restaurant.model.OptionValue

class OptionValuesAdapter(private val items: MutableList<OptionValue>?, context: Context) : RecyclerView.Adapter<OptionValuesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionValuesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_option_values, parent, false)
        return OptionValuesViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionValuesViewHolder, position: Int) {
        val item: OptionValue? = items?.get(position)
        // MessageFormat prints a null argument as "null", so a missing option name shows ":null".
        holder.optionName.text = MessageFormat.format(":{0}", item?.option?.name)
        // Each name gets a trailing space and the default ", " separator, so names Small and
        // Cheese give "Small , Cheese "; null values leave the text empty.
        val aValueName: String? = item?.values?.map { it?.name }?.joinToString { "$it " }
        holder.optionValuesName.text = aValueName
    }

    override fun getItemCount() = items?.size ?: 0
}
