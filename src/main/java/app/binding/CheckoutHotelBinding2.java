/*
 * Binds a checkout hotel view model to a single RecyclerView: its adapter and spacing decoration,
 * plus a scroll hookup driven by an observed section position and an anchor change listener. The
 * dirty bits are 0x1 when the section position LiveData emits, 0x2 when the view model is
 * replaced, and 0x4 for a full rebind. setHotelViewModel and the LiveData callback only set bits
 * and request a rebind. executeBindings reads the model once and reapplies only the parts whose
 * bits are set. It also re-registers the LiveData, so later emissions arrive through
 * onFieldChange.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import level.travel.presentation.components.SpacingItemDecoration;
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.CheckoutHotelViewModel;
import app.ui.list.CardItems;

public class CheckoutHotelBinding2 extends CheckoutHotelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so hasPendingBindings reports work before the first pass; invalidateAll then
     * replaces it with the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    // decoration applied by the previous binding pass
    private SpacingItemDecoration mOldAdapterRecyclerViewUiListScrollListener;
    public CheckoutHotelBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckoutHotelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot, index 0, which
        // executeBindings uses for the section position LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setHotelViewModel((CheckoutHotelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotelViewModel(@Nullable CheckoutHotelViewModel HotelViewModel) {
        this.mHotelViewModel = HotelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the section position LiveData registered in executeBindings, so its
                // changes land in onLiveDataChanged.
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> hotelViewModelSectionPosition, int fieldId) {
        // Field id 0 sets bit 0x1. That bit reaches the scroll hookup under mask 0x7 but not the
        // adapter or decoration under mask 0x6. Returning true tells the caller a rebind is
        // needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hotelViewModelSectionPositionUnbox = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> hotelViewModelSectionPosition = null;
        Function1<java.lang.Boolean, Unit> hotelViewModelAnchorChangeListener = null;
        CardItems hotelViewModelAdapter = null;
        SpacingItemDecoration hotelViewModelSpacingDecoration = null;
        CheckoutHotelViewModel HotelViewModel = mHotelViewModel;
        java.lang.Integer hotelViewModelSectionPositionGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Adapter and decoration are read only when the model was replaced or everything was
            // invalidated, so a LiveData emission alone leaves them untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (HotelViewModel != null) {
                        // read hotelViewModel.adapter
                        hotelViewModelAdapter = HotelViewModel.getAdapter();
                        // read hotelViewModel.spacingDecoration
                        hotelViewModelSpacingDecoration = HotelViewModel.getSpacingDecoration();
                    }
            }
                if (HotelViewModel != null) {
                    // read hotelViewModel.anchorChangeListener
                    hotelViewModelAnchorChangeListener = HotelViewModel.getAnchorChangeListener();
                    // read hotelViewModel.sectionPosition
                    hotelViewModelSectionPosition = HotelViewModel.getSectionPosition();
                }
                    // Re-registering on every pass moves observation from any old LiveData to the
                    // current one; with a null model, null is registered and nothing is observed.
                    updateLiveDataRegistration(0, hotelViewModelSectionPosition);


                if (hotelViewModelSectionPosition != null) {
                    // read hotelViewModel.sectionPosition.getValue()
                    hotelViewModelSectionPositionGetValue = hotelViewModelSectionPosition.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hotelViewModel.sectionPosition.getValue())
                hotelViewModelSectionPositionUnbox = androidx.databinding.ViewDataBinding.safeUnbox(hotelViewModelSectionPositionGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The decoration from the previous pass is passed in alongside the new one. On the
            // first pass the previous one is null.
            level.travel.presentation.BindingAdaptersKt.setItemDecoration(this.recyclerView, this.mOldAdapterRecyclerViewUiListScrollListener, hotelViewModelSpacingDecoration);
            level.travel.presentation.BindingAdaptersKt.setupRecyclerView(this.recyclerView, hotelViewModelAdapter, false, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutBindingAdapter.setOnFlightsScrollChange(this.recyclerView, hotelViewModelSectionPositionUnbox, hotelViewModelAnchorChangeListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Saved only after both adapter calls have run, so the next pass receives the
            // decoration applied in this pass as its previous one.
            this.mOldAdapterRecyclerViewUiListScrollListener = hotelViewModelSpacingDecoration;
        }
    }
}
