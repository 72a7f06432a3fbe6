/*
 * Queries external-storage images through the given ContentResolver, newest taken first, and turns
 * them into albums keyed by bucket display name. Each cursor row becomes an Image with its folder,
 * path, size and an id taken from the path. The images are then grouped by folder name, so every
 * Album keeps the descending date order of its rows.
 */
package evmelor.com.picker

import android.content.ContentResolver
import android.provider.MediaStore
import evmelor.com.picker.model.Album
import evmelor.com.picker.model.Image

class ImageAlbumLoader(private val resolver: ContentResolver) {
    fun loadAlbums(): List<Album> {
        val imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val loadedImages = ArrayList<Image>()
        val loadedAlbums = ArrayList<Album>()
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.WIDTH
        )
        // A null cursor yields an empty list rather than an error.
        val cursor = resolver.query(imagesUri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC") ?: return loadedAlbums
        try {
            // Column indexes are looked up once; a missing column throws, and the finally block
            // still closes the cursor.
            val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val heightIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val widthIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataColumnIndex)
                val width = cursor.getInt(widthIndex)
                val height = cursor.getInt(heightIndex)
                // skip images without known dimensions
                if (width == 0 || height == 0) {
                    continue
                }
                val folderName = cursor.getString(bucketNameIndex)

                // Equal paths always give equal ids.
                loadedImages.add(Image(folderName, path, height, width, imageId = path.hashCode()))
            }
        } finally {
            // Closed once every row has been copied, or when reading fails, before grouping.
            cursor.close()
        }
        // groupBy keeps first-seen key order, so albums appear in the order of their newest image.
        loadedImages
                .groupBy { it.folderName }
                .forEach { (folderName, images) ->
                    loadedAlbums.add(Album(folderName, images.map { it }))
                }
        return loadedAlbums
    }
}
