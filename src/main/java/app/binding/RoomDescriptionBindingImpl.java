/*
 * Connects the room-details screen to an observed HotelOffersModel. setModel registers it as local
 * field 0, and every change reported for that field marks bit 0x1, the same bit a new model sets.
 * executeBindings then rewrites the title and the room description and builds fresh gallery and
 * close callbacks, which read the model's handlers only when clicked. A null model clears the
 * title and description and removes both callbacks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import offers.HotelOffersModel;

import level.travel.presentation.components.features.hotel.offers.HotelRoomDescriptionView;

/**
 * Binds fragment_room_details to a HotelOffersModel: the title, the room description with its photo
 * action, and the toolbar's close action. The model is observed, so each change inside it rebinds.
 */
public class RoomDescriptionBindingImpl extends NorreNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    // 0x1: the model or a value inside it changed; 0x2: full pass.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RoomDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, followed by the app bar, the room description
        // view, the title and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoomDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: 0 the model.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[1],
                (HotelRoomDescriptionView) bindings[2],
                (TextView) bindings[3],
                (Toolbar) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mAppBar.setTag(null);
        this.mRoomDescription.setTag(null);
        this.mTitleView.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (235 == variableId) {
            setModel((HotelOffersModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable HotelOffersModel model) {
        // Registering before assigning moves the listener from the old model to the new one; with
        // null, nothing is observed.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id on local field 0 marks the whole model dirty, since only one bit exists for
        // it.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HotelOffersModel model = mModel;
        // Either bit rewrites all four targets, so one change inside the model rebuilds the texts
        // and both callbacks.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, model != null ? model.getTitle() : null);
            this.mRoomDescription.setDescription(model != null ? model.getRoom() : null);
            // The callback reads getOnMediaClick on each click, not at bind time, so a handler set
            // later on the same model is still used. A null handler, media or index makes the
            // click do nothing, and Unit is returned as the callback's type requires.
            this.mRoomDescription.setOnClickGallery(model == null ? null : (media, index) -> {
                if (model.getOnMediaClick() != null && media != null && index != null) {
                    model.getOnMediaClick().invoke(media, index);
                }
                return kotlin.Unit.INSTANCE;
            });
            // The close action follows the same rule: the handler is looked up on each click and
            // skipped when null. Because model is final, each lambda keeps the model of the pass
            // that built it.
            this.mToolbar.setNavigationOnClickListener(model == null ? null : v -> {
                if (model.getOnCloseClick() != null) model.getOnCloseClick().invoke();
            });
        }
    }
}
