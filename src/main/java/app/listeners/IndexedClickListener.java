/*
 * Routes a view click to a shared handler, adding an index fixed at construction so that one
 * handler can tell which of several views was clicked.
 */
package app.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int index;

    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(index, view);
    }

    public interface ClickHandler {
        void handleClick(int index, View view);
    }
}
