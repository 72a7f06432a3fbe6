/*
 * Carries a nullable, mutable points balance that Gson reads from the "balance" key.
 */
package sd.lemon.food.restaurant.domain.balance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class MyPoints(
    @SerializedName("balance")
    var balance: BigDecimal?
)
