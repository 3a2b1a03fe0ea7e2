// Stand-in for JetpackMvvm's activity base (me.hgj.jetpackmvvm), which no registry serves: sets the
// content, creates the view model named by the first type argument, then runs initData and
// initListener and turns the view model's loading events into showLoading and dismissLoading.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    /** 0 means no layout is set. */
    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        init(savedInstanceState)
    }

    open fun setContentView() {
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }

    open fun init(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        mViewModel.showLoading.observe(this) { showLoading(it) }
        mViewModel.hideLoading.observe(this) { dismissLoading() }
        initData(savedInstanceState)
        initListener()
    }
}

/** The first type argument, found along the superclass chain, that is a view model. */
@Suppress("UNCHECKED_CAST")
fun <VM> viewModelClass(start: Class<*>): Class<VM> {
    var clazz: Class<*>? = start
    while (clazz != null) {
        val arg = (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
        if (arg is Class<*> && BaseViewModel::class.java.isAssignableFrom(arg)) return arg as Class<VM>
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("There is no generic of BaseViewModel.")
}
