/*
 * Holds only an EmploymentViewModel slot over a root view with no mapped children, and declares no
 * setter for it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.EmploymentViewModel;

public abstract class DalraVelBaseBinding extends ViewDataBinding {

    @Bindable
    protected EmploymentViewModel mDalraVelViewModel;

    protected DalraVelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
