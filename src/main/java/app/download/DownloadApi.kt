/*
 * Declares a Retrofit streaming GET to an absolute URL, sending the given string as the RANGE
 * header.
 */
package app.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(@Header("RANGE") start: String, @Url url: String): Response<ResponseBody>?
}
