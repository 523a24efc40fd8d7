/*
 * Moves a row's main view sideways with a ViewDragHelper so the view beneath it shows, then
 * settles it open or closed on release. Touches pass through onInterceptTouchEvent, which feeds
 * both the drag helper and a gesture detector and sums horizontal travel into dragDist; that sum
 * decides between a tap for the children and a drag, and once it reaches 1dp the parent is told
 * not to intercept. onLayout records the closed and open rectangles, then reapplies the last
 * requested open or closed position, so calls made before layout still take effect. Animated moves
 * run through computeScroll, and the drag callback turns helper states into this class's states
 * for the state listener and reports positions to the swipe listener.
 */
package level.travel.presentation.custom_views.swipe_layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that reveals a secondary view (first child, e.g. a delete button) when its main view
 * (second child) is dragged horizontally. The secondary view sits under the main view at the
 * drag edge (right by default). After chauthai/SwipeRevealLayout (MIT), horizontal edges only.
 *
 * Drag states (as SwipeStateManager stores them): 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging.
 */
public class SwipeRevealLayout extends ViewGroup {
    /**
     * These values are also what the state listener receives; STATE_OPENING and STATE_CLOSING last
     * only while an animated open or close settles.
     */
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /**
     * Bit values, but dragEdge is only ever compared for equality with one of them.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 1 << 1;

    private static final int DEFAULT_MIN_FLING_VELOCITY = 300; // dp per second
    private static final int DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT = 1; // dp

    private View mainView;
    private View secondaryView;

    /**
     * The closed rectangles come from where onLayout placed the children, and the open ones are
     * derived in initRects. The secondary view's open rectangle equals its closed one, because
     * only mainView moves.
     */
    private final Rect rectMainClose = new Rect();
    private final Rect rectMainOpen = new Rect();
    private final Rect rectSecClose = new Rect();
    private final Rect rectSecOpen = new Rect();

    private int minDistRequestDisallowParent;
    /**
     * The last requested position, applied by onLayout through open(false) or close(false), so a
     * call made before layout or before a relayout is kept.
     */
    private boolean isOpenBeforeInit = false;
    /**
     * Set by resetDrag; while it is true, onViewDragStateChanged reports nothing.
     */
    private volatile boolean aborted = false;
    /**
     * True once the gesture detector has seen a scroll or fling in the current gesture; reset on
     * each down.
     */
    private volatile boolean isScrolling = false;
    private volatile boolean lockDrag = false;
    private int minFlingVelocity;
    private int state = STATE_CLOSE;
    private int lastMainLeft = 0;
    private int dragEdge = DRAG_EDGE_RIGHT;
    /**
     * Horizontal travel since the last ACTION_DOWN, summed as the absolute change against prevX,
     * e.g. moves of +5 and -3 px add up to 8.
     */
    private float dragDist = 0;
    private float prevX = -1;
    private int onLayoutCount = 0;

    private ViewDragHelper dragHelper;
    private GestureDetectorCompat gestureDetector;

    private DragStateChangeListener dragStateChangeListener;
    private SwipeListener swipeListener;

    /** Reports every drag state change; SwipeStateManager keeps the states by id. */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** SwipeListener with empty callbacks; onSwipeClosed/onSwipeOpened are the ones to override. */
    public static class SwipeListenerAdapter implements SwipeListener {
        @Override
        public final void onClosed(SwipeRevealLayout view) {
            onSwipeClosed(view);
        }

        @Override
        public final void onOpened(SwipeRevealLayout view) {
            onSwipeOpened(view);
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }

        public void onSwipeClosed(SwipeRevealLayout view) {
        }

        public void onSwipeOpened(SwipeRevealLayout view) {
        }
    }

    /**
     * Every constructor runs init, so the drag helper and gesture detector exist before any touch
     * or layout.
     */
    public SwipeRevealLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: density 2 makes the release threshold 600 px/s and the parent-disallow distance
        // 2 px.
        minFlingVelocity = (int) (DEFAULT_MIN_FLING_VELOCITY * density);
        minDistRequestDisallowParent = (int) (DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT * density);
        // Sensitivity 1.0 keeps the helper's default touch slop; edge tracking lets
        // onEdgeDragStarted capture mainView when a drag begins at the layout's edge.
        dragHelper = ViewDragHelper.create(this, 1.0f, dragHelperCallback);
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void setDragEdge(int edge) {
        dragEdge = edge;
    }

    public int getDragEdge() {
        return dragEdge;
    }

    /** Until the layout has been measured twice the open/closed rectangles are not known yet. */
    public boolean shouldRequestLayout() {
        // onLayoutCount rises once per onLayout, so this stays true through the first two layout
        // passes.
        return onLayoutCount < 2;
    }

    /** Stops a running settle animation (a recycled row gets a new id). */
    public void resetDrag() {
        // aborted stays set until the next open, close, onLayout or capture, so state changes
        // caused by this abort are not reported.
        aborted = true;
        dragHelper.abort();
    }

    public void open(boolean animation) {
        // Recorded first, so the next onLayout reopens the row even if this call comes before the
        // rectangles exist.
        isOpenBeforeInit = true;
        aborted = false;
        if (animation) {
            // Animated: the helper slides mainView to the open left while computeScroll drives the
            // frames; STATE_OPEN is set later by onViewDragStateChanged, when the helper goes
            // idle.
            state = STATE_OPENING;
            dragHelper.smoothSlideViewTo(mainView, rectMainOpen.left, rectMainOpen.top);
            if (dragStateChangeListener != null) dragStateChangeListener.onDragStateChanged(state);
        } else {
            state = STATE_OPEN;
            // Immediate: any running slide is aborted, and both children are laid out at their
            // open rectangles without animation.
            dragHelper.abort();
            if (mainView != null) {
                mainView.layout(rectMainOpen.left, rectMainOpen.top, rectMainOpen.right, rectMainOpen.bottom);
                secondaryView.layout(rectSecOpen.left, rectSecOpen.top, rectSecOpen.right, rectSecOpen.bottom);
            }
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void close(boolean animation) {
        // Mirrors open, using the closed rectangles and clearing the remembered open request.
        isOpenBeforeInit = false;
        aborted = false;
        if (animation) {
            state = STATE_CLOSING;
            dragHelper.smoothSlideViewTo(mainView, rectMainClose.left, rectMainClose.top);
            if (dragStateChangeListener != null) dragStateChangeListener.onDragStateChanged(state);
        } else {
            state = STATE_CLOSE;
            dragHelper.abort();
            if (mainView != null) {
                mainView.layout(rectMainClose.left, rectMainClose.top, rectMainClose.right, rectMainClose.bottom);
                secondaryView.layout(rectSecClose.left, rectSecClose.top, rectSecClose.right, rectSecClose.bottom);
            }
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here, where the helper moves
        // mainView while the detector also sees each event.
        gestureDetector.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With drag locked, the helper and detector see nothing, so the row neither moves nor
        // tracks dragDist, and ViewGroup's default interception applies.
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        // dragDist must be updated before couldBecomeClick reads it, and prevX only afterwards,
        // since accumulateDragDist measures against the previous event's x.
        accumulateDragDist(ev);

        boolean couldBecomeClick = couldBecomeClick(ev);
        boolean settling = dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
        // The layout takes events from its children only while the helper is settling, or when it
        // is idle after a scroll in this gesture.
        boolean idleAfterScrolled = dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && isScrolling;

        prevX = ev.getX();
        // Taps on the main view go to the children; drags are handled here.
        return !couldBecomeClick && (settling || idleAfterScrolled);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order decides the roles: index 0 is the secondary view and index 1 the main view,
        // which is drawn after it and so on top. A lone child becomes mainView with secondaryView
        // left null, and further children get no role.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children added in code never pass through inflation, so their roles are assigned on the
        // first measure instead.
        if (mainView == null) onFinishInflate();
        int desiredWidth = 0;
        int desiredHeight = 0;
        // The first pass finds the largest child width and height under the parent's specs.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            desiredWidth = Math.max(child.getMeasuredWidth(), desiredWidth);
            desiredHeight = Math.max(child.getMeasuredHeight(), desiredHeight);
        }
        // The secondary view (match_parent height) follows the main view's height.
        int heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY);
        // In the second pass every child is forced to the tallest height, e.g. children of 72 and
        // 48 px both get 72. match_parent widths get the resolved widest width, and other children
        // get their own spec against the parent.
        int widthSpec = MeasureSpec.makeMeasureSpec(
                resolveSize(desiredWidth, widthMeasureSpec), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = lp.width == LayoutParams.MATCH_PARENT
                    ? widthSpec
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidthSpec, heightSpec);
        }
        // Padding is added only to the layout's own size; the child specs above exclude it.
        desiredWidth += getPaddingLeft() + getPaddingRight();
        desiredHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        aborted = false;
        int left = getPaddingLeft();
        // right is the inner right edge, relative to this layout. Example: 360 px wide, no
        // padding, an 80 px secondary view and the right edge put the secondary view at 280..360
        // and mainView at 0..360.
        int right = Math.max(r - getPaddingRight() - l, 0);
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Only a right-edge secondary view is pinned to the right; every other child,
            // including a left-edge secondary view, starts at the left padding and is cut off at
            // right.
            if (child == secondaryView && dragEdge == DRAG_EDGE_RIGHT) {
                child.layout(Math.max(right - w, left), top, right, top + h);
            } else {
                child.layout(left, top, Math.min(left + w, right), top + h);
            }
        }
        // The children now sit at their closed positions, so those become the closed rectangles;
        // reapplying the remembered state then moves mainView to open if the row was open.
        initRects();
        if (isOpenBeforeInit) {
            open(false);
        } else {
            close(false);
        }
        // Resets the baseline, so the next onViewPositionChanged compares against where layout
        // left mainView.
        lastMainLeft = mainView != null ? mainView.getLeft() : 0;
        onLayoutCount++;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves mainView one step of the slide started by smoothSlideViewTo and
        // returns true while it is still moving, so frames keep being posted until the slide
        // stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void initRects() {
        if (mainView == null) return;
        rectMainClose.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
        if (secondaryView != null) {
            rectSecClose.set(secondaryView.getLeft(), secondaryView.getTop(),
                    secondaryView.getRight(), secondaryView.getBottom());
        }
        int secWidth = secondaryView != null ? secondaryView.getWidth() : 0;
        // For the right edge the open left is the closed left minus the secondary width, e.g. 0 -
        // 80 = -80; for the left edge it is 0 + 80 = 80. mainView keeps its width.
        int openLeft = dragEdge == DRAG_EDGE_LEFT
                ? rectMainClose.left + secWidth
                : rectMainClose.left - secWidth;
        rectMainOpen.set(openLeft, rectMainClose.top, openLeft + mainView.getWidth(), rectMainClose.bottom);
        rectSecOpen.set(rectSecClose);
    }

    private int getHalfwayPivotHorizontal() {
        int secWidth = secondaryView != null ? secondaryView.getWidth() : 0;
        // The halfway point of the reveal, used in onViewReleased: for the right edge 360 - 80/2 =
        // 320, compared with mainView's right; for the left edge 0 + 40 = 40, compared with its
        // left.
        return dragEdge == DRAG_EDGE_LEFT
                ? rectMainClose.left + secWidth / 2
                : rectMainClose.right - secWidth / 2;
    }

    private boolean couldBecomeClick(MotionEvent ev) {
        // A touch is a click candidate while it lies inside mainView and its summed travel is
        // below the helper's touch slop; back-and-forth movement counts in full.
        return isInMainView(ev) && !shouldInitiateADrag();
    }

    private boolean isInMainView(MotionEvent ev) {
        if (mainView == null) return false;
        float x = ev.getX();
        float y = ev.getY();
        return x >= mainView.getLeft() && x <= mainView.getRight()
                && y >= mainView.getTop() && y <= mainView.getBottom();
    }

    private boolean shouldInitiateADrag() {
        return dragDist >= dragHelper.getTouchSlop();
    }

    private void accumulateDragDist(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragDist = 0;
            return;
        }
        if (prevX >= 0) dragDist += Math.abs(ev.getX() - prevX);
    }

    private int pxToDp(int px) {
        return (int) (px / getResources().getDisplayMetrics().density);
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Latches per gesture: once the parent has been told to stop intercepting, every later
        // scroll repeats the request until the next down.
        boolean hasDisallowed = false;

        @Override
        public boolean onDown(MotionEvent e) {
            isScrolling = false;
            hasDisallowed = false;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            isScrolling = true;
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            isScrolling = true;
            if (getParent() != null) {
                boolean shouldDisallow;
                if (!hasDisallowed) {
                    // Below the 1dp threshold false is passed, which leaves the parent free to
                    // intercept.
                    shouldDisallow = dragDist >= minDistRequestDisallowParent;
                    if (shouldDisallow) hasDisallowed = true;
                } else {
                    shouldDisallow = true;
                }
                // The list must not scroll vertically while the row is dragged sideways.
                ViewParent parent = getParent();
                parent.requestDisallowInterceptTouchEvent(shouldDisallow);
            }
            return false;
        }
    };

    private final ViewDragHelper.Callback dragHelperCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Whichever child is touched, mainView is captured directly; captureChildView has
            // already started the drag, so the false return does not undo it.
            aborted = false;
            if (lockDrag) return false;
            dragHelper.captureChildView(mainView, pointerId);
            return false;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DRAG_EDGE_RIGHT) {
                // Right edge: a closed left of 0 and an 80 px secondary view clamp left to -80..0;
                // the left edge clamps to 0..80. Without a secondary view both bounds equal the
                // closed left.
                return Math.max(Math.min(left, rectMainClose.left), rectMainClose.left - secondaryWidth());
            }
            return Math.max(Math.min(left, rectMainClose.left + secondaryWidth()), rectMainClose.left);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Returning the current top keeps the row from moving vertically.
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A release faster than minFlingVelocity is decided by its direction alone; slower
            // releases are decided by position against the halfway pivot.
            int velRightExceeded = (int) xvel >= minFlingVelocity ? 1 : 0;
            int velLeftExceeded = (int) xvel <= -minFlingVelocity ? 1 : 0;
            int pivotHorizontal = getHalfwayPivotHorizontal();
            if (dragEdge == DRAG_EDGE_RIGHT) {
                if (velRightExceeded == 1) {
                    close(true);
                } else if (velLeftExceeded == 1) {
                    open(true);
                } else if (mainView.getRight() < pivotHorizontal) {
                    open(true);
                } else {
                    close(true);
                }
            } else {
                if (velRightExceeded == 1) {
                    open(true);
                } else if (velLeftExceeded == 1) {
                    close(true);
                } else if (mainView.getLeft() < pivotHorizontal) {
                    close(true);
                } else {
                    open(true);
                }
            }
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            super.onEdgeDragStarted(edgeFlags, pointerId);
            if (lockDrag) return;
            // Only a drag that begins at the edge opposite the drag edge captures mainView: the
            // left edge when the reveal is on the right, and the reverse.
            boolean edgeStartLeft = dragEdge == DRAG_EDGE_RIGHT && edgeFlags == ViewDragHelper.EDGE_LEFT;
            boolean edgeStartRight = dragEdge == DRAG_EDGE_LEFT && edgeFlags == ViewDragHelper.EDGE_RIGHT;
            if (edgeStartLeft || edgeStartRight) {
                dragHelper.captureChildView(mainView, pointerId);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            boolean isMoved = mainView.getLeft() != lastMainLeft;
            if (swipeListener != null && isMoved) {
                // The floor of 1 prevents division by zero when there is no secondary view.
                // Example: a left of -40 with an 80 px secondary view gives an offset of 0.5.
                int width = Math.max(secondaryWidth(), 1);
                float offset = Math.abs(mainView.getLeft() - rectMainClose.left) / (float) width;
                // Equality must be exact: a move that lands on the closed or open left reports
                // onClosed or onOpened, and any position in between reports onSlide.
                if (mainView.getLeft() == rectMainClose.left) {
                    swipeListener.onClosed(SwipeRevealLayout.this);
                } else if (mainView.getLeft() == rectMainOpen.left) {
                    swipeListener.onOpened(SwipeRevealLayout.this);
                } else {
                    swipeListener.onSlide(SwipeRevealLayout.this, offset);
                }
            }
            // Updated even without a listener, so a listener set later does not compare against an
            // old position.
            lastMainLeft = mainView.getLeft();
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            super.onViewDragStateChanged(dragState);
            final int prevState = state;
            switch (dragState) {
                case ViewDragHelper.STATE_DRAGGING:
                    state = STATE_DRAGGING;
                    break;
                case ViewDragHelper.STATE_IDLE:
                    // Any resting position other than the closed left counts as open.
                    state = mainView.getLeft() == rectMainClose.left ? STATE_CLOSE : STATE_OPEN;
                    break;
                // SETTLING keeps the OPENING or CLOSING state that open or close set.
                default:
                    break;
            }
            // Only real changes are reported, e.g. IDLE after DRAGGING at the closed left reports
            // STATE_CLOSE once.
            if (dragStateChangeListener != null && !aborted && prevState != state) {
                dragStateChangeListener.onDragStateChanged(state);
            }
        }
    };

    private int secondaryWidth() {
        return secondaryView != null ? secondaryView.getWidth() : 0;
    }
}
