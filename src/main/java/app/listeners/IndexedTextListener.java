/*
 * Forwards a clicked link string to a shared handler together with an index fixed at construction,
 * so one handler can tell which text view raised it.
 */
package app.listeners;

import level.travel.presentation.custom_views.RichTextView;

public final class IndexedTextListener implements RichTextView.OnLinkClickListener {
    final TextHandler handler;
    final int index;

    public IndexedTextListener(TextHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onLinkClicked(String link) {
        handler.handleText(index, link);
    }

    public interface TextHandler {
        void handleText(int index, String text);
    }
}
