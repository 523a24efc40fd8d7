/*
 * Base binding that holds four views of a layout: a coordinator, a constraint layout, a frame and
 * a Space, each set once by the constructor. It has no model or setter, so it only gives typed
 * access to those views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
  public final CoordinatorLayout mCoordinator;

  public final ConstraintLayout mConstraint;

  public final FrameLayout mFrame;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  public final Space mSpace;

  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ConstraintLayout constraint, FrameLayout frame, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoordinator = coordinator;
    this.mConstraint = constraint;
    this.mFrame = frame;
    this.mSpace = space;
  }

}
