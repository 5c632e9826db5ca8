/*
 * Base for the app's fragments. It gives each fragment its own ActivityComponent, a
 * CompositeDisposable and a cache of findViewById lookups, plus two user actions: pasting a
 * clipboard phone number into the country picker and sharing the app. The disposables and view
 * cache last only as long as the view: onDestroyView clears both, so subscriptions and lookups
 * must be redone once a new view is created. Lifecycle callbacks are reported to CrashLogger as in
 * BaseActivity.
 */
package app.dialog.base

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import app.binding.CrashLogger
import app.binding.ViewIds
import app.component.ActivityComponent
import app.module.ActivityModule
import app.keyboard.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CountryCodePicker
import com.dalrerex.WtsAppyApp
import com.wtsappyy.R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.HashMap

abstract class BaseFragment : Fragment(), MvpView {

    private var controller: ActivityComponent? = null
    /**
     * Must first be called while attached, since it reads activity; the component is built with
     * childFragmentManager and cached for the fragment's lifetime, separate from the host
     * activity's own component.
     */
    open fun getController(): ActivityComponent {
        if (controller == null) {
            val app = activity?.application as WtsAppyApp
            controller = app.component.activityComponent(ActivityModule(activity as AppCompatActivity, childFragmentManager))
        }

        return controller as ActivityComponent
    }

    /* Check the clipboard and paste a phone number from it into the country picker */
    fun pasteClipboardPhone() {
        // Requires an attached fragment: activity!! throws otherwise.
        val clipboard: ClipboardManager =
                activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        try {

            var prefillPhone = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                    ?.takeIf { !it.isBlank() }

            // Spaces and dashes are removed before matching, so "+1 555-0100" becomes "+15550100".
            prefillPhone = prefillPhone.let {
                it?.replace(" ", "")
                        ?.replace("-", "")

            }
            if (prefillPhone.isNullOrEmpty()) {
                return
            }
            if (!TextUtils.isEmpty(prefillPhone) && Patterns.PHONE.matcher(prefillPhone).matches()) {

                Timber.i("copiedString $prefillPhone")

                // The picker comes from the view cache; setFullNumber lets it choose the country
                // from the number's prefix.
                val ccp = findCachedView(ViewIds.countrySelectorMain) as CountryCodePicker
                ccp.setFullNumber(prefillPhone)

            }
        } catch (nullPointerException: NullPointerException) {
            Timber.e(nullPointerException)
        }
    }

    fun shareApp() {


        //log the share event
        val bundle = Bundle()
        bundle.putString("platform", "android app")
        // The SHARE event is logged before the chooser opens, so it counts share attempts whether
        // or not the user picks a target.
        AnalyticsHolder.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)


        val msg = getString(R.string.wtsappy_share_message)
        ShareCompat.IntentBuilder
                .from(requireActivity())
                .setText("$msg\nhttp://links.example/app")
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_link))
                .startChooser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CrashLogger.logToCrashlytics(this)
        super.onCreate(savedInstanceState)
    }

    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroyView() {

        // clear rather than dispose keeps the container usable, so subscriptions added after the
        // view is recreated still run; it happens before super.onDestroyView.
        disposables.clear()

        super.onDestroyView()

        //clear views
        clearViews()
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


    //Cache of looked-up views, cleared in onDestroyView
    private var views: HashMap<Int, View?>? = null
    open fun clearViews() {
        views?.let { it.clear() }
    }

    open fun findCachedView(id: Int): View? {
        if (views == null) {
            views = HashMap()
        }
        // A cached null counts as a miss, so an id absent from the layout is looked up again on
        // each call.
        val viewCached = views!![id]
        val finalView: View?
        if (viewCached == null) {
            val view: View? = view

            // Without a view nothing is cached and null is returned.
            if (view == null) {
                return null
            }

            finalView = view!!.findViewById<View?>(id)
            views!![id] = finalView

        } else {
            finalView = viewCached
        }

        return finalView

    }
}
