/*
 * Sets up the app's HTTP stack by overriding two base-class hooks. One adds a disk cache, an
 * interceptor and timeouts to the OkHttp builder. The other puts a customized Gson converter on
 * the Retrofit builder.
 */
package com.example.voicechanger.net

import adapter.IntAdapter
import adapter.StringAdapter
import app.core.AppContext
import com.google.gson.GsonBuilder
import interceptor.HttpInterceptor
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求入口配置
 */
class NetworkApi : BaseNetworkApi() {

    companion object {
        /**
         * Synchronized lazy creation means threads that first read this at the same moment share
         * one instance.
         */
        val INSTANCE : NetworkApi by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    fun getOKHttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * 配置 OkHttp
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The cache lives in the app cache directory and is capped at 10 * 1024 * 1024 =
        // 10,485,760 bytes. Connect, read and write each time out after 30 seconds.
        builder.cache(Cache(File(AppContext.get().cacheDir, "cxk_cache"), 10 * 1024 * 1024L))
            .addInterceptor(HttpInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        return builder
    }

    /**
     * 配置Retrofit
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Lenient parsing accepts loosely formed JSON, and null fields are written out. Custom
        // adapters replace Gson's default handling for `String` and `Int`.
        val gson = GsonBuilder()
            .setLenient()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(Int::class.java, IntAdapter())
            .create()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        return builder
    }
}
