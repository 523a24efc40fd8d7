/*
 * Holds a single TextView for a title layout and declares no bindable variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
