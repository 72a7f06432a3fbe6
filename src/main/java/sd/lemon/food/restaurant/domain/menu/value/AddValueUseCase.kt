/*
 * Checks a request for adding a value and, if it passes, hands it to ValueRepository, returning
 * the created Value as an RxJava Single. Validation runs before any repository call, so an invalid
 * request never reaches the repository and is delivered to the subscriber as an error signal.
 */
package sd.lemon.food.restaurant.domain.menu.value

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException
import sd.lemon.food.restaurant.domain.menu.value.model.Value

class AddValueUseCase(private val valueRepository: ValueRepository)
    : SingleUseCase<AddValueUseCase.Request, Value> {

    /**
     * The request must be non-null, because the !! throws before any Single is built.
     */
    override fun execute(requestValues: Request?): Single<Value> {
        // Single.error creates an errored Single
        return if (requestValues!!.notValid()) Single.error(InvalidRequestException(null)) else
            valueRepository.addValue(requestValues)
    }

    /**
     * restaurantId is not checked by notValid, so it can be null or empty and still pass.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?,
                  @SerializedName("price") val price: String?,
                  @SerializedName("public") val public: Boolean,
                  @SerializedName("available") val available: Boolean,
                  @SerializedName("visible") val visible: Boolean
    ) : UseCase.RequestValues {

        /**
         * TextUtils.isEmpty is true for null or zero-length text, so price = "" or nameEn = null
         * makes the request invalid, while a single space passes.
         */
        fun notValid() = TextUtils.isEmpty(nameAr) ||
                TextUtils.isEmpty(nameEn) || TextUtils.isEmpty(price)

    }

}
