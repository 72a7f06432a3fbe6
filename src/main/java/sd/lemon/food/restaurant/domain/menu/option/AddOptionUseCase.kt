package sd.lemon.food.restaurant.domain.menu.option

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import rx.Single

import sd.lemon.food.restaurant.domain.commons.SingleUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException
import sd.lemon.food.restaurant.domain.menu.option.model.Option

class AddOptionUseCase(private val optionRepository: OptionRepository): SingleUseCase<AddOptionUseCase.Request, Option> {
    /**
     * A request failing notValid() never reaches the repository. The InvalidRequestException is
     * handed to Single.error instead.
     */
    override fun execute(request: Request): Single<Option> = if(request.notValid()) {
        Single.error(InvalidRequestException(null))
    } else {
        optionRepository.add(request)
    }

    /**
     * restaurantId, public, available and visible are never checked. min and max default to 0, and
     * max 0 passes whatever min is: min 3 with max 0 is accepted, while min 3 with max 2 is
     * rejected.
     */
    class Request(@SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?,
                  @SerializedName("type") val type: Int?,
                  @SerializedName("min") val min: Int = 0,
                  @SerializedName("max") val max: Int = 0,
                  @SerializedName("public") val `public`: Boolean,
                  @SerializedName("available") val available: Boolean,
                  @SerializedName("visible") val visible: Boolean): UseCase.RequestValues {
        // Valid only with both names, a type of at least 1, and max not below min unless max is 0
        fun notValid()
                = TextUtils.isEmpty(nameAr)
                || TextUtils.isEmpty(nameEn)
                || type == null
                || (type < 1)
                || (max < min && max !=0)
    }



}
