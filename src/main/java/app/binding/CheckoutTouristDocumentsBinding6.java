/*
 * Abstract binding base for one tourist's documents form, gathering plain views and the bindings
 * of included layouts into final fields. The constructor only stores what the subclass hands it,
 * after ViewDataBinding has been set up with the root and slot count. What the form shows comes
 * from the four variables a subclass receives through the setters: a documents view model, a
 * tourist item model, a boxed flag and an observable flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTouristDocumentsViewModel;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TouristItemViewModel;

/**
 * Base binding for a tourist's documents: frames, a list, a saveButton and five nested bindings. Four
 * variables are set through the abstract setters below.
 */
public abstract class CheckoutTouristDocumentsBinding6 extends ViewDataBinding {
    public final android.widget.FrameLayout headerContainer;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * headerFilled and headerNotFilled are bindings of two different header layouts, and both are
     * kept so callers can reach either one's views.
     */
    public final CheckoutTouristDocumentsBinding2 headerFilled;
    public final TouristDocumentsBaseBinding headerNotFilled;
    /**
     * passport, touristNotes and visa are nested bindings as well, each a binding type of its own
     * rather than a single view.
     */
    public final CheckoutTouristDocumentsBinding5 passport;
    public final android.widget.LinearLayout documentsContainer;
    public final CheckoutDocumentsBinding touristNotes;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button saveButton;
    public final CheckoutTouristDocumentsBinding8 visa;
    protected CheckoutTouristDocumentsViewModel mViewModel;
    /**
     * Boxed, so unlike mObservable it can also be null.
     */
    protected Boolean mIsBoolean;
    /**
     * An ObservableBoolean can report its own changes; mIsBoolean is a plain value that changes
     * only through setIsBoolean.
     */
    protected androidx.databinding.ObservableBoolean mObservable;
    protected TouristItemViewModel mModel;
    protected CheckoutTouristDocumentsBinding6(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout headerContainer
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
        , CheckoutTouristDocumentsBinding2 headerFilled
        , TouristDocumentsBaseBinding headerNotFilled
        , CheckoutTouristDocumentsBinding5 passport
        , android.widget.LinearLayout documentsContainer
        , CheckoutDocumentsBinding touristNotes
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button saveButton
        , CheckoutTouristDocumentsBinding8 visa
    ) {
        // The parent constructor must run first; the final fields are assigned only after it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.rootLayout = rootLayout;
        this.headerFilled = headerFilled;
        this.headerNotFilled = headerNotFilled;
        this.passport = passport;
        this.documentsContainer = documentsContainer;
        this.touristNotes = touristNotes;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.visa = visa;
    }
    public abstract void setViewModel(CheckoutTouristDocumentsViewModel ViewModel);
    public abstract void setIsBoolean(Boolean IsBoolean);
    public abstract void setObservable(androidx.databinding.ObservableBoolean Observable);
    public abstract void setModel(TouristItemViewModel Model);
}
