/*
 * Single counterpart of the Observable error mapper: it classifies a transport failure and returns
 * it as a Single error typed to the response stream.
 */
package sd.lemon.food.restaurant.data.commons;

import android.text.TextUtils;

import rx.Single;
import rx.functions.Func1;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class ThrowableSingleFunc1<T> implements Func1<Throwable, Single<? extends Response<T>>> {

    private static final String TAG = "ThrowableSingleFunc1";

    @Override
    public Single<? extends Response<T>> call(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        // A null message is replaced with the empty string before wrapping.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "";
        }

        // Refused connections and unresolved host names are both reported as
        // ClientConnectionException; socket timeouts get their own type, and anything else becomes
        // UnexpectedException.
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return Single.error(new ClientConnectionException(errorMessage));
        } else if (throwable instanceof SocketTimeoutException) {
            return Single.error(new TimeoutConnectionException(errorMessage));
        } else {
            return Single.error(new UnexpectedException(errorMessage));
        }
    }
}
