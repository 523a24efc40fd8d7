/*
 * Abstract base for a tooltip layout binding. It holds final icon, rich-text message and title
 * views fixed by the subclass constructor, and a GuaranteeViewModel field that subclasses fill
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel;
import level.travel.presentation.custom_views.RichTextView;

public abstract class TooltipBinding7 extends ViewDataBinding {
    public final ImageView icon;
    public final RichTextView message;
    public final TextView title;
    protected GuaranteeViewModel viewModel;

    protected TooltipBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, RichTextView message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    public abstract void setViewModel(GuaranteeViewModel viewModel);
}
