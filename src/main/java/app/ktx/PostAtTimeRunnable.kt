/*
 * Runnable that runs the lambda posted by Handler.postAtTime.
 */
package app.ktx

class PostAtTimeRunnable(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
