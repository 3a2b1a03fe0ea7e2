// Stand-in for JetpackMvvm's request helpers (me.hgj.jetpackmvvm), which no registry serves: run a
// suspending call in the view model's scope, unwrap the BaseResponse and hand on data or error.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

private suspend fun <T> call(block: suspend () -> BaseResponse<T>): Result<T?> = try {
    val response = block()
    if (response.isSucces()) Result.success(response.getResponseData())
    else Result.failure(AppException(response.getResponseCode(), response.getResponseMsg()))
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(AppException(-1, e.message ?: e.toString(), e))
}

// Both forms start the call in a later main-thread message (Dispatchers.Main, not the scope's
// immediate one), so the screen that asked for it has registered its observers first, however
// fast the answer comes.

/** The outcome goes to [resultState]; Loading first only when [isShowDialog]. */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch(Dispatchers.Main) {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    resultState.value = call(block).fold({ ResultState.Success(it as T) }, { ResultState.Error(it as AppException) })
}

/** [isShowDialog] shows the loading dialog of the observing screen until the call ends. */
fun <T> BaseViewModel.request(
    request: suspend () -> BaseResponse<T>,
    onSuccess: (T?) -> Unit,
    onError: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch(Dispatchers.Main) {
    if (isShowDialog) showLoading.value = loadingMessage
    val result = call(request)
    if (isShowDialog) hideLoading.value = true
    result.fold(onSuccess) { onError(it as AppException) }
}

/** Loading shows the activity's loading dialog; success and error hide it first. */
fun <T> parseState(
    activity: BaseVmActivity<*>,
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            activity.showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            activity.dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            activity.dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
