/*
 * Lists PhoneRecordDraft items in a RecyclerView with a share button on each row. items is the
 * caller's mutable list, and a null list shows no rows. Binding fills a row from items[position]
 * and stores that position in the share button's tag. ShareClickListener later reads the tag to
 * pick the item and passes its phone to listener. After items change, the adapter must be notified
 * and rows rebound before the tags match again.
 */
package app.ui.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.PhoneRecordDraft
import app.ui.ScreenHelpers
import com.hbb20.CountryCodePicker
import com.wtsappyy.R
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class ShareAdapter(private val context: Context, val items: MutableList<PhoneRecordDraft>?, val listener: ShareAdapter.ShareListener) : RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {

        Timber.d("adapter created and $items")

        // phone and, for non-blank phones, dateTime must be non-null or !! throws.
        val item = items?.get(position)!!
        val phone = item.phone!!

        // A blank phone empties the recycled row's date and text, and its button shares this item.
        if (!phone.isBlank()) {
            Timber.d("SYSTEM ERROR ${item.phone} ")

            holder.countryPicker.setFullNumber(phone)
            val nationalNumber = phone.removePrefix(holder.countryPicker.selectedCountryCode)
            val date = item.dateTime!!
            val linkWord = context.getString(R.string.at)
            val datePattern = "dd/MM/yyy '$linkWord' hh:mm a"
            val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
            holder.dateView.text = dateFormat.format(date)
            holder.shareButton.setImageResource(R.drawable.ic_share_from_list)
            // The position is read at click time, not captured, so a row rebound to another
            // position shares the new item.
            holder.shareButton.tag = position
            holder.shareButton.setOnClickListener(ShareClickListener(this))
            holder.phoneInput.setText(ScreenHelpers.countryNumberText(holder.countryPicker.selectedCountryNameCode, holder.countryPicker.selectedCountryCodeAsInt, nationalNumber))
        } else {
            holder.dateView.text = ""
            holder.phoneInput.setText("")
            // Only the tag is updated here; the click listener from an earlier bind, if any, stays
            // on the button.
            holder.shareButton.tag = position
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rc_item, parent, false)
        return ShareViewHolder(v)
    }

    /////// VIEW HOLDER ////////
    inner class ShareViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var phoneInput: EditText = itemView.findViewById<View>(R.id.phoneNumber) as EditText
        var dateView: TextView = itemView.findViewById<View>(R.id.dateTime) as TextView
        var countryPicker: CountryCodePicker = itemView.findViewById<View>(R.id.countrySelectorMain) as CountryCodePicker
        var shareButton: ImageButton = itemView.findViewById<View>(R.id.openInWhatsApp) as ImageButton
    }

    interface ShareListener {
        /**
         * Receives the tapped item's phone, which may be null.
         */
        fun onShare(phone: String?)
    }
}
