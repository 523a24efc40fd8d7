/*
 * Abstract binding with no view references and only a HeaderData model field, which subclasses
 * fill through setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.items.HeaderData;

public abstract class CheckoutSimpleBinding extends ViewDataBinding {

    protected HeaderData model;

    protected CheckoutSimpleBinding(Object aBindingComponent, View aRoot, int aLocalFieldCount
    ) {
        super(aBindingComponent, aRoot, aLocalFieldCount);
    }

    public abstract void setModel(HeaderData aModel);
}
