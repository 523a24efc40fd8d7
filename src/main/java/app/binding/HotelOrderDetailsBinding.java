/*
 * Fills the hotel part of an order-details cell from a ClientOrderViewModel. setViewModel sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the bits under the lock before
 * writing to the views. The view model is not observed, so new values appear only after
 * setViewModel or invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.user_story.client_profile.order_details.view_model.ClientOrderViewModel;

/**
 * Binding of cell_order_details_hotel: the hotel image, stars, location, room and meal plan come
 * from the ClientOrderViewModel; the item itself fills the dates, nights and tourists.
 */
public class HotelOrderDetailsBinding extends OrderDetailsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRoot;
    // flags: 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public HotelOrderDetailsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root LinearLayout, and 1 to 11 are passed on to the base class in
        // order. Each cast must match the view at that position, or the constructor throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HotelOrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (HotelStarsView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.logoImage.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.starsView.setTag(null);
        this.arrowImage.setTag(null);
        this.tourView.setTag(null);
        this.guestsView.setTag(null);
        this.datesView.setTag(null);
        this.totalView.setTag(null);
        setRootTag(root);
        // The -1 start value becomes the single full-pass bit, so the first binding pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Accepts only id 235, cast to ClientOrderViewModel. Other ids return false and leave the
        // binding unchanged.
        if (235 == variableId) {
            setViewModel((ClientOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClientOrderViewModel viewModel) {
        this.mOrderDetailsViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        // requestRebind only schedules executeBindings, so several setter calls in a row are
        // applied together in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClientOrderViewModel viewModel = mOrderDetailsViewModel;
        // A null view model writes nothing, so the old values stay. Otherwise the image is loaded
        // first, then the star count and the stars' visibility, derived from getHasStars through
        // toVisibility. Then three texts follow: location into dateView, room type into priceView
        // and the meal description into guestsView.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            BindingAdaptersKt.loadImage(this.logoImage, viewModel.getHotelImage(), true, false, false);
            this.starsView.setStars(viewModel.getStars());
            this.starsView.setVisibility(BindingAdaptersKt.toVisibility(viewModel.getHasStars()));
            TextViewBindingAdapter.setText(this.dateView, viewModel.getLocation());
            TextViewBindingAdapter.setText(this.priceView, viewModel.getRoomType());
            TextViewBindingAdapter.setText(this.guestsView, viewModel.getPansionDescription());
        }
    }
}
