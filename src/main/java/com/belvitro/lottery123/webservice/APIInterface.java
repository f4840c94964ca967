/*
 * Declares one Retrofit endpoint: a GET whose address the caller passes in full through @Url. It
 * sends fixed JSON and Authorization headers and parses the reply as CategoryResponse.
 */
package com.belvitro.lottery123.webservice;

import com.belvitro.lottery123.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * Fetches category records from the given URL.
 */
public interface APIInterface {

    @GET
    @Headers({"Content-type: application/json", "Authorization: Bearer YOUR_API_KEY"})
    Call<CategoryResponse> callGetCategory(@Url String url);

}
