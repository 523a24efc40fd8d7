/*
 * Abstract base for bindings driven by an ObservableFieldHolder; it keeps the holder in a
 * protected field and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.view_model.ObservableFieldHolder;

public abstract class ComponentBinding extends ViewDataBinding {

    protected ObservableFieldHolder viewModel;

    protected ComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ObservableFieldHolder viewModel);
}
