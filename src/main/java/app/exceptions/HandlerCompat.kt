/*
 * Builds a Handler whose messages are asynchronous, choosing the route by API level: the
 * createAsync factory from 28 on, otherwise the hidden (Looper, Callback, boolean) constructor
 * found through reflection.
 */
package app.exceptions

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

abstract class HandlerCompat {

    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // runCatching turns any failure of createAsyncHandler into null, so initialising the
            // companion does not throw.
            val mainContext = runCatching { HandlerContext(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                // createAsync is static, so invoke takes null as its receiver.
                return createAsyncMethod.invoke(null, looper) as Handler
            }

            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The arguments are the looper, no callback, and true for async.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }

        }
    }
}
