/*
 * Shows a list of albums as rows with a cover from the first image, the folder name and an image
 * count, and reports row clicks to the listener. onCreateViewHolder inflates row_folder_image into
 * a FolderViewHolder, and onBindViewHolder fills it from the album at that position.
 */
package evmelor.com.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.io.File
import evmelor.com.picker.ItemClickListener
import evmelor.com.picker.LayoutRes
import evmelor.com.picker.StringIds
import evmelor.com.picker.model.Album

class FolderAdapter(
    private val albums: List<Album>,
    private val picasso: Picasso,
    private val listener: ItemClickListener<Album>
) : RecyclerView.Adapter<FolderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutRes.row_folder_image, parent, false)
        )
    }

    override fun getItemCount(): Int = albums.size


    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val album = albums[position]
        // An album with no images makes no load call, so its row gets no cover from this method.
        if (album.pathList.isNotEmpty()) {
            // The first image of the album is shown as its cover, at a third of its size
            album.pathList[0].let { image ->
                picasso.load(File(image.imagePath))
                    .centerCrop()
                    .resize(image.width / 3, image.height / 3)
                    .into(holder.image)
            }

        }

        holder.folderName.text = album.folderName
        // Shows the count, then a space, then the images string; for example, 12 images gives "12"
        // followed by that string.
        holder.imageCount.text =
            String.format("%s %s", album.pathList.size.toString(), holder.itemView.context.getString(StringIds.images))
        holder.itemView.setOnClickListener {
            // The listener gets the clicked row view, the album and holder.adapterPosition.
            listener.onClick(it, album, holder.adapterPosition)
        }
    }
}
