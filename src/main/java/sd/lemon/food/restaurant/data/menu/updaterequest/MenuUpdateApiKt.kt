@file:JvmName("MenuUpdateApiKt")

package sd.lemon.food.restaurant.data.menu.updaterequest

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

private const val FORMAT = "file\"; filename=\"%s.png"
private const val MEDIA_TYPE = "image/*"

fun createPartFromString(descriptionString: String): RequestBody {
    return RequestBody.create(MultipartBody.FORM, descriptionString)
}

/**
 * fileUri is used as a plain path. OkHttp reads the file only while writing the request, so a
 * missing file fails at send time.
 */
fun prepareFilePart(partName: String, fileUri: String): MultipartBody.Part {
    val file = File(fileUri)
    val requestFile: RequestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE), file)
    return MultipartBody.Part.createFormData(
        partName,
        "file${System.currentTimeMillis()}",
        requestFile
    )
}
