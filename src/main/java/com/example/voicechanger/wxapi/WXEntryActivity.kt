/*
 * Receives WeChat's callback intent, hands it to the SDK with this activity as the handler, and
 * then closes. A successful authorization reply opens LoginActivity with the granted code.
 */
package com.example.voicechanger.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.voicechanger.login.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat's reply to a login request: the granted code goes to LoginActivity as its `wechatCode` extra. */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity sets no content of its own, so it finishes right after handing the intent
        // on.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Any other reply, including a cancelled or denied login, is ignored.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity forward and delivers the
            // code to it, instead of stacking a second one.
            startActivity(Intent(this, LoginActivity::class.java).putExtra("wechatCode", resp.code)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }
}
