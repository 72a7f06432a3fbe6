package sd.lemon.food.restaurant.domain.menu.option

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import rx.Completable

import sd.lemon.food.restaurant.domain.commons.CompletableUseCase
import sd.lemon.food.restaurant.domain.commons.UseCase
import sd.lemon.food.restaurant.domain.commons.exceptions.InvalidRequestException

class UpdateOptionUseCase(private val repository: OptionRepository): CompletableUseCase<UpdateOptionUseCase.Request>{
    /**
     * The rule matches AddOptionUseCase, but the rejection goes through Completable.error. optionId and
     * restaurantId are never checked, so a null id still reaches updateOption.
     */
    override fun execute(request: Request): Completable = if(request.notValid()) {
        Completable.error(InvalidRequestException(null))
    } else {
        repository.updateOption(request)
    }

    /**
     * Unlike AddOptionUseCase.Request, min and max have no defaults, so every caller must pass
     * both. max 0 still passes with any min.
     */
    class Request(@SerializedName("option_id") val optionId: String?,
                  @SerializedName("name_en") val nameEn: String?,
                  @SerializedName("name_ar") val nameAr: String?,
                  @SerializedName("type") val type: Int?,
                  @SerializedName("min") val min: Int,
                  @SerializedName("max") val max: Int,
                  @SerializedName("restaurant_id") val restaurantId: String?,
                  @SerializedName("public") val `public`: Boolean,
                  @SerializedName("available") val available: Boolean,
                  @SerializedName("visible") val visible: Boolean): UseCase.RequestValues{
        // Valid only with both names, a type of at least 1, and max not below min unless max is 0
        fun notValid()
                = TextUtils.isEmpty(nameAr)
                || TextUtils.isEmpty(nameEn)
                || type == null
                || (type < 1)
                || (max < min && max !=0)
    }
}
