/*
 * Shows the images of one album, in a mode fixed at construction. Without multiSelect, a tap on
 * the image passes its path to the listener and the checkbox is hidden. With it, a tap on the row
 * toggles the image id in selectedIds, redraws that row and calls onSelectionChanged with the
 * selected images and the count of selected ids.
 */
package evmelor.com.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import evmelor.com.picker.ItemClickListener
import evmelor.com.picker.LayoutRes
import evmelor.com.picker.model.Album
import evmelor.com.picker.model.Image

class ImageAdapter(
    private val album: Album,
    private val picasso: Picasso,
    private val listener: ItemClickListener<String>,
    private val multiSelect: Boolean,
    private val onSelectionChanged: (List<Image>, Int) -> Unit
) : RecyclerView.Adapter<ImageViewHolder>() {

    // Ids of the images picked while in multi-select mode
    private val selectedIds = mutableSetOf<Int>()

    /**
     * The result follows pathList order, not the order of taps, and images sharing a selected id
     * all appear.
     */
    fun getSelectedImages(): ArrayList<Image> {
        val selectedImages = mutableListOf<Image>()
        album.pathList.forEach { image ->
            selectedIds.forEach { imageId ->
                if (image.imageId == imageId) {
                    selectedImages.add(image)
                }
            }
        }
        return ArrayList(selectedImages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.row_image, parent, false))
    }

    override fun getItemCount(): Int = album.pathList.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = album.pathList[position]
        val imageId = image.imageId
        if (multiSelect) {
            holder.itemView.setOnClickListener {
                if (imageId in selectedIds)
                    selectedIds.remove(imageId)
                else
                    selectedIds.add(imageId)
                // Rebinding the row sets its checkbox from selectedIds.
                notifyItemChanged(position)
                onSelectionChanged(getSelectedImages(), selectedIds.size)
            }
            holder.checkBox.isChecked = imageId in selectedIds
        } else {
            holder.image.setOnClickListener {
                listener.onClick(it, image.imagePath, holder.adapterPosition)
            }
            holder.checkBox.visibility = View.GONE
        }
        // Loads at a third of the stored size; for example, 900 by 600 becomes 300 by 200.
        picasso.load(File(image.imagePath))
            .centerCrop()
            .resize(image.width / 3, image.height / 3)
            .into(holder.image)
    }
}
