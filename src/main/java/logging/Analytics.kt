package logging

import timber.log.Timber

/**
 * The app's logging facade. Every message goes to Timber, whose trees the application plants
 * (a DebugTree at start). Callers in the tree know it under several names (`analytics.`,
 * `app.analytics.`, `app.logging.`, `re.`): they all point here.
 */
object Analytics {

    /** `Analytics.tree.error(e, msg)` and `Analytics.logger.info(msg)` reach the same facade. */
    @JvmStatic
    val tree: Analytics get() = this

    @JvmStatic
    val logger: Analytics get() = this

    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun debug(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(t: Throwable?, message: String?) = Timber.d(t, message)

    @JvmStatic
    fun i(message: String?) = Timber.i(message)

    @JvmStatic
    fun info(message: String?) = Timber.i(message)

    @JvmStatic
    fun logInfo(message: String?) = Timber.i(message)

    /** A user action worth recording; kept in the log. */
    @JvmStatic
    fun track(message: String?) = Timber.i(message)

    @JvmStatic
    fun logEvent(message: String?) = Timber.i(message)

    @JvmStatic
    fun logError(message: String?) = Timber.e(message)

    @JvmStatic
    fun logError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun error(message: String?) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun recordError(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun recordException(t: Throwable?) = Timber.e(t)
}
