/*
 * Holds a radio button, a title, a subtitle and a divider view for a selectable option, plus a
 * VisaItem slot. Subclasses pass the views and implement setOptionModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.VisaItem;

public abstract class RadioOptionBaseBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton optionRadio;
    @NonNull
    public final TextView optionTitle;
    @NonNull
    public final TextView optionSubtitle;

    @Bindable
    protected VisaItem mOptionModel;

    /**
     * dividerView is the first view parameter, although its field is declared at the end of the
     * class; Java allows a final field declared anywhere to be assigned here.
     */
    protected RadioOptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerView, RadioButton optionRadio, TextView optionTitle, TextView optionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.optionRadio = optionRadio;
        this.optionTitle = optionTitle;
        this.optionSubtitle = optionSubtitle;
    }

    public abstract void setOptionModel(@Nullable VisaItem optionModel);

    /**
     * Typed as plain View, so any view type from the layout fits.
     */
    @NonNull
    public final View dividerView;
}
