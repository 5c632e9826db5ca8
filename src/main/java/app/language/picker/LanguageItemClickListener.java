/*
 * Click handler for one language row: it holds the row's holder and language, and on any click
 * passes that language to the owning adapter's selection callback.
 */
package app.language.picker;

import android.view.View;

import app.keyboard.LocaleManager.Language;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final Language language;

    @Override
    public final void onClick(View it) {
        this.holder.adapter.onLanguageSelected.invoke(this.language);
    }

    public LanguageItemClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder, Language language) {
        this.holder = languageViewHolder;
        this.language = language;
    }
}
