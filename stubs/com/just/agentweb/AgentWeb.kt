// Stand-in for AgentWeb (com.just.agentweb, not served): a WebView added to the given parent that
// loads the url, with the page's pause/resume/destroy.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class AgentWeb private constructor(val webView: WebView) {

    val webLifeCycle = WebLifeCycle(webView)

    class WebLifeCycle(private val webView: WebView) {
        // AgentWeb's own life cycle also pauses the WebView's timers here and resumes them in
        // onResume, but this stub only pauses and resumes the page.
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private lateinit var layoutParams: ViewGroup.LayoutParams

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** No progress indicator is drawn. */
        fun closeIndicator() = this
        fun createAgentWeb() = this
        fun ready() = this

        fun go(url: String): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            parent.addView(webView, layoutParams)
            webView.loadUrl(url)
            return AgentWeb(webView)
        }
    }

    companion object {
        fun with(activity: Activity) = Builder(activity)
    }
}
