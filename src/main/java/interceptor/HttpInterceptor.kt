package interceptor

import app.core.AppContext
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers every backend call carries: the platform and the app's package. */
class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("platform", "android")
            .header("package", AppContext.get().packageName)
            .build()
    )
}
