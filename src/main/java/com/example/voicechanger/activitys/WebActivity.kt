/*
 * Shows a web page inside this screen. start puts a URL and an optional title into the launching
 * Intent. initData reads them back, sets the title through setTitleText and then builds the
 * AgentWeb view inside flContentWeb, which loads the URL. webUrl must be set before initAgentWeb
 * runs, because go reads that field. The pause, resume and destroy callbacks pass on to AgentWeb's
 * web lifecycle while the view exists.
 */
package com.example.voicechanger.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.databinding.WebBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseActivity
import com.just.agentweb.AgentWeb

class WebActivity : BaseActivity<BaseViewModel, WebBinding>() {

    companion object {
        /**
         * Both extras use the keys read back in initData, and title defaults to empty, so no title is
         * shown unless one is passed.
         */
        fun start(context: Context, webUrl: String, title: String = "") {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("arg_title", title)
            intent.putExtra("arg_weburl", webUrl)
            context.startActivity(intent)
        }
    }

    /**
     * This stays null until initAgentWeb runs and is cleared in onDestroy, so each lifecycle
     * callback uses safe calls.
     */
    private var agentWeb: AgentWeb? = null

    var webUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText(intent.getStringExtra("arg_title") ?: "")
        // A missing extra becomes an empty string rather than null, so go is always given a
        // String.
        webUrl = intent.getStringExtra("arg_weburl") ?: ""
        initAgentWeb()
    }


    fun initAgentWeb() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                mViewBind.flContentWeb,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            .closeIndicator()
            .createAgentWeb()
            .ready()
            .go(webUrl)
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

}
