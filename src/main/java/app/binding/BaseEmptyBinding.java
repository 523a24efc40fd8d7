/*
 * Abstract binding with no view references or variables; subclasses pass only the root view and
 * local field count up.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {

    protected BaseEmptyBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount
    ) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
    }
}
