/*
 * Binds the tour search screen. mapBindings looks up its twelve views once, and the only data
 * bound is the background image from the search model. Setting the model registers it in
 * observable slot 0, so both a model swap and a change of its image URL set a dirty bit and
 * request a rebind. executeBindings then reads and clears the bits under the lock and reloads the
 * image when any of the three bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.BR;
import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.custom_view.TextureVideoView;
import level.travel.presentation.components.features.coupon.CouponCardView;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel;

/**
 * fragment_search_tour: the background image follows searchModel.imageUrl (dirty bit 0x2); 0x1
 * is the model itself and 0x4 a full rebind.
 */
public class TourSearchBinding extends AbstractSearchTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the compact_search_placeholder id to slot 1 so mapBindings finds that view by id;
        // slot 1 becomes the first FrameLayout handed to the parent.
        sViewsWithIds.put(R.id.compact_search_placeholder, 1);
    }
    private final FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public TourSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TourSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the search model; slots 1 to 11 fill the parent's view
        // fields in this order.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CouponCardView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextureVideoView) bindings[7]
            , (Space) bindings[8]
            , (Space) bindings[9]
            , (Space) bindings[10]
            , (Space) bindings[11]
            );
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the lookup tag that mapBindings used, for the root and then for each bound view.
        this.mRoot.setTag(null);
        this.searchLayout.setTag(null);
        this.couponCard.setTag(null);
        this.leftSpaceLayout.setTag(null);
        this.rightSpaceLayout.setTag(null);
        this.searchImage.setTag(null);
        this.searchVideo.setTag(null);
        this.firstSpace.setTag(null);
        this.secondSpace.setTag(null);
        this.thirdSpace.setTag(null);
        this.fourthSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (235 == variableId) {
            setSearchModel((CouponViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSearchModel(CouponViewModel searchModel) {
        // Moves the observation to the new model, or to none for null, before storing it. Later
        // field changes of the model then arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, searchModel);
        this.mSearchModel = searchModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object signal or imageUrl counts; returning false for any other field
        // means no rebind is scheduled for it.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.imageUrl)) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        CouponViewModel model = mSearchModel;
        // Any one of the three bits is enough: 0x1 new model, 0x2 image URL, 0x4 full rebind. For
        // example, an imageUrl change leaves 0x2, and 0x2 & 0x7 is nonzero, so the image reloads.
        // A null model loads a null URL.
        if ((dirtyFlags & 0x7L) != 0) {
            String imageUrl = model != null ? model.getImageUrl() : null;
            BindingAdaptersKt.loadImage(this.searchImage, imageUrl, false, false, false);
        }
    }
}
