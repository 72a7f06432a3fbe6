/*
 * Single counterpart of the Observable mapper: it emits the body of a 2xx Retrofit response.
 * Otherwise it fails with UnAuthorizedException for 401, ExceedLimitException for 429, or an
 * ApiException holding the converted error body with its status code set.
 */
package sd.lemon.food.restaurant.data.commons;

import rx.Single;
import rx.functions.Func1;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ResponseSingleFunc1<T> implements Func1<Response<T>, Single<T>> {

    private Converter<ResponseBody, ApiErrorResponse> converter;

    public ResponseSingleFunc1(Converter<ResponseBody, ApiErrorResponse> converter) {
        this.converter = converter;
    }

    @Override
    public Single<T> call(Response<T> response) {
        if (response.isSuccessful()) {
            return Single.just(response.body());
        }
        ApiErrorResponse apiErrorResponse;
        ResponseBody responseBody = response .errorBody();
        int httpCode = response.code();

        if (httpCode == 401) {
            return Single.error(new UnAuthorizedException());
        }

        if (httpCode == 429) {
            return Single.error(new ExceedLimitException());
        }

        // Any other status, for example 404 or 500, reaches the converter; an IOException while
        // reading the error body yields a ResponseConvertException instead of an ApiException.
        try {
            apiErrorResponse = converter.convert(responseBody);
            apiErrorResponse.setHttpCode(httpCode);
        } catch (IOException e) {
            return Single.error(new ResponseConvertException(e.getMessage()));
        }

        return Single.error(new ApiException(apiErrorResponse));
    }
}
