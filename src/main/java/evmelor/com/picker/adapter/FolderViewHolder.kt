/*
 * Holds the cover, folder name and count views of one folder row, found by id once when the holder
 * is built so each bind skips the lookup.
 */
package evmelor.com.picker.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import evmelor.com.picker.ViewIds

class FolderViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val image: ImageView = rootView.findViewById(ViewIds.image)
    val folderName: TextView = rootView.findViewById(ViewIds.folderName)
    val imageCount: TextView = rootView.findViewById(ViewIds.imageCount)

}
