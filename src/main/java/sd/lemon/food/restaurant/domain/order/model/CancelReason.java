package sd.lemon.food.restaurant.domain.order.model;

import com.google.gson.u.c_2;

/**
 * Fields are boxed, so an absent id or fine stays null and fails on unboxing to int or double.
 */
public class CancelReason {

    @c_2("id")
    Integer reasonId;

    @c_2("reason")
    String reason;

    @c_2("fine")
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
