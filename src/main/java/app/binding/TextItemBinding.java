/*
 * Abstract data-binding base for a text-only layout; the string is supplied through setText and
 * kept in the protected field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected String text;

    protected TextItemBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /**
     * Implementations store the string in text.
     */
    public abstract void setText(String str);
}
