/*
 * Turns a Retrofit response into an Observable of its body when the status is 2xx, or into an
 * Observable error whose type depends on the status code and the parsed error body.
 */
package sd.lemon.food.restaurant.data.commons;

import rx.Observable;
import rx.functions.Func1;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ResponseObservableFunc1<T> implements Func1<Response<T>, Observable<T>> {

    private Converter<ResponseBody, ApiErrorResponse> converter;

    public ResponseObservableFunc1(Converter<ResponseBody, ApiErrorResponse> converter) {
        this.converter = converter;
    }

    @Override
    public Observable<T> call(Response<T> response) {
        if (response.isSuccessful()) {
            return Observable.just(response.body());
        }

        ApiErrorResponse apiErrorResponse = null;
        ResponseBody responseBody = response.errorBody();
        int httpCode = response.code();

        // 401 and 429 are answered before conversion, so their error bodies are never parsed and
        // carry no ApiErrorResponse.
        if (httpCode == 401) {
            return Observable.error(new UnAuthorizedException());
        }

        if (httpCode == 429) {
            return Observable.error(new ExceedLimitException());
        }

        try {
            apiErrorResponse = converter.convert(responseBody);
            // The status is copied into the parsed error so that whoever holds the ApiException
            // can read it; a body that fails to parse becomes a ResponseConvertException carrying
            // the IOException message.
            apiErrorResponse.setHttpCode(httpCode);
        } catch (IOException e) {
            return Observable.error(new ResponseConvertException(e.getMessage()));
        }

        return Observable.error(new ApiException(apiErrorResponse));
    }
}
