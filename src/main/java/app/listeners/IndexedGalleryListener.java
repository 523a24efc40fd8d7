/*
 * Passes a gallery item click to a shared handler as two ints: the index fixed at construction and
 * the clicked position.
 */
package app.listeners;

import level.travel.presentation.custom_views.GalleryView;

public final class IndexedGalleryListener implements GalleryView.OnItemClickListener {
    final GalleryHandler handler;
    final int index;

    public IndexedGalleryListener(GalleryHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onItemClicked(int position) {
        // With index 1 and a click on item 4, this calls handleGallery(1, 4).
        handler.handleGallery(index, position);
    }

    public interface GalleryHandler {
        void handleGallery(int index, int position);
    }
}
