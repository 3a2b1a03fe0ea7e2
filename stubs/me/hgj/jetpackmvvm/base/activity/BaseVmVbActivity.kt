// Stand-in for JetpackMvvm's view-binding activity base (me.hgj.jetpackmvvm), which no registry
// serves: the content is the binding named by the second type argument.
package me.hgj.jetpackmvvm.base.activity

import androidx.viewbinding.ViewBinding
import app.binding.inflateWithGeneric
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    override fun setContentView() {
        mViewBind = inflateWithGeneric(layoutInflater)
        setContentView(mViewBind.root)
    }
}
