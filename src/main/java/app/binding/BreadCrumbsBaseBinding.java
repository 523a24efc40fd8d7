/*
 * Declares the four view fields and the NavigationViewModel slot for a bread-crumbs header. A
 * concrete subclass maps the views, passes them to this constructor and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.view_model.NavigationViewModel;
import level.travel.presentation.custom_views.BookingBreadCrumbsView;

public abstract class BreadCrumbsBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final BookingBreadCrumbsView breadCrumbsView;

    /**
     * Starts as null; only subclass code can write this protected field.
     */
    @Bindable
    protected NavigationViewModel mBreadCrumbsViewModel;

    protected BreadCrumbsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView logoImage, ImageButton backButton, BookingBreadCrumbsView breadCrumbsView) {
        // The base class receives the binding component, root and observed-field count first; each
        // view is then stored once in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.backButton = backButton;
        this.breadCrumbsView = breadCrumbsView;
    }
    /**
     * Implemented by each concrete subclass and accepts null.
     */
    public abstract void setViewModel(@Nullable NavigationViewModel viewModel);

}
