package app.ktx

/**
 * Runnable that runs the lambda posted by Handler.postDelayed.
 */
class PostDelayedRunnable(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
