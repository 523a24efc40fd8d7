/*
 * Abstract binding base holding a coordinator layout, a content constraint layout and a frame
 * container, with no variables to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout container;
    protected CoordinatorBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        // The constructor parameter coordinatorLayout is stored in the field named root, which is
        // separate from the View root handed to ViewDataBinding.
        this.root = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.container = container;
    }
}
