/*
 * Holds seven views and one bindable OrderItemViewModel. One of the views is a ViewStubProxy whose
 * real view exists only after its stub is inflated, while the other six are ordinary layout and
 * text views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel;

/**
 * Base binding for an order feed item. The views are fixed in the constructor, and the item view
 * model is set later through setLandaTroViewModel, possibly to null.
 */
public abstract class  LandaTroBinding4 extends ViewDataBinding {

    @Bindable
    protected OrderItemViewModel landaTroViewModel;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * A proxy rather than a view: its real view is available only once the stub is inflated, so
     * code has to check isInflated before using it.
     */
    @NonNull
    public final ViewStubProxy extraView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * Stores the views in parameter order. Five of the parameters are TextViews, so swapping two
     * of them still compiles and misplaces the text.
     */
    protected LandaTroBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView primaryText, TextView secondaryText, ViewStubProxy extraView, TextView labelText, TextView valueText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraView = extraView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public abstract void setLandaTroViewModel(@Nullable OrderItemViewModel landaTroViewModel);

}
