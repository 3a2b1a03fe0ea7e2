/*
 * Checks that the app's RemoteWorkManager acts on the process's own WorkManager. The test installs
 * a WorkManagerImpl whose executors run inline, so each enqueue or cancel has finished when get
 * returns. It then chains two requests delayed by an hour and reads their states back through
 * WorkManager.
 */
package work.remote

import android.app.Application
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteWorkManagerTest {
    class NoopWorker(c: android.content.Context, p: WorkerParameters) : Worker(c, p) {
        override fun doWork() = Result.success()
    }

    @Test
    fun enqueuesAndCancelsWorkOnTheAppsWorkManager() {
        val context = RuntimeEnvironment.getApplication()
        val sync = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build()
        // setDelegate makes WorkManager.getInstance return this instance with the inline executors
        // instead of one built from another configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        val workManager = WorkManager.getInstance(context)
        // The hour's delay keeps the first request ENQUEUED instead of letting it run during the
        // test.
        fun later() = OneTimeWorkRequest.Builder(NoopWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).addTag("t").build()
        val first = later()
        val second = later()

        val remote = RemoteWorkManager.getInstance(context)
        remote.beginWith(first).then(second).enqueue().get()
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(first.id).get().state)
        // second depends on first, so it stays BLOCKED until first finishes.
        assertEquals(WorkInfo.State.BLOCKED, workManager.getWorkInfoById(second.id).get().state)

        remote.cancelWorkById(first.id).get()
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(first.id).get().state)
        // Cancelling first also cancels second, which depends on it.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(second.id).get().state)
    }
}
