/*
 * Adapts a breadcrumb item click to a shared handler by pairing the clicked position with an index
 * fixed at construction, so one handler can serve many views.
 */
package app.listeners;

import level.travel.presentation.custom_views.BookingBreadCrumbsView;

public final class IndexedBreadCrumbsListener implements BookingBreadCrumbsView.OnItemClickListener {
    final BreadCrumbHandler handler;
    /**
     * Set once per listener, for example index 2 with position 0 calls handleCrumb(2, 0).
     */
    final int index;

    public IndexedBreadCrumbsListener(BreadCrumbHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onItemSelected(int position) {
        handler.handleCrumb(index, position);
    }

    public interface BreadCrumbHandler {
        void handleCrumb(int index, int position);
    }
}
