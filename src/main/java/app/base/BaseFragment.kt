/*
 * Adds shared helpers on top of BaseMvvmFragment: a loading dialog bound to this fragment, a
 * context captured on attach, toasts, and intent launching either directly or through a result
 * launcher. Subclasses must supply initData and getLayoutId, while the listener and lazy-load
 * hooks default to doing nothing.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.dialog.LoadingDialogUtils
import app.mvvm.BaseMvvmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ToastUtils
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseMvvmFragment<VM, VB>() {

    /**
     * Set in onAttach, so either goActivity overload throws if called before the fragment is
     * attached.
     */
    lateinit var mContext: Context
    override fun showLoading(message: String) {
        LoadingDialogUtils.showLoadingDialog(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    abstract override fun initData(savedInstanceState: Bundle?)
    abstract override fun getLayoutId(): Int
    override fun initListener() {

    }

    open fun goActivity(cls: Class<*>, extras: Bundle? = null) {
        Intent(mContext, cls).apply {
            extras?.let { putExtras(it) }
        }.also { startActivity(it) }
    }


    /**
     * Builds the same intent as the overload above, but starts it through the caller's launcher so
     * the result is delivered to that launcher's callback.
     */
    open fun goActivity(
        cls: Class<*>,
        launcher: ActivityResultLauncher<Intent>,
        extras: Bundle? = null
    ) {
        Intent(mContext, cls).apply {
            extras?.let { putExtras(it) }
        }.also { launcher.launch(it) }
    }

    override fun lazyLoadData() {
    }


    fun showToast(text: CharSequence) {
        ToastUtils.showShort(text)
    }
}
