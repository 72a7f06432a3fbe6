/*
 * Checked exception that carries a list of integer error codes describing why a request was
 * rejected.
 */
package sd.lemon.food.restaurant.domain.commons.exceptions;

import java.util.List;

public class InvalidRequestException extends Exception {

    /**
     * The list is stored as given, so callers read the same list object passed to the constructor.
     */
    private List<Integer> mErrors;

    public InvalidRequestException(List<Integer> errors) {
        super("InvalidRequestException");
        mErrors = errors;
    }

    public List<Integer> getErrors() {
        return mErrors;
    }
}
