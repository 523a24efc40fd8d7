/*
 * Binds a swipe-to-reveal wishlist card to a WishListDurationItemViewModel. The card shows an
 * image, a search-type icon and three text views holding the duration text, fromCity and the
 * subtitle. The view model is registered in observable slot 0, so a whole-object change
 * notification on it sets dirty bit 0x1 and triggers executeBindings, just as setViewModel does.
 * That method reads all five values at once and reapplies them to every bound view whenever the
 * model bit or the full-invalidation bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WishlistItemBinding4 extends WishlistCardBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expressions, so they are found by id and given slots 6
        // and 7; the constructor passes them as the first and fifth views to the base class.
        sViewsWithIds.put(level.travel.R.id.btn_wish_delete, 6);
        sViewsWithIds.put(level.travel.R.id.wish_content, 7);
    }

    public WishlistItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WishlistItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, used by the view model. Slot 0 is the
        // SwipeRevealLayout, which is the root itself, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.secondaryImage.setTag(null);
        this.thirdImage.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-invalidation bit, and executeBindings tests 0x3, so
                // every bound view is refreshed.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 235: viewModel variable id
        if (235 == variableId) {
            setViewModel((level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel ViewModel) {
        // Slot 0 moves its observer from the old model to the new one, so a replaced model no
        // longer triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mWishlistCardViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel ViewModel, int fieldId) {
        // Only BR._all counts here: a notification for a single property returns false and leaves
        // the views as they are.
        if (fieldId == level.travel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a notification that arrives during the view
            // updates below sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel viewModel = this.mWishlistCardViewModel;
        java.lang.String viewModelImage = null;
        android.graphics.drawable.Drawable viewModelSearchTypeIcon = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelFromCity = null;
        java.lang.String viewModelDurationText = null;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all five values stay null, so the image, the icon and the
                // three texts all receive null.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.searchTypeIcon
                    viewModelSearchTypeIcon = viewModel.getSearchTypeIcon();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.fromCity
                    viewModelFromCity = viewModel.getFromCity();
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.getDurationText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three false arguments are fixed for this layout; only the image string comes
            // from the model.
            level.travel.presentation.BindingAdaptersKt.loadImage(this.secondaryImage, viewModelImage, false, false, false);
                level.travel.presentation.BindingAdaptersKt.setImageDrawableValue(this.thirdImage, viewModelSearchTypeIcon);
            // titleView gets durationText and priceView gets fromCity; these are the values this
            // binding places in those views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, viewModelFromCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
