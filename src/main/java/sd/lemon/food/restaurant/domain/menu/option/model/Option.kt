/*
 * Holds one menu option as Gson maps it from snake_case JSON keys, along with its nested list of
 * Value entries. Being Serializable, a whole instance can be passed as one object. Only isPublic
 * has a default, false, which applies when the constructor is called without it.
 */
package sd.lemon.food.restaurant.domain.menu.option.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import sd.lemon.food.restaurant.domain.menu.value.model.Value

data class Option(
    @SerializedName("option_id") val optionId: String?,
    @SerializedName("type") val type: Int,
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
    @SerializedName("created_at") val createdAt: Date?,
    @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("values") val values: List<Value>?,
    @SerializedName("name_ar") val nameAr: String?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("public") val isPublic: Boolean = false,
    @SerializedName("available") val available: Boolean?,
    @SerializedName("visible") val visible: Boolean?
) : Serializable {

    /**
     * True only when values is non-null and has at least one entry. A null list and an empty list
     * both give false.
     */
    fun isOptionNotEmpty(): Boolean {
        return values != null && values.isNotEmpty()
    }

    /**
     * These constants are declared here, but nothing in this class compares type against them.
     */
    companion object {
        const val OPTION_TYPE_SINGLE = 1
        const val OPTION_TYPE_MULTIPLE = 2
        const val OPTION_TYPE_EMPTY = -1
    }
}
