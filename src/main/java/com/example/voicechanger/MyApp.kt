/*
 * Sets up global helpers on every process start and holds the app instance for later lookups. The
 * remaining setup waits for the stored agreement flag, and it runs either in onCreate when the
 * flag is already set or through initAfterAgree. initWithProcessName branches on the process. The
 * main process creates the WeChat API, registers a refresh receiver and enqueues AppInitWorker.
 * Other processes only set a WebView data directory suffix on Android 9 and later.
 */
package com.example.voicechanger

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import database.DaoSession
import database.DatabaseManager
import me.hgj.jetpackmvvm.base.BaseApp
import setup.GlobalSetup
import app.util.FileHelper
import app.config.AppConfig

class MyApp : BaseApp() {


    /**
     * Created only in the main-process branch, and re-registered by the refresh receiver.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Depends on app having been assigned in onCreate. Debug output is switched off each time
     * before the session is returned.
     */
    fun getDaoSession(): DaoSession {
        val manager = DatabaseManager.getInstance(app)
        manager.setDebug(false)
        return manager.daoSession
    }

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: MyApp
    }

    /**
     * 获取程序的进程名
     */
    fun getProcessName(context: Context): String {
        // Gives an empty string when no running process has this pid, and initWithProcessName
        // treats that as the main process.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            .firstOrNull { it.pid == android.os.Process.myPid() }
            ?.processName ?: ""
    }

    fun initWithProcessName(processName: String = "") {
        // The comparison ignores case, and an empty name also counts as the main process, so a
        // failed lookup still runs the main setup.
        if (processName.equals(AppUtils.getAppPackageName(), true) || TextUtils.isEmpty(processName)) {
            //主进程初始化
            wxApi =
                WXAPIFactory.createWXAPI(this@MyApp, "YOUR_WECHAT_APP_ID", true)
            registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    wxApi?.registerApp("YOUR_WECHAT_APP_ID")
                }
            }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            AppInitWorker.enqueue(this)
        } else {
            //其他进程初始化
            //检查版本信息，如果Android版本大于等于9.0需要设置独立的WebView存储路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9 and later forbid processes from sharing one WebView data directory, so
                // each non-main process uses its own name as the suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    /**
     * The setup deferred until the user agrees to the privacy policy (SplashActivity's dialog).
     */
    fun initAfterAgree() {
        initWithProcessName(getProcessName(this))
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before SPUtils is read below.
        Utils.init(this)
        app = this
        GlobalSetup.init(this)

        //友盟初始化
        UMConfigure.setLogEnabled(false)
        // preInit runs whether or not the user has agreed, while the full UMConfigure.init waits
        // for AppInitWorker.
        UMConfigure.preInit(this, FileHelper.getMetaData("UMENG_APPKEY"), FileHelper.getMetaData("UMENG_CHANNEL"))

        // Without the stored agreement, nothing in initWithProcessName runs until initAfterAgree
        // is called.
        if (SPUtils.getInstance().getBoolean(AppConfig.agreeSpKey)) {
           initWithProcessName(getProcessName(this))
        }

        LogUtils.getConfig().setLogSwitch(false)
    }
}
