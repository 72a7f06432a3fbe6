/*
 * Sends an edited value to ValueRepository.updateValue and returns its Completable as is, without
 * the empty-field check that AddValueUseCase applies.
 */
package sd.lemon.food.restaurant.domain.menu.value

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase

class UpdateValueUseCase(private val repository: ValueRepository) :
    CompletableUseCase<UpdateValueUseCase.Request> {
    override fun execute(requestValues: Request?): Completable {
        return repository.updateValue(requestValues)
    }

    /**
     * The id key here is valueId in camel case, while the other keys use snake_case.
     */
    class Request(@SerializedName("valueId") val valueId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?,
                  @SerializedName("price") val price: String?,
                  @SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("public") val public: Boolean,
                  @SerializedName("available") val available: Boolean,
                  @SerializedName("visible") val visible: Boolean
                  ) : UseCase.RequestValues {

        /**
         * Only the five string fields are printed, so public, available and visible are left out
         * of the text.
         */
        override fun toString(): String {
            return "Request{valueId='${valueId}', nameEn='${nameEn}', nameAr='${nameAr}', price='${price}', restaurantId='${restaurantId}'}"
        }
    }

}
