/*
 * Binds a departure city list view model to a RecyclerView inside a constraint layout root. The
 * setter sets dirty bit 0x1 and invalidateAll sets 0x2. When either bit is present,
 * executeBindings reads the model's adapter and passes it to setupRecyclerView. No object is
 * observed, so only the setter or a full invalidation causes a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld;
import app.ui.list.CardItems;

public class DepartureCityBinding extends DepartureCityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar and the cancel button are found by id and placed in slots 2 and 3 of the
        // four-slot bindings array. Slot 0 is the root and slot 1 the list.
        sViewsWithIds.put(R.id.departure_city_toolbar, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DepartureCityBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    private DepartureCityBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (Toolbar) bindings[2],
            (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mCityList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local slots, no field can be observed, so no notification ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 235 is accepted; anything else returns false.
        if (235 == variableId) {
            setDepartureCityModel((DepartureCityListViewModelOld) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepartureCityListViewModelOld departureCityModel = mDepartureCityModel;
        CardItems departureCityModelAdapter = null;

        // Mask 0x3 covers both the setter bit and the invalidate bit, so the list is rebound on
        // either. With a null model, setupRecyclerView is called with a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (departureCityModel != null) {
                // read departureCityModel.adapter
                departureCityModelAdapter = departureCityModel.getAdapter();
            }
            BindingAdaptersKt.setupRecyclerView(this.mCityList, departureCityModelAdapter, false, false, null);
        }
    }

    @Override
    public void setDepartureCityModel(
        @Nullable DepartureCityListViewModelOld DepartureCityModel) {
        // The model is stored without being registered, so changes inside it are not observed. A
        // new adapter is only picked up when this setter or invalidateAll runs again.
        this.mDepartureCityModel = DepartureCityModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
}
