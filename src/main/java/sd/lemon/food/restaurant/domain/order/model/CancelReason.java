/*
 * Holds one order cancellation reason read by Gson from the "id", "reason" and "fine" keys. Its
 * boxed fields stay null when a key is missing.
 */
package sd.lemon.food.restaurant.domain.order.model;

import com.google.gson.annotations.SerializedName;

public class CancelReason {

    @SerializedName("id")
    Integer reasonId;

    @SerializedName("reason")
    String reason;

    @SerializedName("fine")
    Double fine;

    public Double getFine() {
        return fine;
    }

    public String getReason() {
        return reason;
    }


    public Integer getReasonId() {
        return reasonId;
    }
}
