/*
 * Finds views by string key and registers providers that supply them.
 */
package app.view;

import android.view.View;

public interface ViewFinder {
    <T extends View> T findView(String str);

    <T extends View> void registerView(String str, ViewProvider<T> viewProvider, int i);
}
