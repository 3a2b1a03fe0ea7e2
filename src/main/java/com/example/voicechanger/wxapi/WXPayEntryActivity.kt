package com.example.voicechanger.wxapi

import android.content.Intent
import com.example.voicechanger.activitys.PayActivity
import com.tencent.mm.opensdk.modelbase.BaseResp

/** WeChat Pay's reply: brings PayActivity (singleTask) back, whose onNewIntent asks the server for the order. */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        startActivity(Intent(this, PayActivity::class.java))
    }
}
