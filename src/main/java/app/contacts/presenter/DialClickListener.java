package app.contacts.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PhoneRecord;

public final class DialClickListener implements View.OnClickListener {
    public final LinksAdapter.LinkViewHolder holder;
    public final LinksAdapter presenter;

    public DialClickListener(LinksAdapter presenter, LinksAdapter.LinkViewHolder linkViewHolder) {
        this.presenter = presenter;
        this.holder = linkViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Reads the adapter position at click time, not bind time, so the right record is used
        // after the list shifts. Until the next layout after a data change there is no position.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PhoneRecord phoneRecord = presenter.links.get(position);
        String phone = phoneRecord.getPhone();
        // Records without a phone do nothing on click.
        if (phone != null) {
            presenter.countryHelper.dialNumber(phone);
        }
    }
}
