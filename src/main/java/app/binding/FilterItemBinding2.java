/*
 * Abstract binding for one row made of a CheckBox, a title text and a count text, with a bindable
 * TorlaVelBaseItem that can be read back through getFilterItem.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.filter.view_model.TorlaVelBaseItem;

public abstract class  FilterItemBinding2 extends ViewDataBinding {

    @Bindable
    protected TorlaVelBaseItem filterItem;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;

    protected FilterItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, TextView titleText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Returns the item as stored by the subclass setter. It is null before any call and after a
     * null one, so callers must allow for null.
     */
    public TorlaVelBaseItem getFilterItem() {
        return filterItem;
    }

    public abstract void setFilterItem(@Nullable TorlaVelBaseItem filterItem);

}
