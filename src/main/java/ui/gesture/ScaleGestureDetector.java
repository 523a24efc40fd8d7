package ui.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles two-finger pinch and one-finger quick scale. Ids 1 and 15 are the only gesture types it
 * reports.
 */
public class ScaleGestureDetector extends BaseScaleDetector<ScaleGestureDetector.ScaleListener> {

    // Gesture type ids handled by this detector
    private static final Set<Integer> ALLOWED_ACTIONS = new HashSet<Integer>();

    static {
        ALLOWED_ACTIONS.add(1);
        ALLOWED_ACTIONS.add(15);
    }

    private final GestureDetectorCompat detector;

    /* Values at gesture start */
    private float initialSpan;
    private float initialFocusX;
    private float initialFocusY;

    /* Current and previous distances */
    private float span;
    private float prevSpan;
    private float focusX;
    private float prevFocusX;
    private float focusY;
    private float prevFocusY;

    /* Minimum distance to begin gesture */
    private float threshold;

    /* Distance from starting point */
    private float spanDelta;

    private float scaleFactor;
    private boolean scalingActive;

    // Set by a double tap: one-finger quick scale around focusPoint
    private boolean inProgress;

    private PointF focusPoint;

    public ScaleGestureDetector(Context context, GestureOptions options) {
        super(context, options);
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            // The inner detector only watches double taps. The DOWN of the second tap switches to
            // quick scale and stores that point as focusPoint.
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                //listen for double quick tap
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    inProgress = true;
                    focusPoint = new PointF(e.getX(), e.getY());
                }
                return true;
            }
        };
        detector = new GestureDetectorCompat(context, listener);

    }

    @Override
    protected Set<Integer> getSupportedActions() {
        return ALLOWED_ACTIONS;
    }

    public float getSpan() {
        return span;
    }

    public float getPrevSpan() {
        return prevSpan;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public boolean isScalingActive() {
        return scalingActive;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setThresholdFromResource(int resId) {
        setThreshold(context.getResources().getDimension(resId));
    }

    @Override
    protected boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        // In quick scale, a new finger or a cancel ends a started gesture and otherwise just
        // leaves the mode. Lifting the finger before the gesture starts also leaves it.
        if (inProgress) {
            if (MotionEvent.ACTION_POINTER_DOWN == action || MotionEvent.ACTION_CANCEL == action) {
                if (isActive()) {
                    cancelGesture();
                } else {
                    // Not active yet: leave quick scale mode
                    inProgress = false;
                }
            } else if (!isActive() && MotionEvent.ACTION_UP == action) {
                inProgress = false;
            }
        }

        // super runs before the double-tap detector, so a quick scale started by this event only
        // takes effect from the next event.
        boolean handled = super.onTouchEvent(e);
        //see if we have a quick tap in the expected location
        handled |= detector.onTouchEvent(e);

        return handled;
    }

    @Override
    protected boolean onUpdate() {
        boolean handled = false;
        super.onUpdate();

        if (isActive() && inProgress && getPointerCount() > 1) {
            // Another finger during quick scale ends the gesture
            finishGesture();
            return false;
        }

        // Measure from the double tap point in quick scale, else from the centroid
        final boolean doubleTapInProgress = inProgress;
        PointF centroid = inProgress ? focusPoint : getCentroid();

        // Sum distances of all pointers from the centroid, doubled
        focusX = 0;
        focusY = 0;
        for (int i = 0; i < getPointerCount(); ++i) {
            focusX += Math.abs(getCurrentEvent().getX(i) - centroid.x);
            focusY += Math.abs(getCurrentEvent().getY(i) - centroid.y);
        }
        // Example: fingers at x=100 and x=300 with centroid 200 give focusX = 2 * (100 + 100) =
        // 400.
        focusX *= 2f;
        focusY *= 2f;

        // Quick scale uses only the vertical distance
        if (doubleTapInProgress) {
            span = focusY;
        } else {
            // Example: focusX 300 and focusY 400 give span 500.
            span = (float) Math.hypot(focusX, focusY);
        }

        // Store initial span, calculate delta
        if (initialSpan == 0) {
            // Zero means no baseline yet. reset() sets it to zero, so the first update after a
            // reset records the baseline.
            initialSpan = span;
            initialFocusX = focusX;
            initialFocusY = focusY;
        }

        spanDelta = Math.abs(initialSpan - span);

        // Calculate scale factor in current direction
        scaleFactor = computeScaleFactor();
        // scalingActive is true only while the factor is below 1.
        scalingActive = scaleFactor < 1f;

        // An active gesture with zero span sends no onScale.
        if (isActive() && span > 0) {
            // Notify gesture is in progress
            handled = delegate.onScale(this);
        } else if (isEnabled(doubleTapInProgress ? 15 : 1)) {
            // Check if a pinch gesture has been started
            if (spanDelta >= threshold) {
                // A false result leaves the gesture inactive, so the next update over threshold
                // asks again.
                handled = delegate.onScaleBegin(this);
                if (handled) {
                    restartGesture();
                }
            }
        }

        // Saved after the factor is computed, so the next computeScaleFactor compares against this
        // update.
        prevSpan = span;
        prevFocusX = focusX;
        prevFocusY = focusY;

        return handled;
    }

    @Override
    protected int getRequiredPointerCount() {
        // An active pinch needs two pointers, otherwise one is enough
        return isActive() && !inProgress ? 2 : 1;
    }

    @Override
    protected boolean shouldIgnore() {
        // Outside quick scale, fewer than two pointers are ignored
        return super.shouldIgnore() ||
                !inProgress && getPointerCount() < 2;
    }

    @Override
    protected void reset() {
        super.reset();
        initialSpan = 0;
        span = 0;
        prevSpan = 0;
        spanDelta = 0;
        // A factor of 1 means no scale change until the next update.
        scaleFactor = 1f;
    }

    @Override
    protected void finishGesture() {
        super.finishGesture();
        delegate.onScaleEnd(this, offsetX, offsetY);
        inProgress = false;
    }

    private float computeScaleFactor() {
        if (inProgress) {
            final float p1 = 0.5f;
            // True when the first pointer is above the tap point while span shrinks, or below it
            // while span grows.
            boolean changed = (getCurrentEvent().getY() < focusPoint.y && span < prevSpan) || (getCurrentEvent().getY() > focusPoint.y && span > prevSpan);
            // A zero prevSpan gives float infinity or NaN here, not an exception. The check below
            // returns 1 in that case. Example: prevSpan 200, span 220 gives pinch 0.05, so the
            // factor is 1.05 or 0.95.
            float pinch = p1 * Math.abs(1 - span / prevSpan);
            if (prevSpan <= 0)
                return 1;
            else if (changed)
                return 1 + pinch;
            else
                return 1 - pinch;
        } else if (prevSpan > 0) {
            // Example: span 300 over prevSpan 200 gives 1.5.
            return span / prevSpan;
        }
        return 1;
    }

    /**
     * onScaleBegin decides whether the gesture starts. onScaleEnd receives the base class offsets.
     */
    public interface ScaleListener {

        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector, float focusX, float focusY);
    }

    public static class NoOpScaleListener implements ScaleListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector, float focusX, float focusY) {
        }
    }
}
