/*
 * Click listener bound to a fixed index at construction. Each click passes that index and the
 * clicked view to the callback, so the index never follows later list changes.
 */
package app.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final IndexClickCallback callback;
    public final int index;

    public IndexedClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(this.index, view);
    }

    public interface IndexClickCallback {
        void onItemClick(int index, View view);
    }
}
