/*
 * Builds one line from the given object's class name, the calling method and the object's hash
 * code, and sends it to both Timber's debug log and the Crashlytics log.
 */
package app.binding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Logs the calling method and the instance's hash code to the debug log and to Crashlytics.
 */
public final class CrashLogger {
    public static final void logToCrashlytics(Object component) {
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        StackTraceElement[] stackTrace = currentThread.getStackTrace();

        // Index 3 is read as the method that called logToCrashlytics; calling it through another
        // helper would shift the frame and log the wrong name.
        StackTraceElement caller = stackTrace[3];
        Intrinsics.checkExpressionValueIsNotNull(caller, "caller");
        String methodName = caller.getMethodName();
        String message = component.getClass().getSimpleName() + '.' + methodName + ' ' + component.hashCode();

        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        } else {
            Timber.d(message, new Object[0]);
            FirebaseCrashlytics.getInstance().log(message);

            return;
        }
    }
}
