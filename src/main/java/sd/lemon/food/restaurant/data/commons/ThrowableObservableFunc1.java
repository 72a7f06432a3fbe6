/*
 * Maps a failure thrown before any HTTP response arrives into one of three app exceptions. The
 * result is returned as an Observable error typed to the response stream, so it can stand in for
 * the failed stream.
 */
package sd.lemon.food.restaurant.data.commons;

import android.text.TextUtils;

import rx.Observable;
import rx.functions.Func1;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

public class ThrowableObservableFunc1<T> implements Func1<Throwable, Observable<? extends Response<T>>> {

    private static final String TAG = "ThrowableObservable";

    @Override
    public Observable<? extends Response<T>> call(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        // A null or empty message becomes "", so each wrapped exception gets a non-null message.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "";
        }

        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return Observable.error(new ClientConnectionException(errorMessage));
        } else if (throwable instanceof SocketTimeoutException) {
            return Observable.error(new TimeoutConnectionException(errorMessage));
        } else {
            // Everything else, including errors that are not network errors, becomes
            // UnexpectedException.
            return Observable.error(new UnexpectedException(errorMessage));
        }
    }
}
