/*
 * Shows a list of PhoneRecord rows in a RecyclerView, each with a country-formatted number and a
 * formatted date. The constructor subscribes to the supplied observable. Each emitted list
 * replaces links wholesale and triggers a full redraw. The subscription goes into the caller's
 * CompositeDisposable, so whoever owns that container ends it. onCreateViewHolder inflates
 * rc_item, LinkViewHolder looks up its child views once, and onBindViewHolder fills them from
 * links and attaches a DialClickListener built from this adapter and the holder.
 */
package app.contacts.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.model.PhoneRecord
import app.ui.ScreenHelpers
import com.hbb20.CountryCodePicker
import com.wtsappyy.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class LinksAdapter(val context: Context, linksObservable: Observable<List<PhoneRecord>>, @JvmField val countryHelper: CountryCodeHelper, private val compositeDisposable: CompositeDisposable) : RecyclerView.Adapter<LinksAdapter.LinkViewHolder>() {

    @JvmField
    var links: List<PhoneRecord> = emptyList()

    init {
        // Emissions must arrive on the main thread, since notifyDataSetChanged redraws views.
        val disposable = linksObservable.subscribe {
            links = it
            notifyDataSetChanged()
        }
        compositeDisposable.add(disposable)
    }


    override fun getItemCount(): Int {
        return links.size
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {

        Timber.d("adapter created and $links")

        if (position < links.size) { //to avoid index out range problems "size zero"

            // phone and dateTime must be non-null or !! throws. A blank phone empties the row's
            // texts, so a recycled row shows nothing of its previous record.
            val phone = links[position].phone!!
            if (!phone.isBlank()) {
                holder.countryPicker.setFullNumber(phone)
                // removePrefix drops the picker's country code only when the stored phone starts
                // with it: if the picker selects code 44 for 447700900123, nationalNumber is
                // 7700900123; otherwise phone is kept whole.
                val nationalNumber = phone.removePrefix(holder.countryPicker.selectedCountryCode)
                val date = links[position].dateTime!!
                val linkWord = context.getString(R.string.at)
                // The word from R.string.at is quoted, so the formatter prints it literally
                // between the date and the 12-hour time.
                val datePattern = "dd/MM/yyy '$linkWord' hh:mm a"
                val dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
                holder.dateView.text = dateFormat.format(date)
                holder.phoneInput.setText(ScreenHelpers.countryNumberText(holder.countryPicker.selectedCountryNameCode,
                        holder.countryPicker.selectedCountryCodeAsInt, nationalNumber))
            } else {
                holder.dateView.text = ""
                holder.phoneInput.setText("")
            }
        }

        //handle the item click
        holder.container.setOnClickListener(DialClickListener(this, holder))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rc_item, parent, false)
        return LinkViewHolder(v)
    }

    /////// VIEW HOLDER ////////
    inner class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var phoneInput: EditText = itemView.findViewById<View>(R.id.phoneNumber) as EditText
        var dateView: TextView = itemView.findViewById<View>(R.id.dateTime) as TextView
        var countryPicker: CountryCodePicker = itemView.findViewById<View>(R.id.countrySelectorMain) as CountryCodePicker
        /**
         * The !! fails when the holder is created if rc_item has no view with ViewIds.chatLayout.
         */
        val container: View = itemView.findViewById<View>(ViewIds.chatLayout)!!

    }
}
