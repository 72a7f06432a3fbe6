/*
 * Menu category with Gson wire keys. As a data class, its equality and copy cover the id, both
 * names and order, and Serializable allows Java serialization.
 */
package sd.lemon.food.restaurant.domain.menu.category.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Category (@SerializedName("category_id") val categoryId: Int,
                     @SerializedName("name_en") val enName: String?,
                     @SerializedName("name_ar") val arName: String?,
                     @SerializedName("order") val order: Int) : Serializable
