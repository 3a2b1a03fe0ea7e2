/*
 * Drives login, Me, the VIP purchase and settings through real activities under Robolectric.
 * Before each test a BackendServer is started and UserPrefs is reset. Screens are chained by
 * taking each started intent from the application's shadow and building the next activity from it.
 * click idles the main looper so that handlers run before the next step. WeChat replies are
 * produced by sending the SDK's message to the callback activities, and payments are settled on
 * the server with markPaid. smsLogin and loginFromMe are the login path the tests share.
 */
package com.example.voicechanger

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VipInfoAdapter
import app.config.UserPrefs
import app.network.TestBackend
import app.viewmodel.UsageCountViewModel
import backend.BackendServer
import com.example.voicechanger.activitys.ChangerPlayerActivity
import com.example.voicechanger.activitys.PayActivity
import com.example.voicechanger.activitys.ServicesActivity
import com.example.voicechanger.activitys.SettingActivity
import com.example.voicechanger.activitys.VipActivity
import com.example.voicechanger.activitys.WebActivity
import com.example.voicechanger.frags.MeFragment
import com.example.voicechanger.login.LoginActivity
import com.example.voicechanger.wxapi.WXEntryActivity
import com.example.voicechanger.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Me, login, the VIP purchase and settings, driven through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginVipTest {

    /**
     * Hosts MeFragment alone in a themed activity, so Me can be tested without MainActivity.
     */
    class MeHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_MyApp)
            super.onCreate(savedInstanceState)
            supportFragmentManager.beginTransaction().add(android.R.id.content, MeFragment()).commitNow()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = TestBackend.start()
        UserPrefs.reset() // SPUtils keeps its instance across tests
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(value: () -> T?): T = TestBackend.await(value)

    /**
     * The text of the latest toast, or null if none has shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Waits for the next activity the application started. Each call consumes one intent.
     */
    private fun started(): Intent = await { shadowOf(app).nextStartedActivity }

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The intent WeChat sends back to the app's callback activity with [resp]. */
    private fun fromWeChat(cls: Class<*>, resp: BaseResp): Intent {
        // send starts the target activity with the response bundle, and started() then picks up
        // that intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = cls.name
            bundle = Bundle().also { resp.toBundle(it) }
        })
        return started().putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    /** The SMS login on the LoginActivity of [intent]: countdown, agreement, a wrong code, the right one. */
    private fun smsLogin(intent: Intent): Activity {
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        click(login, R.id.tv_sms_code)
        // The code the server recorded for this phone, typed in later as the right one.
        val code = await { server.smsCode("13800000000") }
        // Waits until the countdown label is set.
        assertEquals("60秒后重试", await { text(login, R.id.tv_sms_code).takeIf { it.endsWith("重试") } })
        assertFalse(login.findViewById<View>(R.id.tv_sms_code).isEnabled)
        // Advancing 61 seconds of looper time runs the countdown to its end and restores the first
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", text(login, R.id.tv_sms_code))
        // Takes a code that surely differs from the sent one: 000001 if that was 000000, otherwise
        // 000000.
        login.findViewById<EditText>(R.id.et_verify_code).setText(if (code == "000000") "000001" else "000000")
        click(login, R.id.tv_login_btn)
        // Without the agreement box ticked, the login is refused on the screen with a toast.
        assertEquals("请勾选阅读并同意用户协议和隐私政策", toast())
        login.findViewById<CheckBox>(R.id.cb_tongyi).isChecked = true
        click(login, R.id.tv_login_btn)
        assertEquals("验证码错误", await { toast().takeIf { it == "验证码错误" } })
        // A wrong code must not store a user id.
        assertEquals("", UserPrefs.getUserIdOrDefault())
        login.findViewById<EditText>(R.id.et_verify_code).setText(code)
        click(login, R.id.tv_login_btn)
        // The right code finishes the login screen. Callers read its result.
        return await { login.takeIf { it.isFinishing } }
    }

    /** Me's login entry: the one-tap login fails (no SIM) and falls back to LoginActivity. */
    private fun loginFromMe(): Activity {
        val me = Robolectric.buildActivity(MeHost::class.java).setup().get()
        click(me, R.id.rl_go_login)
        smsLogin(started())
        return me
    }

    @Test
    fun meFallsBackToSmsLoginThenShowsTheIdServicesAndAgreements() {
        server.stop() // the support info cannot come: 联系客服 passes no number
        click(Robolectric.buildActivity(MeHost::class.java).setup().get(), R.id.ll_services)
        // With the server down, the services screen shows its placeholder QQ text.
        assertEquals("QQ:暂无", text(Robolectric.buildActivity(ServicesActivity::class.java, started()).setup().get(), R.id.tv_qq))
        server = TestBackend.start()
        val me = loginFromMe()
        val id = UserPrefs.getUserIdOrDefault()
        // A new SMS user is stored as not VIP, with 3 tries and 3 shares.
        assertEquals(listOf(0, 3, 3), listOf(UserPrefs.getVipType(), UserPrefs.getTryCount(), UserPrefs.getShareCount()))
        Robolectric.buildActivity(MeHost::class.java).setup().get().let { again ->
            assertEquals("ID:${id.toInt() + 10000}", await { text(again, R.id.tv_go_login).takeIf { it.startsWith("ID:") } })
            await { again.findViewById<View>(R.id.ll_services).tag } // the support info has come
            click(again, R.id.ll_services)
            val services = Robolectric.buildActivity(ServicesActivity::class.java, started()).setup().get()
            assertEquals("QQ:800000000", text(services, R.id.tv_qq))
        }
        for (link in listOf(R.id.ll_user_agreement, R.id.ll_privacy_policy)) {
            click(me, link)
            val web = Robolectric.buildActivity(WebActivity::class.java, started()).setup().get()
            // Each agreement link opens WebActivity on its own HTML page.
            assertTrue(web.webUrl.endsWith(if (link == R.id.ll_user_agreement) "UserAgreement.html" else "PrivacyPolicy.html"))
        }
    }

    @Test
    fun convertingWithNoTriesLeftLogsInAndThenGoesOn() {
        // With UserPrefs reset there is no user, so the play button sends to LoginActivity first.
        val intent = Intent(app, ChangerPlayerActivity::class.java).putExtra(ChangerPlayerActivity.ARG_TYPE, 2)
        val changer = Robolectric.buildActivity(ChangerPlayerActivity::class.java, intent).setup().get()
        click(changer, R.id.iv_player)
        val loginIntent = started()
        val login = smsLogin(loginIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Hands the login result back to the converter, which then asks for text because none was
        // entered.
        shadowOf(changer).receiveResult(loginIntent, Activity.RESULT_OK, null)
        assertEquals("请输入文本内容", await { toast().takeIf { it == "请输入文本内容" } })
    }

    @Test
    fun weChatsLoginReplyReachesLoginActivity() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<CheckBox>(R.id.cb_tongyi).isChecked = true
        click(login, R.id.ll_wechat_login)
        // No WeChat app is installed, so the button only shows a toast. The reply is then sent by
        // hand.
        assertEquals("请安装微信客户端", toast())
        Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(WXEntryActivity::class.java,
            SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })).setup()
        val reply = started()
        // WXEntryActivity passes the auth code on to LoginActivity in the wechatCode extra.
        assertEquals("wx-code", reply.getStringExtra("wechatCode"))
        Robolectric.buildActivity(LoginActivity::class.java, reply).setup()
        // ifEmpty turns the empty default id into null, so await keeps waiting until the login
        // stores a user.
        assertTrue(await { UserPrefs.getUserIdOrDefault().ifEmpty { null } }.isNotEmpty())
    }

    @Test
    fun theVipScreenLogsInBuysAndTurnsVipOnlyOnAPaidOrder() {
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the plans load after a delay
        val list = vip.findViewById<RecyclerView>(R.id.rv_vip_infos)
        val adapter = list.adapter as VipInfoAdapter
        assertEquals(listOf(1, 2, 3), await { adapter.data.map { it.ordertype }.takeIf { it.size == 3 } })
        // The third plan's daypirce holds text of the form 12:34:56, not a price.
        assertTrue(adapter.data[2].daypirce.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        // Measured and laid out by hand, so the first row's view holder exists to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the first plan puts its price, 18.00, on the open button.
        assertEquals("立即开通\t￥18.00", text(vip, R.id.tv_open))
        click(vip, R.id.tv_open)
        assertEquals("请点击按钮同意用户协议", toast())
        vip.findViewById<CompoundButton>(R.id.tv_user_xieyi).isChecked = true
        for (pkg in listOf("com.eg.android.AlipayGphone", "com.tencent.mm"))
            // Both packages are installed before paying, so the screen finds the payment apps.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })

        click(vip, R.id.ll_alipay)
        click(vip, R.id.tv_open)
        // No user is logged in, so opening goes through LoginActivity first. Its result is then
        // handed back to the VIP screen.
        val toLogin = started()
        val login = smsLogin(toLogin)
        shadowOf(vip).receiveResult(toLogin, shadowOf(login).resultCode, null)
        val alipay = Robolectric.buildActivity(PayActivity::class.java, started()).setup()
        // The Alipay form built from the server's order must carry the 18.00 amount.
        assertTrue(await { alipay.get().mViewModel.alipayResultLiveData.value }.pay_form.contains("total_amount=18.00"))
        // The pay screen finishes, and a cancellation toast follows.
        await { alipay.get().takeIf { it.isFinishing } }
        assertEquals("支付取消", toast())
        alipay.destroy()
        assertFalse(vip.isFinishing)
        // After a cancelled payment the VIP screen stays open and the user is not VIP.
        assertFalse(UserPrefs.isVip)

        // A non-VIP user's "open VIP" on Me leads to the VIP screen.
        click(Robolectric.buildActivity(MeHost::class.java).setup().get(), R.id.ll_open_vip)
        assertEquals(VipActivity::class.java.name, started().component!!.className)

        click(vip, R.id.ll_wechat)
        click(vip, R.id.tv_open)
        val wx = Robolectric.buildActivity(PayActivity::class.java, started()).setup()
        // The order is marked paid on the server before the WeChat pay reply comes, so later
        // checks of the order see it paid.
        server.markPaid(await { wx.get().mViewModel.wxResultLiveData.value }.order_no)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(WXPayEntryActivity::class.java, PayResp())).setup()
        val back = started()
        assertEquals(PayActivity::class.java.name, back.component!!.className)
        // WXPayEntryActivity sends the user back to PayActivity. Delivering that intent to the
        // open pay screen must end with the VIP screen finishing.
        wx.newIntent(back)
        await { vip.takeIf { it.isFinishing } }
        // A new Me screen brings the stored vip type up to date.
        Robolectric.buildActivity(MeHost::class.java).setup()
        assertEquals(1, await { UserPrefs.getVipType().takeIf { it > 0 } })
    }

    @Test
    fun settingsLogOutAndClearTheCounts() {
        loginFromMe()
        // After this call the share count must read 2 before logging out.
        UsageCountViewModel().updateUsageCount(2)
        await { UserPrefs.getShareCount().takeIf { it == 2 } }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(settings, R.id.ll_out)
        // Logging out resets the id to empty, the vip type to -1 and both counts to 0.
        assertEquals(listOf("", -1, 0, 0), listOf(UserPrefs.getUserIdOrDefault(), UserPrefs.getVipType(), UserPrefs.getTryCount(), UserPrefs.getShareCount()))
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        // Two screens are started, LoginActivity and then MainActivity, in that order.
        assertEquals(MainActivity::class.java.name, started().component!!.className)
    }
}
