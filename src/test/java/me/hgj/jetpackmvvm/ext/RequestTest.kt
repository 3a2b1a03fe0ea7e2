/*
 * Drives BaseViewModel.request with scripted ApiResponse suspend functions and records what
 * reaches the callbacks and the loading LiveData. outcome adds observers, starts the request,
 * checks that nothing has arrived yet, then idles Robolectric's main looper so the request runs to
 * its end. The tests cover the callback form with code 200, with another code and with a thrown
 * exception, and the ResultState form with another code.
 */
package me.hgj.jetpackmvvm.ext

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.example.voicechanger.net.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/** A view model's request reaches success only for code 200; other codes and failures reach the error path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestTest {

    private val viewModel = BaseViewModel()

    private fun outcome(response: suspend () -> ApiResponse<String>, isShowDialog: Boolean = false): List<String> {
        val seen = mutableListOf<String>()
        viewModel.showLoading.observeForever { seen += "show $it" }
        viewModel.hideLoading.observeForever { seen += "hide" }
        viewModel.request(response, { seen += "success $it" }, { e: AppException -> seen += "error ${e.errCode} ${e.errorMsg}" }, isShowDialog)
        assertEquals(listOf<String>(), seen) // started in a later main-thread message
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun code200DeliversTheData() {
        // Without isShowDialog no loading event fires, so the success entry is the only one seen.
        assertEquals(listOf("success hi"), outcome({ ApiResponse(200, "ok", "hi") }))
    }

    @Test
    fun anotherCodeDeliversTheServerCodeAndMessage() {
        assertEquals(listOf("error 401 no login"), outcome({ ApiResponse(401, "no login", "hi") }))
    }

    @Test
    fun aFailingCallIsAnErrorAndTheLoadingDialogIsHiddenFirst() {
        val seen = outcome({ throw IOException("offline") }, isShowDialog = true)
        // hide arrives before the error callback; a thrown IOException reaches it as code -1 with
        // the exception's message.
        assertEquals(listOf("show 请求网络中...", "hide", "error -1 offline"), seen)
    }

    @Test
    fun theStateFormPostsLoadingThenTheOutcome() {
        val state = MutableLiveData<ResultState<String>>()
        val seen = mutableListOf<ResultState<String>>()
        state.observeForever { seen += it }
        // The data is null here, and the code of 500 alone sends the state to Error.
        viewModel.request({ ApiResponse(500, "boom", null) }, state, isShowDialog = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(seen[0] is ResultState.Loading)
        // seen[0] is the Loading posted because isShowDialog is true; the Error that follows
        // carries the server's code.
        assertEquals(500, (seen[1] as ResultState.Error).error.errCode)
    }
}
