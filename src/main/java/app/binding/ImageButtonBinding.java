/*
 * Holds the wish-list ImageButton and the slot for its FavoriteButtonViewModel. A concrete
 * subclass implements setModel, stores the model in mModel and binds it. getModel returns that
 * field, which is null until a model is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.favorite.FavoriteButtonViewModel;

/**
 * Binding of layout view_favorite: the wish-list button, driven by a FavoriteButtonViewModel.
 */
public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageButton button;

    @Nullable
    protected FavoriteButtonViewModel mModel;

    protected ImageButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }

    public abstract void setModel(@Nullable FavoriteButtonViewModel model);

    @Nullable
    public FavoriteButtonViewModel getModel() {
        return mModel;
    }
}
