package sd.lemon.food.restaurant.data.commons;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed API call; httpCode is not read from the body but set from the response.
 */
public class ApiErrorResponse {

    @SerializedName("message")
    private String message;

    private int httpCode;

    public String getMessage() {
        return message;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
