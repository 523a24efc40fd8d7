/*
 * Binds a hotel offers screen made of an included compact search params layout, a room offers
 * view, back and filter buttons, and a spacer. Two variables feed it. offersViewModel (id 113)
 * goes straight to the room offers view. roomFilter (id 235) is an observed HotelOfferViewModel
 * that drives the search params, the filter button's visibility, the spacer and both click
 * handlers. The dirty bits are 0x1 included binding changed, 0x2 compact search state changed, 0x4
 * roomFilter replaced or wholly changed, 0x8 offersViewModel replaced, 0x10 roomFilter property
 * 139 changed, and 0x20 full rebind. executeBindings tests combined masks so each view updates
 * only when a bit it depends on is set, then flushes the included binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel;
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel;
import app.listeners.IndexedClickListener;

public class NorreNoBinding3 extends NorreNoBinding2 implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots are used. Slot 1, the header layout, includes the compact search params
        // layout, whose binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_compact_search_params"},
            new int[] {6},
            new int[] {level.travel.R.layout.layout_compact_search_params});
        // Views with ids but no expressions are mapped to slots 7 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(level.travel.R.id.content, 7);
        sViewsWithIds.put(level.travel.R.id.hotel_offers_toolbar_container, 8);
        sViewsWithIds.put(level.travel.R.id.compact_search_placeholder, 9);
        sViewsWithIds.put(level.travel.R.id.fragment_placeholder, 10);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Listener ids match the cases in handleClick: mCallback1 (id 1) goes on backButton and
     * mCallback2 (id 2) on filterButton.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public NorreNoBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NorreNoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local slots are reserved, matching the cases in onFieldChange: 0 for the
        // included search binding, 1 for the compact search state, and 2 for roomFilter.
        super(bindingComponent, root, 3
            , (CompactSearchBinding4) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (level.travel.presentation.components.features.hotel.offers.HotelRoomOffersView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[5]
            );
        // Links the included search params binding to this one; its changes arrive here as local
        // field 0.
        setContainedBinding(this.searchParams);
        this.headerLayout.setTag(null);
        this.roomOffers.setTag(null);
        this.backButton.setTag(null);
        this.bottomBar.setTag(null);
        this.filterButton.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 2);
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full rebind also redraws the search
        // params; hasPendingBindings likewise reports the included binding's pending work.
        searchParams.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchParams.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 113 selects the offers model and id 235 the room filter; any other id returns false.
        if (113 == variableId) {
            setOffersViewModel((NorreNoViewModel) variable);
        }
        else if (235 == variableId) {
            setRoomFilter((HotelOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffersViewModel(@Nullable NorreNoViewModel OffersViewModel) {
        this.offersViewModel = OffersViewModel;
        synchronized(this) {
            // Only bit 0x8 is set and this model is never registered for observation, so only
            // replacing it triggers a rebind here, not changes inside it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCompactSearchBindingChanged((CompactSearchBinding4) object, fieldId);
            case 1 :
                return onCompactSearchParamsChanged((CompactSearchViewModelState) object, fieldId);
            case 2 :
                return onOffersViewModelChanged((HotelOfferViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCompactSearchBindingChanged(CompactSearchBinding4 compactSearchParams, int fieldId) {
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
    /**
     * Field id 0 sets 0x4, which touches every roomFilter-driven view. Field 139 sets 0x10, which
     * among the inner masks appears only in 0x34, so just the filter button visibility is
     * refreshed.
     */
    private boolean onOffersViewModelChanged(HotelOfferViewModel Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 139: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change to the compact search state sets 0x2, which is covered by mask 0x26. The state is
     * then re-read from roomFilter and passed again to the search params binding.
     */
    private boolean onCompactSearchParamsChanged(CompactSearchViewModelState roomFilterCompactSearchViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        level.travel.BooleanSource roomFilterFullScreenModeJAvaNullable0 = null;
        boolean roomFilterFullScreenModeJAvaNullableBoolean = false;
        boolean roomFilterFullScreenModeBoolean = false;
        boolean roomFilterShareVisible2 = false;
        NorreNoViewModel OffersViewModel = offersViewModel;
        HotelOfferViewModel RoomFilter = roomFilter;
        CompactSearchViewModelState roomFilterCompactSearchViewModel = null;

        // 0x36 is the union of the three inner masks 0x24, 0x34 and 0x26, so the reads are skipped
        // when only the offers model or the included binding changed.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x24L) != 0) {
                    if (RoomFilter != null) {
                        // read roomFilter.fullScreenMode
                        roomFilterFullScreenModeJAvaNullable0 = RoomFilter.getFullScreenMode();
                    }
                    // A null roomFilter or a null fullScreenMode leaves the flag false, so the
                    // negated value is true and the spacer is passed visibility for true; only an
                    // enabled full-screen mode flips it to false.
                    if (roomFilterFullScreenModeJAvaNullable0 != null) {
                        // read roomFilter.fullScreenMode.isEnabled()
                        roomFilterFullScreenModeBoolean = roomFilterFullScreenModeJAvaNullable0.isEnabled();
                    }


                    // read !(roomFilter.fullScreenMode.isEnabled())
                    roomFilterFullScreenModeJAvaNullableBoolean = !(roomFilterFullScreenModeBoolean);
            }

                if ((dirtyFlags & 0x34L) != 0) {
                    // Read under mask 0x34, so both a roomFilter replacement and a change to
                    // property 139 refresh it; with no roomFilter it stays false.
                    if (RoomFilter != null) {
                        // read roomFilter.isShareVisible2
                        roomFilterShareVisible2 = RoomFilter.getShareVisible();
                    }
                }

            if ((dirtyFlags & 0x26L) != 0) {

                if (RoomFilter != null) {
                    // read roomFilter.compactSearchViewModel
                    roomFilterCompactSearchViewModel = RoomFilter.getCompactSearchViewModel();
                }
                    // Registering slot 1 on each read moves observation to the current compact
                    // search state; a null roomFilter registers null.
                    updateRegistration(1, roomFilterCompactSearchViewModel);
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.searchParams.setSearchViewModel(roomFilterCompactSearchViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.roomOffers.setViewModel(OffersViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind. handleClick reads roomFilter at click
            // time, so replacing roomFilter needs no reattachment.
            this.backButton.setOnClickListener(mCallback1);
            this.filterButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            level.travel.presentation.BindingAdaptersKt.setVisibilityWithAnimation(this.filterButton, roomFilterShareVisible2, false, false);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.spacer.setVisibility(level.travel.presentation.BindingAdaptersKt.toVisibility(roomFilterFullScreenModeJAvaNullableBoolean));
        }
        // Flushes the included binding after its search view model was set earlier in this pass,
        // so both bind in the same pass.
        executeBindingsOn(searchParams);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // roomFilter
        HotelOfferViewModel RoomFilter = roomFilter;
        // roomFilter.shareClickListener != null
        boolean RoomFilterShareClickListenerJavaLangObjectNull = false;
        // roomFilter.shareClickListener
        Function0<Unit> RoomFilterShareClickListener = null;
        // roomFilter != null
        boolean RoomFilterJavaLangObjectNull = false;
        // roomFilter.navigationClickListener != null
        boolean RoomFilterNavigationClickListenerJavaLangObjectNull = false;
        // roomFilter.navigationClickListener
        Function0<Unit> RoomFilterNavigationClickListener = null;




        // Source 2 comes from filterButton and invokes the share listener; source 1 comes from
        // backButton and invokes the navigation listener. A null roomFilter or a null listener
        // makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // roomFilter != null
                RoomFilterJavaLangObjectNull = (RoomFilter) != (null);
                if (RoomFilterJavaLangObjectNull) {




                    RoomFilterShareClickListener = ((RoomFilter).getShareClickListener());

                    RoomFilterShareClickListenerJavaLangObjectNull = (RoomFilterShareClickListener) != (null);
                    if (RoomFilterShareClickListenerJavaLangObjectNull) {


                        RoomFilterShareClickListener.invoke();
                    }
                }
                break;
            }
            case 1: {
                // roomFilter != null
                RoomFilterJavaLangObjectNull = (RoomFilter) != (null);
                if (RoomFilterJavaLangObjectNull) {




                    RoomFilterNavigationClickListener = ((RoomFilter).getNavigationClickListener());

                    RoomFilterNavigationClickListenerJavaLangObjectNull = (RoomFilterNavigationClickListener) != (null);
                    if (RoomFilterNavigationClickListenerJavaLangObjectNull) {


                        RoomFilterNavigationClickListener.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public void setRoomFilter(@Nullable HotelOfferViewModel RoomFilter) {
        // Registration happens before the field is stored, so observation moves to the new model
        // in slot 2 and its later property changes reach onOffersViewModelChanged. Bit 0x4 then
        // reruns every roomFilter-driven part.
        updateRegistration(2, RoomFilter);
        this.roomFilter = RoomFilter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
