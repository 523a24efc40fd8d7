/*
 * Helpers over a MotionEvent. centroid averages the positions of all pointers, and rawPointerX and
 * rawPointerY turn a pointer's view-relative coordinate into a screen coordinate.
 */
package ui.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

public class PointerUtils {
	public static PointF centroid(MotionEvent ev) {
		float x = 0;
		float y = 0;
		int pointerCount = ev.getPointerCount();

		for (int index = 0; index < pointerCount; ++index) {
			x += ev.getX(index);
			y += ev.getY(index);
		}

		// Example: pointers at (0,0) and (10,20) sum to (10,20) and give a centroid of (5,10).
		return new PointF(x / pointerCount, y / pointerCount);
	}

	public static float rawPointerX(MotionEvent ev, int index) {
		// The raw-minus-local offset of the first pointer is applied to the indexed pointer. An
		// index at or past the pointer count returns 0.
		float dx = ev.getRawX() - ev.getX();
		return index < ev.getPointerCount() ? ev.getX(index) + dx : 0;
	}

	public static float rawPointerY(MotionEvent ev, int index) {
		float dy = ev.getRawY() - ev.getY();
		return index < ev.getPointerCount() ? ev.getY(index) + dy : 0;
	}
}
