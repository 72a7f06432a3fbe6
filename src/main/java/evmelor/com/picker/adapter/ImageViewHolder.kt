/*
 * Holds the image and checkbox views of one image row, found by id once when the holder is built.
 */
package evmelor.com.picker.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import evmelor.com.picker.ViewIds

class ImageViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val image: ImageView = rootView.findViewById(ViewIds.image)
    val checkBox: CheckBox = rootView.findViewById(ViewIds.checkbox)
}
