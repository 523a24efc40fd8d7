/*
 * Drives a place search screen: a search field, a RecyclerView of results, a label, a confirm
 * button whose text includes the current query, and a loading container. Two sources mark it
 * dirty. setViewModel sets 0x2, which re-reads the adapter, label text and query. The
 * ObservableBoolean returned by getEmptyVisible, observed in local slot 0, sets 0x1, which only
 * re-evaluates the loading flag. That flag switches visibility between the loading container on
 * one side and the list with its search field on the other. invalidateAll sets 0x4 to run both
 * parts.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.text.SpannableBuilder;
import app.ui.list.CardItems;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.DestinationPlaceListViewModel;

public class DestinationPlaceListBinding extends DestinationPlaceListBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView mLabelView;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mLoadingContainer;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId,  Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the all-properties id that an ObservableBoolean sends when set, marks the
     * loading flag dirty.
     */
    private boolean onLoadingChanged(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean vmLoading, int fieldId) {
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

    public DestinationPlaceListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight slots: 0 root, 1 search field, 2 recycler, 3 loading container, 4 label, 5 confirm
        // button, 6 toolbar frame and 7 cancel button; slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DestinationPlaceListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent
     bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
        );
        // Tags are cleared on every bound view; the toolbar and cancel button, found by id, keep
        // theirs.
        this.mConfirmButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabelView = (android.widget.TextView) bindings[4];
        this.mLabelView.setTag(null);
        this.mLoadingContainer = (android.widget.LinearLayout) bindings[3];
        this.mLoadingContainer.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSearchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variable values
        androidx.databinding.ObservableBoolean vmLoading = null;
        boolean vmLoadingField = false;
        boolean VmLoadingGetFalse = false;
        java.lang.String confirmButtonAndroidStringSelectDeparturePlaceCity = null;
        CardItems RecyclerViewAdapter = null;
        java.lang.CharSequence labelText = null;
        java.lang.String placeCity = null;
        DestinationPlaceListViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change enters this block.
        if ((dirtyFlags & 0x7L) != 0) {

                // Bit 0x6 means a new view model or a full pass. A loading-only change (0x1) skips
                // the adapter, label and query reads and the string formatting.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.items
                        RecyclerViewAdapter = viewModel.getAdapter();
                        // read viewModel.label
                        labelText = viewModel.getEmptyMessage();
                        // read viewModel.placeCity
                        placeCity = viewModel.getQuery();
                    }
                    // read confirmButton.resources.getString(R.string.select_departure, viewModel.placeCity)
                    confirmButtonAndroidStringSelectDeparturePlaceCity = mConfirmButton.getResources().getString(R.string.select_departure, placeCity);
                }
                // The loading flag object is read on any dirty bit because its registration has to
                // follow the current view model.
                if(viewModel != null) {
                    // read viewModel.loading
                    vmLoading = viewModel.getEmptyVisible();
                }
                // Replaces the observed ObservableBoolean with the one from the current model, so
                // a flag from a previous model no longer marks this binding dirty; null stops
                // observing.
                updateRegistration(0, vmLoading);

                // With no flag object VmLoadingGetFalse stays false, so vmLoadingField is true and
                // the list side receives true.
                if (vmLoading != null) {
                    // read vmLoading.get()
                    VmLoadingGetFalse = vmLoading.get();
                }
                // read !vmLoading.get()
                vmLoadingField = !VmLoadingGetFalse;
        }
        // Text and adapter setters are limited to bit 0x6, so toggling the loading flag leaves the
        // list adapter and texts as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mConfirmButton, confirmButtonAndroidStringSelectDeparturePlaceCity);
            TextViewBindingAdapter.setText(this.mLabelView, labelText);
            BindingAdaptersKt.setupRecyclerView(this.mRecyclerView, RecyclerViewAdapter, false, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two values are always opposites. When get() returns true, the loading container
            // receives true and the recycler and search field receive false; when it returns
            // false, the reverse.
            BindingAdaptersKt.setVisibilityWithAnimation(this.mLoadingContainer, VmLoadingGetFalse, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.mRecyclerView, vmLoadingField, false, false);
            BindingAdaptersKt.setVisibilityWithAnimation(this.mSearchText, vmLoadingField, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full pass and falls inside both the 0x6 and 0x7 tests.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (235 == variableId) {
            setViewModel((DestinationPlaceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DestinationPlaceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads everything from the model, including the loading flag object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        // These two slots are located by id only and carry no bindings.
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }
}
