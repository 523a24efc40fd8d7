/*
 * Abstract binding for a departure city list screen: a Toolbar, a RecyclerView for the cities and
 * a done Button, fixed at construction, plus a DepartureCityListViewModelOld that a subclass
 * receives through setDepartureCityModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld;

public abstract class DepartureCityListBinding extends ViewDataBinding {

    public final Button mDoneButton;
    public final Toolbar mToolbar;
    public final RecyclerView mCityList;
    protected DepartureCityListViewModelOld mDepartureCityModel;

    /**
     * Each view argument has a distinct type, so a swap fails to compile rather than binding the
     * wrong view.
     */
    protected DepartureCityListBinding(final Object bindingComponent, final View view, final int localFieldCount, final Button mDoneButton, final Toolbar mToolbar, final RecyclerView mCityList) {
        super(bindingComponent, view, localFieldCount);
        this.mDoneButton = mDoneButton;
        this.mToolbar = mToolbar;
        this.mCityList = mCityList;
    }

    public abstract void setDepartureCityModel(final DepartureCityListViewModelOld departureCityModel);
}
