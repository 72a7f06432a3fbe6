/*
 * Pairs one Option with a nullable list of its Value entries, parsed by Gson.
 */
package sd.lemon.food.restaurant.domain.restaurant.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionValue(
    @SerializedName(value = "option") val option: Option?,
    @SerializedName(value = "values") val values: List<Value?>?
) : Serializable
