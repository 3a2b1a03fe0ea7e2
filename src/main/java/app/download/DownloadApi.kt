package app.download

import o7.g0_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun download(@Header("RANGE") start: String, @Url url: String): Response<g0_2>?
}
