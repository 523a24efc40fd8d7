package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelResidenceViewModel;

/**
 * Base for a checkbox row with a label and a nested CounterBinding exposed as dropdownView. The
 * model is a DalravelResidenceViewModel.
 */
public abstract class CheckableItemBinding extends ViewDataBinding {

    protected DalravelResidenceViewModel viewModel;
    public final CheckBox checkBox;
    public final CounterBinding dropdownView;
    public final TextView labelText;

    protected CheckableItemBinding(Object component, View root, int localFieldCount, CheckBox checkBox, CounterBinding counterBinding, TextView textView) {
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.dropdownView = counterBinding;
        this.labelText = textView;
    }

    public abstract void setViewModel(DalravelResidenceViewModel DalravelResidenceViewModel);
}
