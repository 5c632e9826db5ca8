/*
 * Lists every Language constant as a row in a RecyclerView, in the order Language.values() returns
 * them, so a row's position is also its index in that array. Each row shows the language's name
 * from its string resource, and a tick only on the language passed in as selected. Tapping a row
 * hands that row's language to the callback given at construction. It does this through a
 * LanguageItemClickListener, which reaches the callback by way of the holder's adapter field.
 */
package app.language.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.keyboard.LocaleManager.Language;

import com.wtsappyy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Language selectedLanguage;
    public final Function1<Language, Unit> onLanguageSelected;

    public LanguageAdapter(Language selectedLanguage, Function1<? super Language, Unit> onLanguageSelected) {
        this.selectedLanguage = selectedLanguage;
        this.onLanguageSelected = (Function1<Language, Unit>) onLanguageSelected;
    }

    @Override
    public int getItemCount() {
        // The count follows the enum, so adding a Language constant adds a row with no change
        // here.
        Language[] languages = Language.values();
        if (languages.length != 0) {
            return languages.length;
        }
        return 0;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        // Adapter this holder belongs to, read by the item click listener.
        final LanguageAdapter adapter = LanguageAdapter.this;

        public LanguageViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // attachToRoot is false because the RecyclerView adds the row itself; the parent still
            // supplies the context and the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new LanguageViewHolder(view);
        }
        // A null parent fails Kotlin's parameter check, which throws.
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder holder2 = (LanguageViewHolder) holder;
        if (holder2 != null) {
            // Position indexes straight into the enum array, e.g. position 2 binds the third
            // declared Language.
            final Language language = Language.values()[position];
            if (language != null) {
                View itemView = holder2.itemView;
                if (language == holder2.adapter.selectedLanguage) {
                    ImageView imageView = (itemView.findViewById(ViewIds.tick));
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "tick");
                    // A recycled row must have its tick set explicitly either way.
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    ImageView imageView2 = (itemView.findViewById(ViewIds.tick));
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "tick");
                    // GONE also frees the space the tick takes up.
                    imageView2.setVisibility(View.GONE);
                }
                TextView textView = (itemView.findViewById(ViewIds.languageText));
                Intrinsics.checkExpressionValueIsNotNull(textView, "languageText");
                textView.setText(itemView.getContext().getText(language.nameRes));
                // The listener is replaced on every bind, so a recycled row reports the language
                // it now shows, not the one it showed before.
                holder2.itemView.setOnClickListener(new LanguageItemClickListener(holder2, language));
                return;
            }
            Intrinsics.checkNotNullParameter(language, "language");
            throw null;
        }
        Intrinsics.checkNotNullParameter(holder2, "holder");
        throw null;
    }
}
