/*
 * Forwards a checked-state change to a shared handler together with an index fixed at
 * construction, along with the button and its new state.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class IndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler handler;
    /**
     * Lets one handler tell the buttons apart: with index 3, checking a box calls handleChecked(3,
     * button, true).
     */
    final int index;

    public IndexedCheckedListener(CheckedChangeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        handler.handleChecked(index, button, isChecked);
    }

    public interface CheckedChangeHandler {
        void handleChecked(int index, CompoundButton button, boolean isChecked);
    }
}
