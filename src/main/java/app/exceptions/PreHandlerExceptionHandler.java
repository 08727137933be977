/*
 * Forwards each coroutine exception, on Android versions below API 28 only, to the
 * uncaught-exception pre-handler that Thread exposes through a reflected getter. The lookup result
 * is cached in _preHandler, with the object itself as the not-yet-looked-up sentinel, so
 * reflection normally runs once per instance. On API 28 and later the method does nothing.
 */
package app.exceptions;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutine.CoroutineExceptionHandler;
import coroutine.ExceptionHandlerKey;

import coroutinecontext.AbstractContextElement;
import coroutinecontext.CoroutineContext;

public final class PreHandlerExceptionHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    // Holds this object until the pre-handler getter has been looked up, then the found Method or null
    private volatile Object _preHandler = PreHandlerExceptionHandler.this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }


    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 28) {
            Method getter;
            Object obj = _preHandler;
            // Any value other than the sentinel, including a cached null, means the lookup has
            // already run.
            if (obj != PreHandlerExceptionHandler.this) {
                getter = (Method) obj;
            } else {
                try {
                    getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A getter that is not both public and static is treated as absent, since it
                    // is invoked below with a null receiver.
                    if (!Modifier.isPublic(getter.getModifiers()) || !Modifier.isStatic(getter.getModifiers())) {
                        getter = null;
                    }
                } catch (Throwable ignored) {
                    getter = null;
                }
                _preHandler = getter;
            }
            obj = getter != null ? getter.invoke(null) : null;
            Thread.UncaughtExceptionHandler preHandler = obj instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) obj : null;

            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
