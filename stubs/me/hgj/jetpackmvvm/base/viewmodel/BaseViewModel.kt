// Stand-in for JetpackMvvm's view-model base (me.hgj.jetpackmvvm), which no registry serves: the
// loading events that the screen bases turn into showing and hiding the loading dialog.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.MutableLiveEvent

open class BaseViewModel : ViewModel() {

    /** The message to show with the loading dialog. */
    val showLoading = MutableLiveEvent<String>()

    val hideLoading = MutableLiveEvent<Boolean>()
}
