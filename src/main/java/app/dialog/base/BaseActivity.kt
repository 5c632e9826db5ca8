/*
 * Base for the app's activities: it applies the locale wrapper to the base context, lazily builds
 * one ActivityComponent per activity instance, and reports each main lifecycle callback to
 * CrashLogger before the superclass handles it.
 */
package app.dialog.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.CrashLogger
import app.component.ActivityComponent
import app.module.ActivityModule
import app.keyboard.LocaleManager
import com.dalrerex.WtsAppyApp

abstract class BaseActivity : AppCompatActivity(), MvpView {
    override fun attachBaseContext(base: Context) {
        /* apply the app language to the base context */
        super.attachBaseContext(LocaleManager.wrapContext(base))
    }

    /**
     * Null until getController first runs.
     */
    private var controller: ActivityComponent? = null

    /**
     * Built on the first call from the application's component with this activity and its
     * supportFragmentManager, then reused; the cast throws if the application object is of another
     * class.
     */
    open fun getController(): ActivityComponent {
        if (controller == null) {
            val app = application as WtsAppyApp
            controller = app.component.activityComponent(
                    ActivityModule(
                            this, supportFragmentManager
                    )
            )
        }
        return controller as ActivityComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CrashLogger.logToCrashlytics(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        CrashLogger.logToCrashlytics(this)
        super.onResume()
    }

    override fun onDestroy() {
        CrashLogger.logToCrashlytics(this)
        super.onDestroy()
    }

    override fun onPause() {
        CrashLogger.logToCrashlytics(this)
        super.onPause()
    }
}
