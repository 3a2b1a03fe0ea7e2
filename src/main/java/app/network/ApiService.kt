package app.network

import com.example.voicechanger.beans.AlipayResultBean
import com.example.voicechanger.beans.ExampleAudio
import com.example.voicechanger.beans.KefuInfoBean
import com.example.voicechanger.beans.UserInfoBean
import com.example.voicechanger.beans.VipInfoBean
import com.example.voicechanger.beans.WxResultBean
import com.example.voicechanger.net.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The app's backend calls; the paths and names are those of the server in stubs/backend. */
interface ApiService {

    @GET("api/kefu")
    suspend fun getKefuInfo(@Query("channel") channel: String, @Query("version") version: String): ApiResponse<KefuInfoBean>

    @GET("api/audios/featured")
    suspend fun getFeaturedAudios(): ApiResponse<MutableList<ExampleAudio>>

    @GET("api/audios/latest")
    suspend fun getLatestAudios(): ApiResponse<MutableList<ExampleAudio>>

    /** A sample's audio as base64 WAV. */
    @GET("api/audio/content")
    suspend fun getExampleInfo(@Query("tagid") tagid: String, @Query("listid") listid: String): ApiResponse<String>

    /** A sample's audio as a URL the server serves. */
    @GET("api/audio/url")
    suspend fun getTagList(@Query("tagid") tagid: String, @Query("listid") listid: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/sms/send")
    suspend fun sendSmsCode(@Field("phone") phone: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/login/sms")
    suspend fun smsLogin(@Field("phone") phoneNumber: String, @Field("code") code: String, @Field("uuid") uuid: String): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("api/login/wechat")
    suspend fun wechatLogin(@Field("code") code: String, @Field("uuid") uuid: String): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("api/login/token")
    suspend fun loginByToken(@Field("token") token: String, @Field("uuid") uuid: String): ApiResponse<UserInfoBean>

    @GET("api/user")
    suspend fun getUserInfo(@Query("userid") userId: String): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("api/user/usage")
    suspend fun updateUsageCount(@Field("userid") userId: String, @Field("type") type: Int): ApiResponse<UserInfoBean>

    @GET("api/vip")
    suspend fun getVipInfo(@Query("channel") channel: String): ApiResponse<VipInfoBean>

    @FormUrlEncoded
    @POST("api/order/wx")
    suspend fun createWxOrder(
        @Field("androidid") androidId: String, @Field("channel") channel: String, @Field("version") version: String,
        @Field("ordertype") orderType: Int, @Field("paytype") payType: Int
    ): ApiResponse<WxResultBean>

    @FormUrlEncoded
    @POST("api/order/alipay")
    suspend fun createAlipayOrder(
        @Field("androidid") androidId: String, @Field("channel") channel: String, @Field("version") version: String,
        @Field("ordertype") orderType: Int, @Field("paytype") payType: Int
    ): ApiResponse<AlipayResultBean>

    @GET("api/order/status")
    suspend fun getOrderStatus(@Query("order_no") orderNo: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/report")
    suspend fun report(
        @Field("androidid") androidId: String, @Field("channel") channel: String, @Field("version") version: String,
        @Field("event") event: String, @Field("action") action: String, @Field("userid") userId: String
    ): ApiResponse<Any>
}
