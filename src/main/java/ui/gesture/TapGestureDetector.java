/*
 * Adapts GestureDetectorCompat to BaseGestureDetector. onTouchEvent feeds every MotionEvent to the
 * compat detector, which calls back into the inner listener. The listener relays each callback to
 * the delegate behind an id check. NoOpTapListener offers a delegate that handles nothing.
 */
package ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

public class TapGestureDetector extends BaseGestureDetector<TapGestureDetector.TapListener> {

    private final GestureDetectorCompat detector;

    // Each callback is forwarded only if its gesture type id is enabled
    final TapListener listener = new TapListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The && short-circuits, so for a disabled id the delegate is never called and false
            // tells the compat detector the event was not consumed.
            return isEnabled(10) && delegate.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return isEnabled(11) && delegate.onDoubleTapEvent(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Id 9 gates only the down callback; later callbacks of the same gesture are checked
            // against their own ids.
            return isEnabled(9) && delegate.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return isEnabled(7) && delegate.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Void callbacks have no result to veto with, so the id check wraps the call instead.
            if (isEnabled(6)) {
                delegate.onLongPress(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll is tied to id 0, so disabling that id stops only scroll callbacks; flings
            // still pass under id 7.
            return isEnabled(0) && delegate.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (isEnabled(8)) {
                delegate.onShowPress(e);
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return isEnabled(12) && delegate.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return isEnabled(5) && delegate.onSingleTapUp(e);
        }
    };

    public TapGestureDetector(Context context, GestureOptions options) {
        super(context, options);
        // The listener field is initialised before this constructor body runs, so it is already
        // non-null when it is handed to the compat detector.
        detector = new GestureDetectorCompat(context, listener);
    }

    @Override
    protected boolean onTouchEvent(MotionEvent e) {
        // The result is only what the compat detector reports, which in turn reflects the delegate
        // answers that passed the id checks.
        return detector.onTouchEvent(e);
    }

    /**
     * Joins the two Android listener interfaces so that one delegate receives press, scroll, fling
     * and tap callbacks alike.
     */
    public interface TapListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    }

    /**
     * Every boolean callback returns false and every void callback does nothing, so events
     * reported through this delegate always count as unhandled.
     */
    public static class NoOpTapListener implements TapListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
    }
}
