/*
 * Abstract binding for a row with a title, a subtitle, a price text and a CheckBox, driven by a
 * bindable PriceItem that subclasses apply through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.PriceItem;

public abstract class  SelectableItemBinding extends ViewDataBinding {

    @Bindable
    protected PriceItem item;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CheckBox selectBox;

    /**
     * Stores the views in parameter order. The three TextView parameters share a type, so a
     * swapped call compiles and shows text in the wrong place.
     */
    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView priceText, CheckBox selectBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.selectBox = selectBox;
    }

    public abstract void setItem(@Nullable PriceItem item);

}
