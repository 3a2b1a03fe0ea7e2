/*
 * Calls each ApiClient.apiService endpoint against a BackendServer that is started before every
 * test and stopped after it. Each test checks the decoded answer's code, msg and data, and some
 * also check server-side state through smsCode, markPaid and reports. AppContext is initialised
 * first because TestBackend.start takes its port from ApiClient.baseUrl(). runBlocking wraps the
 * API calls. The last test makes no request and feeds JSON straight into the Retrofit converter
 * that NetworkApi configures.
 */
package app.network

import android.app.Application
import app.core.AppContext
import backend.BackendServer
import com.example.voicechanger.beans.UserInfoBean
import com.example.voicechanger.net.NetworkApi
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File
import java.util.Base64

/** The app's client (ApiClient over NetworkApi) against the backend stand-in, started on the manifest's port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    private lateinit var server: BackendServer
    /**
     * A getter, so every use reads ApiClient.apiService again instead of holding one instance in a
     * field.
     */
    private val api get() = ApiClient.apiService

    @Before
    fun startServer() {
        // Must come before TestBackend.start, whose port lookup goes through ApiClient.baseUrl().
        AppContext.init(RuntimeEnvironment.getApplication())
        server = TestBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun smsLoginAcceptsOnlyTheCodeSent() = runBlocking {
        val phone = "13800000001"
        assertEquals(200, api.sendSmsCode(phone).code)
        val code = server.smsCode(phone)!!
        // Picks a code that surely differs from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        val wrong = api.smsLogin(phone, if (code == "000000") "111111" else "000000", "dev-1")
        assertEquals(401, wrong.code)
        assertEquals("验证码错误", wrong.msg)
        val user = api.smsLogin(phone, code, "dev-1").data!!
        assertTrue(user.userid.isNotEmpty())
        assertEquals(phone, user.mobile)
        assertEquals(0, user.viptype)
    }

    @Test
    fun usageCountIsLoweredOnTheServer() = runBlocking {
        val user = api.wechatLogin("wx-code", "dev-2").data!!
        // The answer carries the count left after spending 1. Expecting 2 means this fresh WeChat
        // user starts with 3 tries.
        assertEquals(2, api.updateUsageCount(user.userid, 1).data!!.trycount)
        val stored = api.getUserInfo(user.userid).data!!
        // Reading the user back shows that the decrement was stored on the server and that the
        // shared count was not touched.
        assertEquals(user.trycount - 1, stored.trycount)
        assertEquals(user.sharedcount, stored.sharedcount)
    }

    @Test
    fun orderStaysUnpaidUntilMarkedPaid() = runBlocking {
        val user = api.loginByToken("one-tap-token", "dev-3").data!!
        val order = api.createWxOrder("dev-3", "dev", "1.0", 2, 1).data!!
        // While the order is unpaid the status is 402, and the user's viptype stays 0.
        assertEquals(402, api.getOrderStatus(order.order_no).code)
        assertEquals(0, api.getUserInfo(user.userid).data!!.viptype)
        // markPaid settles the order on the server directly. Afterwards the status is 200 and the
        // user's viptype reads 2.
        server.markPaid(order.order_no)
        assertEquals(200, api.getOrderStatus(order.order_no).code)
        assertEquals(2, api.getUserInfo(user.userid).data!!.viptype)
        assertEquals(404, api.getOrderStatus("VC-unknown").code)
    }

    @Test
    fun serverErrorComesBackAsCodeAndMessage() = runBlocking {
        // A five-digit number is rejected. The error arrives as an ordinary answer with code 400,
        // the message and null data, not as an exception.
        val answer = api.sendSmsCode("12345")
        assertEquals(400, answer.code)
        assertEquals("手机号格式错误", answer.msg)
        assertEquals(null, answer.data)
    }

    @Test
    fun samplesCarryTheServedWavAsBase64AndUrl() = runBlocking {
        // Takes the first sample of the first featured package, then compares two ways of getting
        // it with the WAV file on disk.
        val item = api.getFeaturedAudios().data!!.first().list.first()
        val wav = File("stubs/backend/sample.wav").readBytes()
        // getExampleInfo's data is the whole file in Base64, so decoding it must give back the
        // exact bytes.
        assertArrayEquals(wav, Base64.getDecoder().decode(api.getExampleInfo(item.tagid, item.id).data))
        val url = api.getTagList(item.tagid, item.id).data!!
        // getTagList yields a URL. The Range header asks for everything from byte 44 on, so the
        // server must answer 206 with exactly that tail of the file.
        val request = Request.Builder().url(url).header("RANGE", "bytes=44-").build()
        // Goes through the app's own OkHttp client. use closes the response after the checks.
        NetworkApi.INSTANCE.getOKHttpClient().newCall(request).execute().use {
            assertEquals(206, it.code)
            assertArrayEquals(wav.copyOfRange(44, wav.size), it.body!!.bytes())
        }
    }

    @Test
    fun customerServiceVipPlansAndStartReport() = runBlocking {
        assertTrue(api.getKefuInfo("dev", "1.0").data!!.open)
        // Three VIP plans are expected, with ordertype 1, 2 and 3 in that order.
        assertEquals(listOf(1, 2, 3), api.getVipInfo("dev").data!!.pay.map { it!!.ordertype })
        assertEquals(200, api.report("dev-4", "dev", "1.0", "start", "start", "").code)
        // single() also fails unless exactly one report reached the server.
        assertEquals("dev-4", server.reports.single()["androidid"])
    }

    @Test
    fun gsonReadsNullOrEmptyAsZeroOrEmptyString() {
        // Builds a Retrofit with NetworkApi's builder setup only to get its converter. No request
        // is sent.
        val retrofit = NetworkApi.INSTANCE.setRetrofitBuilder(Retrofit.Builder().baseUrl(ApiClient.baseUrl())).build()
        // The JSON mixes null, an empty string and a numeric string. Null and empty must become ""
        // for the String field and 0 for Int fields, and "2" must parse as 2.
        val user = retrofit.responseBodyConverter<UserInfoBean>(UserInfoBean::class.java, arrayOf())
            .convert("""{"userid":null,"viptype":"","trycount":null,"sharedcount":"2"}""".toResponseBody())!!
        assertEquals("", user.userid)
        assertEquals(listOf(0, 0, 2), listOf(user.viptype, user.trycount, user.sharedcount))
    }
}
