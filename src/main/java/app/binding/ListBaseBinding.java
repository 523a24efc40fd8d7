/*
 * Holds a RecyclerView, a TextView named emptyText and an ExperienceGridModel slot. Subclasses
 * provide the views and implement setListViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hotel.details.experiences.ExperienceGridModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final TextView emptyText;

    /**
     * Starts as null and is written only through subclasses.
     */
    @Bindable
    protected ExperienceGridModel mListViewModel;

    /**
     * Each view is stored once in a final field after the base constructor runs.
     */
    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView listView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyText = emptyText;
    }
    public abstract void setListViewModel(@Nullable ExperienceGridModel listViewModel);

}
