/*
 * Abstract binding with seven views (three TextViews and four ImageViews) and no bindable
 * variables. Callers therefore fill the layout through the public fields directly, not through a
 * setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class  ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;

    /**
     * Stores the views in parameter order. The three TextView parameters share a type, as do the
     * four ImageView parameters, so a swapped call still compiles.
     */
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView leftIcon, ImageView rightIcon, TextView badgeText, ImageView imageOne, ImageView imageTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeText = badgeText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }

}
