/*
 * Feeds an UpsalesState into the OtherUpsalesView and keeps observing it. setUpsaleModel registers
 * the state as local field 0, so its property changes come back through onFieldChange, which turns
 * them into dirty bits. executeBindings then pushes the UI state when any bit is set. It sets the
 * two callbacks only when the model itself changed or a full pass is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.checkout.upsale_options.OtherUpsalesView;
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.UpsalesState;

/**
 * Binding of item_checkout_upsales_other (UpsalesOtherItem): pushes the upsale model's UI state and
 * its two callbacks (option toggle, tooltip) into the OtherUpsalesView.
 */
public class OtherUpsalesBinding extends AbstractOtherUpsalesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mRoot;
    // flags: 0x1 upsaleModel, 0x2 upsaleModel.uiState (230), 0x4 full rebind
    private long mDirtyFlags = -1L;

    public OtherUpsalesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OtherUpsalesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable, the upsale state, is registered as local
        // field 0.
        super(bindingComponent, root, 1, (OtherUpsalesView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.otherUpsalesView.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (235 == variableId) {
            setUpsaleModel((UpsalesState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUpsaleModel(@Nullable UpsalesState upsaleModel) {
        // Registration comes before the field is stored, so the previous state stops reporting to
        // this binding and the new one starts. With null, nothing stays observed.
        updateRegistration(0, upsaleModel);
        this.mUpsaleModel = upsaleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0, a change of all properties, is treated like a new model and sets 0x1. Id 230
        // sets only 0x2. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpsalesState model = mUpsaleModel;
        // A null model returns after the flags have already been cleared, so nothing is written
        // and the view keeps its last state.
        if (model == null) {
            return;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.otherUpsalesView.setState(model.getUiState());
        }
        // Mask 0x5 leaves out the 0x2 bit. Example: if only field 230 changed, the flags are 0x2.
        // Then 0x2 & 0x7 is nonzero, so setState runs, while 0x2 & 0x5 is zero, so the callbacks
        // are not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.otherUpsalesView.setOnClickTooltip(model.getOnClickTooltip());
            this.otherUpsalesView.setOnCheckedChangeOption(model.getOnCheckedChangeOption());
        }
    }
}
