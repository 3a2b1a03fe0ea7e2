package app.core

import android.content.Context

/**
 * The application context, set once at start by GlobalSetup, for code that has no context of its own.
 */
object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(): Context = context
}
