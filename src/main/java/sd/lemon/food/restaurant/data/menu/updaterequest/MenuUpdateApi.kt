/*
 * Submits a menu update request as a multipart upload: the restaurant id as a form field plus one
 * image part per file path. submitRequest builds the parts with the two top-level helpers, then
 * applies the same error chain as the other repositories and reduces the result to a Completable.
 */
package sd.lemon.food.restaurant.data.menu.updaterequest

import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Completable
import sd.lemon.food.restaurant.data.commons.ApiErrorResponse
import sd.lemon.food.restaurant.data.commons.ResponseSingleFunc1
import sd.lemon.food.restaurant.data.commons.ThrowableSingleFunc1
import sd.lemon.food.restaurant.domain.menu.menuupdate.MenuUpdateRepository
import sd.lemon.food.restaurant.domain.menu.menuupdate.SubmitUpdateRequestUseCase

class MenuUpdateApi(
    private val menuUpdateRequestService: MenuUpdateRequestService,
    private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : MenuUpdateRepository {

    override fun submitRequest(request: SubmitUpdateRequestUseCase.Request): Completable {
        // Every path in images becomes a part named file, so three paths give three parts with
        // that same name. An empty list sends only restaurant_id, and a null list throws before
        // anything is sent.
        val parts = request.images!!.map { item ->
            prepareFilePart("file", item)
        }
        return menuUpdateRequestService.sendUpdateRequest(
            createPartFromString(request.restaurantId!!),
            parts
        )
            .onErrorResumeNext(ThrowableSingleFunc1())
            .flatMap(ResponseSingleFunc1(errorConverter))
            .toCompletable()
    }

}

private const val FORMAT = "file\"; filename=\"%s.png"
/**
 * This is the content type set on every uploaded image part.
 */
private const val MEDIA_TYPE = "image/*"

fun createPartFromString(descriptionString: String): RequestBody {
    // The text is sent with the multipart/form-data media type that MultipartBody.FORM holds.
    return RequestBody.create(MultipartBody.FORM, descriptionString)
}

fun prepareFilePart(partName: String, fileUri: String): MultipartBody.Part {
    // The File is opened only when OkHttp writes the body, so a bad path fails during the upload
    // rather than here.
    val file = File(fileUri)
    val requestFile: RequestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE), file)
    return MultipartBody.Part.createFormData(
        partName,
        "file${System.currentTimeMillis()}",
        requestFile
    )
}
