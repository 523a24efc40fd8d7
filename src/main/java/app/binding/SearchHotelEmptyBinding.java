/*
 * Binds a HotelListViewModel to a hotel search screen made up of a toolbar, a search field, a
 * results list, a progress bar, and an icon with a message for an empty query or empty results.
 * The view model occupies observable slot 3. Three ObservableBooleans it exposes are registered in
 * slots 0 to 2 during executeBindings, so their changes set dirty bits through onFieldChange and
 * request a rebind. executeBindings reads only the values whose bits are set, derives the icon,
 * text, visibilities, bottom margin and list contents, then applies each to its view. The
 * toolbar's navigation click reaches handleClick through an IndexedClickListener, which calls the
 * view model's onClose.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.IndexedClickListener;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;

public class SearchHotelEmptyBinding extends SearchBinding implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The search field is found by id at slot 6; slots 0 to 5 are tagged views.
        sViewsWithIds.put(R.id.search_view_incremental, 6);
    }

    private final ConstraintLayout constraintRoot;
    private final ProgressBar progressBar;
    @NonNull
    private final View.OnClickListener clickCallback;
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in slots 0, 1 and 2, 0x8 a new or changed view model, and
     * 0x10 a full invalidation. Bits from 0x20 upward are set only on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public SearchHotelEmptyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchHotelEmptyBinding(DataBindingComponent bindingComponent,
                                    @NonNull View root,
                                    Object[] bindings) {
        // The 4 reserves four observable slots: slots 0 to 2 for the booleans registered in
        // executeBindings and slot 3 for the view model.
        super(bindingComponent, root, 4,
                (android.widget.ImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.EditText) bindings[6], (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.searchIcon.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.resultsList.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setModel((app.destination.viewmodel.HotelListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable app.destination.viewmodel.HotelListViewModel Model) {
        // Moves the slot 3 listener to the new view model, so its whole-object notifications set
        // 0x8.
        updateRegistration(3, Model);
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int position, View view) {

        // The position is not consulted. With a null view model or a null onClose, the click does
        // nothing.
        app.destination.viewmodel.HotelListViewModel model = mModel;

        if ((model != null ? true : false)) {
            kotlin.jvm.functions.Function0<kotlin.Unit> className = model.getOnClose();

            if ((className == null ? false : true))
                className.invoke();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: slot 0 (isLoading, as registered in executeBindings) to 0x1,
        // slot 1 (showHeader) to 0x2, slot 2 (isEmpty) to 0x4, and slot 3 (the view model) to 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeShowEmptyQuery((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((app.destination.viewmodel.HotelListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowEmptyQuery(androidx.databinding.ObservableBoolean showEmptyQuery,
                                           int fieldId) {
        // ObservableBoolean reports its changes with field id 0, the only id handled here; any
        // other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean refreshing,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.destination.viewmodel.HotelListViewModel ViewModel,
                                      int fieldId) {
        // Only whole-object notifications (field id 0) mark the view model dirty; notifications
        // for its individual properties are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String emptyTextAndroidStringSearchHotelEmptyQueryEmptyTextAndroidStringSearchHotelEmptyResult = null;
        android.graphics.drawable.Drawable searchIconAppCompatResourcesGetDrawableSearchIconContextIcSearchHotelEmptyQuery = null;
        float constraintRootFloatSizeBindingAdaptersGetboolModelGetFullScreenModeIsEnabledBottomNavigationSizeGetDimensionConstraintRootConstraintRootResourcesMarginZeroBindingAdaptersenabled = 0;
        app.ui.list.CardItems modelHotelSection = null;
        androidx.databinding.ObservableBoolean modelIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty = false;
        boolean modelisEmptyGetValue = false;
        androidx.databinding.ObservableBoolean modelShowHeader = null;
        androidx.databinding.ObservableBoolean modelIsLoading = null;
        boolean modelisLoadingGetValue = false;
        boolean modelShowHeader2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowHeader = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty1 = false;
        level.travel.BooleanSource modelFullScreenMode = null;
        app.destination.viewmodel.HotelListViewModel model = mModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers slot 0, slot 1, the view model and full invalidation. It refetches
            // showHeader and re-registers slot 1 to the current ObservableBoolean. A null model
            // registers null, which removes the listener, and leaves modelShowHeader2 false.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (model != null) {
                    // read viewModel.showHeader
                    modelShowHeader = model.getShowHeader();
                }
                updateRegistration(1, modelShowHeader);



                if (modelShowHeader != null) {
                    // read viewModel.showHeader.get()
                    modelShowHeader2 = modelShowHeader.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (modelShowHeader2) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x800 is set when showHeader is false and gates the isLoading read below; 0x1000
            // marks the true case.
            if ((dirtyFlags & 0x1bL) != 0) {
                // read viewModel.showHeader
                if (modelShowHeader2) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Mask 0x18 means only the view model or a full invalidation refreshes the hotel
            // section and full-screen mode, since neither is observed on its own.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read viewModel.hotelSection
                    modelHotelSection = model.getHotelSection();
                    // read viewModel.fullScreenMode
                    modelFullScreenMode = model.getFullScreenMode();
                }




                // Here androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty holds
                // fullScreenMode.isEnabled(), and it stays false when the model or its
                // fullScreenMode is null.
                if (modelFullScreenMode != null) {
                    // read viewModel.fullScreenMode.isEnabled()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty = modelFullScreenMode.isEnabled();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read constraintRoot.getResources().getDimension(fullScreenMode enabled ? R.dimen.margin_zero : R.dimen.bottom_navigation_size)
                constraintRootFloatSizeBindingAdaptersGetboolModelGetFullScreenModeIsEnabledBottomNavigationSizeGetDimensionConstraintRootConstraintRootResourcesMarginZeroBindingAdaptersenabled = androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty ? constraintRoot.getResources().getDimension(R.dimen.margin_zero) : constraintRoot.getResources().getDimension(R.dimen.bottom_navigation_size);
            }
            // Mask 0x1c re-registers slot 2 to the current isEmpty. With a null model the value
            // reads false, so its negation used for the list becomes true.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read viewModel.isEmpty
                    modelIsEmpty = model.isEmpty();
                }
                updateRegistration(2, modelIsEmpty);



                if (modelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    modelisEmptyGetValue = modelIsEmpty.get();
                }


                // read !viewModel.isEmpty.get()
                androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty1 = !modelisEmptyGetValue;
            }
            // Both the icon and the message come from showHeader: true gives the empty-query pair
            // and false gives the empty-result pair.
            if ((dirtyFlags & 0x1aL) != 0) {


                // read showHeader ? R.drawable.ic_search_hotel_empty_query : R.drawable.ic_search_hotel_empty_result
                searchIconAppCompatResourcesGetDrawableSearchIconContextIcSearchHotelEmptyQuery = modelShowHeader2 ? AppCompatResources.getDrawable(searchIcon.getContext(), R.drawable.ic_search_hotel_empty_query) : AppCompatResources.getDrawable(searchIcon.getContext(), R.drawable.ic_search_hotel_empty_result);
                // read Resources.getString(showHeader ? R.string.search_hotel_empty_query : R.string.search_hotel_empty_result)
                emptyTextAndroidStringSearchHotelEmptyQueryEmptyTextAndroidStringSearchHotelEmptyResult = modelShowHeader2 ? emptyText.getResources().getString(R.string.search_hotel_empty_query) : emptyText.getResources().getString(R.string.search_hotel_empty_result);
            }
        }
        // Reached only when showHeader was read as false in this pass, so isLoading is fetched and
        // slot 0 is registered only in that case.
        if ((dirtyFlags & 0x800L) != 0) {
            if (model != null) {
                // read viewModel.isLoading
                modelIsLoading = model.isLoading();
            }
            updateRegistration(0, modelIsLoading);



            if (modelIsLoading != null) {
                // read viewModel.isLoading.get()
                modelisLoadingGetValue = modelIsLoading.get();
            }
        }
        // Example: showHeader true yields true whatever isLoading is; showHeader false with
        // isLoading true yields true; both false yield false. isLoading stays false when it was
        // not read.
        if ((dirtyFlags & 0x1bL) != 0) {
            // read viewModel.showHeader ? true : viewModel.isLoading.get()
            androidxDatabindingViewDataBindingSafeUnboxModelShowHeader = (modelShowHeader2) ? (true) : modelisLoadingGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconAppCompatResourcesGetDrawableSearchIconContextIcSearchHotelEmptyQuery);
            TextViewBindingAdapter.setText(this.emptyText, emptyTextAndroidStringSearchHotelEmptyQueryEmptyTextAndroidStringSearchHotelEmptyResult);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Icon and message share one visibility value, so they always appear or disappear
            // together.
            this.searchIcon.setVisibility(BindingAdaptersKt.toVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowHeader));
            this.emptyText.setVisibility(BindingAdaptersKt.toVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowHeader));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The bottom margin is margin_zero in full-screen mode and bottom_navigation_size
            // otherwise. The results list receives the hotel section, and a null model passes
            // null.
            BindingAdaptersKt.setBottomMargin(this.constraintRoot, constraintRootFloatSizeBindingAdaptersGetboolModelGetFullScreenModeIsEnabledBottomNavigationSizeGetDimensionConstraintRootConstraintRootResourcesMarginZeroBindingAdaptersenabled);
            BindingAdaptersKt.setupRecyclerView(this.resultsList, modelHotelSection, false, false, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The progress bar receives isEmpty directly and the results list its negation, so
            // exactly one of the two is passed true.
            this.progressBar.setVisibility(BindingAdaptersKt.toVisibility(modelisEmptyGetValue));
            this.resultsList.setVisibility(BindingAdaptersKt.toVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmpty1));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full invalidation, so normally once after construction. Later model
            // swaps keep this listener, which reads mModel at click time.
            this.toolbar.setNavigationOnClickListener(clickCallback);
        }
    }
}
