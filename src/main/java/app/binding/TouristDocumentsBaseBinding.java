/*
 * Holds three views of a tourist documents row and four bindable inputs, each with an abstract
 * setter that a subclass implements. The base class stores the views and never reads the inputs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.tourist_divider.TouristDivider;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

public abstract class TouristDocumentsBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TouristDivider touristDivider;
    @NonNull
    public final TextView actionView;

    /**
     * A boxed Boolean, so besides true and false it can be null, including before its setter runs.
     */
    @Bindable
    protected Boolean mVisibleFlag;
    /**
     * An ObservableBoolean, so a subclass can watch its later value changes, not just the moment
     * it is set.
     */
    @Bindable
    protected ObservableBoolean mHasDocuments;
    @Bindable
    protected CheckoutTouristDocumentsViewModel mDocumentsViewModel;
    @Bindable
    protected TouristItemViewModel mTouristDocumentModel;

    protected TouristDocumentsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TouristDivider touristDivider, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.touristDivider = touristDivider;
        this.actionView = actionView;
    }
    /**
     * This class imposes no order on calls to the four setters.
     */
    public abstract void setDocumentsViewModel(@Nullable CheckoutTouristDocumentsViewModel documentsViewModel);

    public abstract void setHasDocuments(@Nullable ObservableBoolean hasDocuments);

    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    public abstract void setTouristDocumentModel(@Nullable TouristItemViewModel touristDocumentModel);

}
