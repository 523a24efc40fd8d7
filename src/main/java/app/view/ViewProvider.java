/*
 * Supplies a View of type T on request.
 */
package app.view;

import android.view.View;

public interface ViewProvider<T extends View> {
    T getView();
}
