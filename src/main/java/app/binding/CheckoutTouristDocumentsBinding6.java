package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

/**
 * Base binding for a tourist's documents: frames, a list, a button and five nested bindings. Four
 * variables are set through the abstract setters below.
 */
public abstract class CheckoutTouristDocumentsBinding6 extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.LinearLayoutCompat layoutCompat;
    public final CheckoutTouristDocumentsBinding2 touristBinding2;
    public final TouristDocumentsBaseBinding touristBaseBinding;
    public final CheckoutTouristDocumentsBinding5 touristBinding5;
    public final android.widget.LinearLayout layout;
    public final CheckoutDocumentsBinding documentsBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button button;
    public final CheckoutTouristDocumentsBinding8 touristBinding8;
    protected CheckoutTouristDocumentsViewModel viewModel;
    /**
     * Boxed, so it can hold null, unlike the ObservableBoolean below.
     */
    protected Boolean isBoolean;
    /**
     * An ObservableBoolean can report its own changes; isBoolean is a plain value that changes
     * only through setIsBoolean.
     */
    protected androidx.databinding.ObservableBoolean observable;
    protected TouristItemViewModel model;
    protected CheckoutTouristDocumentsBinding6(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frame
        , androidx.appcompat.widget.LinearLayoutCompat layoutCompat
        , CheckoutTouristDocumentsBinding2 touristBinding2
        , TouristDocumentsBaseBinding touristBaseBinding
        , CheckoutTouristDocumentsBinding5 touristBinding5
        , android.widget.LinearLayout layout
        , CheckoutDocumentsBinding documentsBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button button
        , CheckoutTouristDocumentsBinding8 touristBinding8
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.layoutCompat = layoutCompat;
        this.touristBinding2 = touristBinding2;
        this.touristBaseBinding = touristBaseBinding;
        this.touristBinding5 = touristBinding5;
        this.layout = layout;
        this.documentsBinding = documentsBinding;
        this.recyclerView = recyclerView;
        this.button = button;
        this.touristBinding8 = touristBinding8;
    }
    public abstract void setViewModel(CheckoutTouristDocumentsViewModel ViewModel);
    public abstract void setIsBoolean(Boolean IsBoolean);
    public abstract void setObservable(androidx.databinding.ObservableBoolean Observable);
    public abstract void setModel(TouristItemViewModel Model);
}
