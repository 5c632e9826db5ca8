/*
 * Lists LanguageMessage templates in a RecyclerView and reports taps to a ClickListener given by
 * the caller. Each row is inflated from template_item. Binding only sets the text; the click
 * handlers are attached once per view holder and find the template from the holder's current
 * adapter position. The templates list is held by reference, so changes to it show only after the
 * caller notifies the adapter.
 */
package app.messages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageMessage;

import com.wtsappyy.R;

import java.util.List;

/**
 * One row per template: its text (tap: send it) and an edit button (tap: open the editor).
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    public final List<LanguageMessage> templates;
    public final Context context;
    public final ClickListener listener;

    public MessageAdapter(List<LanguageMessage> templates, Context context, ClickListener listener) {
        this.templates = templates;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.template_item, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.templateText.setText(templates.get(position).getMessage());
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView templateText;
        public final Button editTemplate;

        public MessageViewHolder(View itemView) {
            super(itemView);
            templateText = itemView.findViewById(R.id.templateText);
            editTemplate = itemView.findViewById(R.id.editTemplate);
            // The position is read at click time, so the right template is used after the list shifts.
            templateText.setOnClickListener(v -> listener.onTextSelected(templates.get(getAdapterPosition()).getMessage()));
            editTemplate.setOnClickListener(v -> listener.onItemSelected(templates.get(getAdapterPosition())));
        }
    }

    /**
     * Callbacks the hosting screen implements: onTextSelected receives the template's message
     * text, and onItemSelected receives the whole template object.
     */
    public interface ClickListener {
        void onTextSelected(String text);

        void onItemSelected(LanguageMessage item);
    }
}
