// Stand-in for JetpackMvvm's network base class (me.hgj.jetpackmvvm), which no registry serves:
// the OkHttp client and the Retrofit service that a subclass configures.
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    val okHttpClient: OkHttpClient by lazy { setHttpClientBuilder(OkHttpClient.Builder()).build() }

    fun <T> getApi(serviceClass: Class<T>, serviceUrl: String): T =
        setRetrofitBuilder(Retrofit.Builder().baseUrl(serviceUrl).client(okHttpClient)).build().create(serviceClass)

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
