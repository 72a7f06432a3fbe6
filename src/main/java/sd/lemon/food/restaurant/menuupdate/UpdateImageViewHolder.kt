/*
 * Holds the image view and delete button of one image row, found once when the holder is created
 * so binding does not search the layout again.
 */
package sd.lemon.food.restaurant.menuupdate

import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import sd.lemon.food.restaurant.R

class UpdateImageViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val imageView = rootView.findViewById<ImageView>(R.id.updateImageView)
    val deleteButton = rootView.findViewById<Button>(R.id.deleteImageButton)
}
