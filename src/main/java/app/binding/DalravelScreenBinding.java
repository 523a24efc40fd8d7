/*
 * Subclasses receive the toolbar first, then the title view, and must implement setModel; the
 * protected model field has no getter, so only subclasses read it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DalravelSceenViewModel;

/**
 * Base binding for the dalravel screen: a toolbar and a title view, backed by a
 * DalravelSceenViewModel.
 */
public abstract class DalravelScreenBinding extends ViewDataBinding {

    public final TextView titleView;
    public final Toolbar toolbar;

    protected DalravelSceenViewModel model;

    protected DalravelScreenBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount,
                                   Toolbar aToolbar, TextView aTitleView) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
        this.toolbar = aToolbar;
        this.titleView = aTitleView;
    }

    public abstract void setModel(DalravelSceenViewModel aModel);
}
