/*
 * Runs the deferred startup setup as a one-time WorkManager job. enqueue builds the request and
 * submits it, and doWork then initializes UMConfigure with the app key and channel from
 * FileHelper.getMetaData, sets the default toast style to dark, and starts the startup report, in
 * that order.
 */
package com.example.voicechanger

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.umeng.commonsdk.UMConfigure
import app.util.FileHelper
import app.util.StartupReporter
import androidx.work.WorkManager

class AppInitWorker(context: Context, workerParams: WorkerParameters):
    CoroutineWorker(
        context,
        workerParams) {
    override suspend fun doWork(): Result {
        UMConfigure.init(
            applicationContext,
            FileHelper.getMetaData("UMENG_APPKEY"),
            FileHelper.getMetaData("UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )

        ToastUtils.getDefaultMaker().setMode("dark")

        //启动上报
        StartupReporter.launchStartupReport()
        // Success is returned unconditionally, so WorkManager never retries this job; only an
        // exception thrown above would mark the work as failed.
        return Result.success()
    }

    companion object {
        fun enqueue(context: Context) {
            LogUtils.d("AppInitService enqueueWork")
            val workRequest = OneTimeWorkRequestBuilder<AppInitWorker>()
                .build();
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

}
