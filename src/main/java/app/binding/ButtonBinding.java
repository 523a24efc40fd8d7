/*
 * Abstract data-binding base for a layout with one Button, which a subclass constructor passes in
 * and which is kept in the final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button button;

    protected ButtonBinding(Object component, View root, int localFieldCount, Button button) {
        super(component, root, localFieldCount);
        this.button = button;

    }
}
