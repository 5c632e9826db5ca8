package app.binding;

import b.f.b.d;
import b.f.b.m.d.j.f0;
import b.f.b.m.d.j.l;
import b.f.b.m.d.j.s;

import h.p.c.h_2;

/**
 * Logs the calling method and the instance's hash code to the debug log and to Crashlytics.
 */
public final class CrashLogger {
    public static final void logToCrashlytics(Object component) {
        Thread currentThread = Thread.currentThread();
        h_2.b(currentThread, "Thread.currentThread()");
        StackTraceElement[] stackTrace = currentThread.getStackTrace();

        // Index 3 skips the frames of the stack capture and of this method, naming the method that
        // called logToCrashlytics. A wrapper method in between would shift it.
        StackTraceElement caller = stackTrace[3];
        h_2.b(caller, "caller");
        String methodName = caller.getMethodName();
        // For example "Foo.onCreate 12345".
        String message = component.getClass().getSimpleName() + '.' + methodName + ' ' + component.hashCode();

        if (message == null) {
            h_2.h("message");
            throw null;
        } else {
            k.a.a.d.b(message, new Object[0]);
            d app = d.c();
            app.a();
            b.f.b.m.c crashlytics = app.d_4.a(b.f.b.m.c.class);
            if (crashlytics == null) {
                // Crashlytics must be registered with the default app, or this throws.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            f0 controller = crashlytics.a;
            if (controller == null) throw null;
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedMillis = currentTimeMillis - controller.d;
            s writer = controller.g;
            writer.e.b(new l(writer, elapsedMillis, message));

            return;
        }
    }
}
