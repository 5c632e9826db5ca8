/*
 * Looks up the item whose index is the clicked view's tag and hands its phone to the adapter's
 * ShareListener.
 */
package app.ui.share

import android.view.View

class ShareClickListener(private val adapter: ShareAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onShare(
                adapter.items!![v?.tag as Int].phone
        )
    }
}
