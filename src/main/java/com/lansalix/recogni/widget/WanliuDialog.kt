/*
 * Shows a dialog that counts down the time left until midnight as two-digit hour, minute and
 * second fields. initView works out the starting seconds from the current clock, starts a
 * countdown in the host activity's lifecycleScope and keeps its Job. Both buttons close the
 * dialog, and dismiss cancels that Job before closing.
 */
package com.lansalix.recogni.widget

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.TimeUtils
import com.example.voicechanger.R
import com.example.voicechanger.base.BaseDialog
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.ext.util.countDown

class WanliuDialog(context: Context) : BaseDialog(context) {

    private var countdownJob: Job? = null

    private lateinit var hourText: TextView
    private lateinit var minutesText: TextView
    private lateinit var secondsText: TextView

    override fun getLayoutId(): Int = R.layout.dialog_wanliu

    override fun initView() {
        setCancelable(true)
        hourText = findViewById(R.id.tv_hour)
        minutesText = findViewById(R.id.tv_minutes)
        secondsText = findViewById(R.id.tv_seconds)

        // Seconds left until midnight
        val currentDate = TimeUtils.millis2Date(System.currentTimeMillis())
        // Example: at 22:30:15 this gives 1, 29 and 45, so 5385 seconds; taking 60 minus the
        // seconds makes midnight itself the end point.
        val hour = 23 - currentDate.hours
        val minute = 59 - currentDate.minutes
        val second = 60 - currentDate.seconds

        // The context must be an AppCompatActivity or this cast throws.
        countdownJob = (context as AppCompatActivity).lifecycleScope.countDown(hour * 3600 + minute * 60 + second, { totalSecond ->
            val hourValue = totalSecond / 3600
            // Splits the remaining seconds back out, e.g. 5385 gives 1, 29 and 45, shown as
            // 01:29:45.
            val minutesValue = totalSecond % 3600 / 60
            val secondsValue =  totalSecond % 3600 % 60
            hourText.text = if (hourValue < 10) "0$hourValue" else "$hourValue"
            minutesText.text = if (minutesValue < 10) "0$minutesValue" else "$minutesValue"
            secondsText.text = if (secondsValue < 10) "0$secondsValue" else "$secondsValue"
        })

        setOnClickListeners(intArrayOf(R.id.iv_close, R.id.tv_open)) {
            when (it.id) {
                R.id.iv_close -> {
                    dismiss()
                }

                R.id.tv_open -> {
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        countdownJob?.cancel()
        countdownJob = null
        super.dismiss()
    }
}
