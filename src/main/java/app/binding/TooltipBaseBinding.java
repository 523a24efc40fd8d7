/*
 * Abstract base for tooltip layout bindings. The constructor stores the four views it is given as
 * public final fields. Subclasses can keep the current model in tooltipModel and must implement
 * setTooltipModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tooltip.TooltipView;
import level.travel.presentation.components.features.tooltip.TooltipViewModel;

public abstract class TooltipBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TooltipView tooltipView;

    /**
     * Protected and nullable, so subclasses can hold the current model here, including none.
     */
    @Nullable
    protected TooltipViewModel tooltipModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding and sets how many observed slots a
     * subclass can register.
     */
    protected TooltipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            @NonNull ImageView imageView, @NonNull View anchorView, @NonNull CardView cardView, @NonNull TooltipView tooltipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.anchorView = anchorView;
        this.cardView = cardView;
        this.tooltipView = tooltipView;
    }

    public abstract void setTooltipModel(@Nullable TooltipViewModel model);
}
