package app.network

import android.content.pm.PackageManager
import app.core.AppContext
import com.example.voicechanger.net.NetworkApi

/** The one client of the app's backend, at the base URL of the manifest's API_BASE_URL meta-data. */
object ApiClient {

    val apiService: ApiService by lazy { NetworkApi.INSTANCE.getApi(ApiService::class.java, baseUrl()) }

    fun baseUrl(): String = AppContext.get().let {
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData.getString("API_BASE_URL")!!
    }
}
