/*
 * A named folder and its images that can be passed in a Parcel. The parcel constructor reads the
 * name and then the typed image list, in the order writeToParcel writes them, and builds each
 * entry with Image.CREATOR.
 */
package evmelor.com.picker.model

import android.os.Parcel
import android.os.Parcelable

data class Album(
    val folderName: String,
    val pathList: List<Image>
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString()!!,
        source.createTypedArrayList(Image.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderName)
        dest.writeTypedList(pathList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            override fun createFromParcel(source: Parcel): Album = Album(source)
            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }
}
