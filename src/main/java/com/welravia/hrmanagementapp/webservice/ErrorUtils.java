/*
 * Turns an unsuccessful Retrofit response's error body into an APIError through the shared
 * client's converter. If reading or parsing throws an IOException, it returns an empty APIError
 * instead.
 */
package com.welravia.hrmanagementapp.webservice;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {
    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter = APIClient.getClient().responseBodyConverter(APIError.class, new Annotation[0]);
        try {
            return converter.convert(response.errorBody());
        } catch (IOException e) {
            return new APIError();
        }
    }
}
