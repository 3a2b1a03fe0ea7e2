package app.dialog

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import app.databinding.DialogLoadingBinding
import java.util.WeakHashMap

/**
 * One loading dialog (dialog_loading) per activity, shown until dismissed; it cannot be cancelled.
 */
object LoadingDialogUtils {

    private val dialogs = WeakHashMap<Activity, Dialog>()

    fun showLoadingDialog(activity: Activity) {
        if (activity.isFinishing) return
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity).apply {
                setContentView(DialogLoadingBinding.inflate(activity.layoutInflater).root)
                setCancelable(false)
            }
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog(activity: Activity) {
        dialogs.remove(activity)?.dismiss()
    }

    fun showLoadingDialog(fragment: Fragment) = fragment.activity?.let { showLoadingDialog(it) }

    fun dismissLoadingDialog(fragment: Fragment) = fragment.activity?.let { dismissLoadingDialog(it) }
}
