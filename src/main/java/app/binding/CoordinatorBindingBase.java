/*
 * Abstract binding base with no model variable. It only keeps the layout's container views, handed
 * in by a subclass, in public final fields, so callers reach them without findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBindingBase extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout mCoordinatorLayout;
  @NonNull
  public final ConstraintLayout mConstraintLayout;
  @NonNull
  public final FrameLayout mFrameLayout;
  /**
   * A Space draws nothing and only takes up room, so this field is useful for reading or changing
   * its size.
   */
  @NonNull
  public final Space mSpace;

  protected CoordinatorBindingBase(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount
      , @NonNull CoordinatorLayout coordinatorLayout
      , @NonNull ConstraintLayout constraintLayout
      , @NonNull FrameLayout frameLayout
      , @NonNull Space space
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mCoordinatorLayout = coordinatorLayout;
    this.mConstraintLayout = constraintLayout;
    this.mFrameLayout = frameLayout;
    this.mSpace = space;
  }
}
