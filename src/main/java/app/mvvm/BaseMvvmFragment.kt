package app.mvvm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.binding.inflateWithGeneric
import me.hgj.jetpackmvvm.base.activity.viewModelClass
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Inflates the binding of the second type argument, creates the view model of the first, then runs
 * initData and initListener; lazyLoadData runs getDelayMillis after the first resume of each created view.
 */
abstract class BaseMvvmFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    private var binding: VB? = null
    val mViewBind: VB get() = binding!!

    private var isFirst = true
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun hideLoading()

    open fun getDelayMillis(): Long = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateWithGeneric(inflater, container, false)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        mViewModel.showLoading.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.hideLoading.observe(viewLifecycleOwner) { hideLoading() }
        initData(savedInstanceState)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed({ if (binding != null) lazyLoadData() }, getDelayMillis())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding = null
    }
}

/** Success hands on the data; loading, success and error show or hide the loading dialog. */
fun <T> BaseMvvmFragment<*, *>.observeResult(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((me.hgj.jetpackmvvm.network.AppException) -> Unit)? = null
) {
    when (state) {
        is ResultState.Loading -> showLoading(state.loadingMessage)
        is ResultState.Success -> { hideLoading(); onSuccess(state.data) }
        is ResultState.Error -> { hideLoading(); onError?.invoke(state.error) }
    }
}
