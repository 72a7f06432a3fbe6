/*
 * One image's folder, file path, pixel height and width, and id, which can be passed in a Parcel.
 * writeToParcel and the parcel constructor must use the same order: name, path, height, width, id.
 * Swapping the two int writes would exchange height and width with no error.
 */
package evmelor.com.picker.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    var folderName: String,
    var imagePath: String,
    var height: Int,
    var width: Int,
    var imageId: Int
) : Parcelable {

    /**
     * The !! calls throw if either string was read back as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderName)
        dest.writeString(imagePath)
        dest.writeInt(height)
        dest.writeInt(width)
        dest.writeInt(imageId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(source)
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
