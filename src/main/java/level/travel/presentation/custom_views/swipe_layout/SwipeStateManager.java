/*
 * Keeps the last drag state reported for each string id and the one SwipeRevealLayout currently
 * bound to that id, so a layout re-registered under a known id is restored open or closed without
 * animation. register attaches a listener that saves every state change and, when close-others is
 * enabled, closes the other layouts once more than one id is saved as 2 or 3. open and close by id
 * save the new state first and then animate the bound layout, if there is one. The maps are
 * synchronized wrappers, and multi-step updates also hold lock.
 */
package level.travel.presentation.custom_views.swipe_layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Allows to sync state between multiple {@link SwipeRevealLayout} instances.
 */

public class SwipeStateManager {

    /**
     * Saved state per id; entries are written by register, the listener, open and close, and never
     * removed, so a state outlives the layout that reported it.
     */
    private Map<String, Integer> openStates;
    /**
     * At most one id maps to a given layout, because register drops any earlier mapping of that
     * layout before adding the new one.
     */
    private Map<String, SwipeRevealLayout> layoutsById;
    /**
     * Read only in register, where membership sets the layout's drag lock.
     */
    private Set<String> lockedIds;
    /**
     * Volatile so that listener callbacks and open, which read it without lock, see the latest
     * value from setCloseOthersEnabled.
     */
    private volatile boolean closeOthersEnabled;
    private final Object lock = new Object();

    public SwipeStateManager() {
        openStates = Collections.synchronizedMap(new HashMap<>());
        layoutsById = Collections.synchronizedMap(new HashMap<>());
        lockedIds = Collections.synchronizedSet(new HashSet<>());
        closeOthersEnabled = false;
    }

    /**
     * Does nothing unless at least two saved states are 2 or 3. For example, with a=2 and b=3 and
     * id a, b's entry becomes 0 and every layout except the given one gets close(true).
     */
    private void closeOthers(String id, SwipeRevealLayout layout) {
        synchronized (lock) {
            int countOpened = countOpened();
            if (countOpened > 1) {
                for (Map.Entry<String, Integer> entry : openStates.entrySet()) {
                    if (!entry.getKey().equals(id)) {
                        entry.setValue(0);
                    }
                }
                for (SwipeRevealLayout otherLayout : layoutsById.values()) {
                    if (otherLayout != layout) {

                        otherLayout.close(true);
                    }
                }
            }
        }
    }

    // Counts layouts whose saved drag state is 2 or 3.
    private int countOpened() {
        int count = 0;
        for (int state : openStates.values()) {
            if (state == 2 || state == 3) {
                count++;
            }
        }
        return count;
    }

    public void register(final SwipeRevealLayout layout, final String id) {
        // Asks the layout whether it needs a new layout pass before it is bound to the id.
        if (layout.shouldRequestLayout()) {
            layout.requestLayout();
        }
        // Removing by value drops this layout's mapping under an earlier id, so close or open on
        // the old id no longer reaches a reused layout.
        layoutsById.values().remove(layout);
        layoutsById.put(id, layout);

        layout.resetDrag();
        layout.setDragStateChangeListener(new SwipeRevealLayout.DragStateChangeListener() {
            @Override
            public void onDragStateChanged(int state) {
                // The state is stored before closeOthers runs, so countOpened already includes the
                // change just reported.
                openStates.put(id, state);
                if (closeOthersEnabled) {
                    closeOthers(id, layout);
                }
            }
        });

        // An id seen for the first time starts at 0 and is shown closed without animation.
        if (!openStates.containsKey(id)) {
            openStates.put(id, 0);
            layout.close(false);
        } else {
            int savedState = openStates.get(id);
            // Saved states 0, 1 and 4 restore closed; any other value, such as 2 or 3, restores
            // open, both without animation.
            if (savedState == 0 || savedState == 1
                    || savedState == 4) {
                layout.close(false);
            } else {
                layout.open(false);
            }
        }

        // Applied on every register because a reused layout may carry the lock of its previous id.
        layout.setLockDrag(lockedIds.contains(id));
    }

    public void close(final String id) {
        synchronized (lock) {
            // The state is saved even when no layout is bound, so a later register of this id
            // restores it closed.
            openStates.put(id, 0);
            if (layoutsById.containsKey(id)) {
                layoutsById.get(id).close(true);
            }
        }
    }

    public boolean hasOpenLayouts() {
        // True when any saved state is 2 or 3.
        return countOpened() > 0;
    }

    public void open(final String id) {
        synchronized (lock) {
            // As in close, the saved 2 makes a later register of this id restore the layout open.
            openStates.put(id, 2);
            if (layoutsById.containsKey(id)) {
                layoutsById.get(id).open(true);
            } else if (closeOthersEnabled) {
                closeOthers(id, layoutsById.get(id));
            }
        }
    }

    public void setCloseOthersEnabled(boolean enabled) {
        closeOthersEnabled = enabled;
    }
}
