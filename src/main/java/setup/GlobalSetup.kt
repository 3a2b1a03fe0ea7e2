package setup

import android.app.Application
import app.activity.ActivityLifecycleLogger
import app.core.AppContext

/**
 * What the app sets up before anything else runs: the app context and the activity lifecycle log.
 */
object GlobalSetup {
    fun init(app: Application) {
        AppContext.init(app)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }
}
