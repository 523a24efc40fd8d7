/*
 * Abstract binding with no view fields, only a CardItems screen model that a subclass receives
 * through setScreenModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.list.CardItems;

public abstract class FragmentBinding extends ViewDataBinding {

    protected CardItems mScreenModel;

    protected FragmentBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setScreenModel(final CardItems screenModel);
}
