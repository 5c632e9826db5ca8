package app.contacts.presenter;

import android.view.View;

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
        // after the list shifts.
        PhoneRecord phoneRecord = presenter.links.get(holder.getAdapterPosition());
        String phone = phoneRecord.getPhone();
        // Records without a phone do nothing on click.
        if (phone != null) {
            presenter.countryHelper.dialNumber(phone);
        }
    }
}
