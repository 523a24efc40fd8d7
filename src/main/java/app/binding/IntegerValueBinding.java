/*
 * Abstract binding with no views of its own and a single bindable Integer, set through setValue.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class  IntegerValueBinding extends ViewDataBinding {

    /**
     * Boxed, so null is allowed and must be handled before the value is unboxed.
     */
    @Bindable
    protected Integer value;

    protected IntegerValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable Integer value);

}
