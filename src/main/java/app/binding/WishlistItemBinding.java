/*
 * Binds a WishlistItemViewModel's values into views held by the parent wishlist binding: texts,
 * visibility flags, a star count, an image and two drawables. The model is registered in
 * observation slot 0, so a whole-object change from it sets dirty bit 1, the same bit that
 * setWishlistItemModel sets; invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock. When either bit is set it reads every getter and writes every view in one pass,
 * so no single property is ever updated alone.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.custom_views.HotelStarsView;
import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishlistItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WishlistItemBinding extends AbstractWishlistFeedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.btn_wish_delete, R.id.wish_content and R.id.hotel_label are found by id rather than by
     * binding tag, and they fill slots 13, 14 and 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_wish_delete, 13);
        sViewsWithIds.put(R.id.wish_content, 14);
        sViewsWithIds.put(R.id.hotel_label, 15);
    }
    // values
    private long mDirtyFlags = -1L;

    public WishlistItemBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: 0 to 12 come from the layout's binding tags and 13 to 15 from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WishlistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots, used by the model registration in slot 0. The slots
        // are passed out of index order (13, 8, 10, 11, 9, 5, ...), so each index must match the
        // parent parameter it lands in.
        super(bindingComponent, root, 1, (ImageView) bindings[13],
                (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[5], (TextView) bindings[15],
                (TextView) bindings[4], (TextView) bindings[2],
                (HotelStarsView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[6], (ImageView) bindings[12],
                (SwipeRevealLayout) bindings[0], (CardView) bindings[14],
                (TextView) bindings[7]);

        // Only the tagged slots 0 to 12 have binding tags to clear, which gives these thirteen
        // calls; the id-only views in slots 13 to 15 are left alone.
        wishlistTitleText.setTag(null);
        wishlistDestinationText.setTag(null);
        wishlistDetailsText.setTag(null);
        wishlistNightsText.setTag(null);
        wishlistPriceText.setTag(null);
        this.wishlistRatingLabelText.setTag(null);
        wishlistTypeText.setTag(null);
        wishlistHotelStars.setTag(null);
        wishlistRatingIcon.setTag(null);
        wishlistRatingText.setTag(null);
        wishlistSearchTypeIcon.setTag(null);
        wishlistSwipeLayout.setTag(null);
        wishlistPriceSubtitleText.setTag(null);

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
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 alone passes the
            // mask-3 check, so the next pass still reads the whole model.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean valid = true;

        switch (variableId) {
            case 235:
                setWishlistItemModel((WishlistItemViewModel) variable);
                break;
            default:
                valid = false;
        }

        return valid;
    }

    @Override
    public void setWishlistItemModel(WishlistItemViewModel viewModel) {
        // Moves the slot-0 listener from any previous model to this one, so only the current
        // model's notifications dirty the binding.
        updateRegistration(0, viewModel);
        this.mWishlistItemModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged(235);
        super.requestRebind();
    }

    private boolean onWishlistFieldChanged(WishlistItemViewModel viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, sets bit 1; a property-specific id
        // returns false and leaves the binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWishlistFieldChanged((WishlistItemViewModel) object, fieldId);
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

        // These defaults are written to the views when no model is set: null texts and drawables,
        // false flags and 0 stars.
        String startDateText = null;
        String nightsText = null;
        SpannableStringBuilder detailsText = null;
        boolean flexRateVisibility = false;
        String destinationText = null;
        String title = null;
        String ratingText = null;
        boolean hasRating = false;
        String priceText = null;
        String image = null;
        boolean hasPriceFlag = false;
        Drawable icon = null;
        boolean hasStarsFlag = false;
        int stars = 0;
        Drawable ratingIcon = null;
        boolean isPackageType = false;

        WishlistItemViewModel model = this.mWishlistItemModel;

        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                startDateText = model.getStartDateText();
                nightsText = model.getNightsText();
                detailsText = model.getDetailsText();
                flexRateVisibility = model.isFlexRate();
                destinationText = model.getDestination();
                title = model.getTitle();
                ratingText = model.getRatingText();
                hasRating = model.getHasRatingFlag();
                priceText = model.getPriceText();
                image = model.getImage();
                hasPriceFlag = model.getHasPriceFlag();
                icon = model.getSearchTypeIcon();
                hasStarsFlag = model.getHasStarsFlag();
                stars = model.getStars();
                ratingIcon = model.getRatingIcon();
                isPackageType = model.isPackageType();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.wishlistTitleText, startDateText);
            TextViewBindingAdapter.setText(this.wishlistDestinationText, nightsText);
            TextViewBindingAdapter.setText(this.wishlistDetailsText, detailsText);
            this.wishlistNightsText.setVisibility(BindingAdaptersKt.toVisibility(flexRateVisibility));
            TextViewBindingAdapter.setText(this.wishlistPriceText, destinationText);
            TextViewBindingAdapter.setText(this.wishlistRatingLabelText, title);
            TextViewBindingAdapter.setDrawableStart(this.wishlistTypeText, ratingIcon);
            TextViewBindingAdapter.setText(this.wishlistTypeText, ratingText);
            this.wishlistTypeText.setVisibility(BindingAdaptersKt.toVisibility(hasRating));
            // The star count is written even when hasStarsFlag is false; the stars view's
            // visibility is handled separately on the next line.
            wishlistHotelStars.setStars(stars);
            BindingAdaptersKt.setVisibilityWithAnimation(wishlistHotelStars, hasStarsFlag, false, false);
            BindingAdaptersKt.loadImage(wishlistRatingIcon, image, false, false, false);
            TextViewBindingAdapter.setText(this.wishlistRatingText, priceText);
            // Example: a model with hasPriceFlag true and a non-null priceText puts that text on
            // wishlistRatingText and passes true to toVisibility for it. With the flag false the
            // text is still written and false is passed.
            this.wishlistRatingText.setVisibility(BindingAdaptersKt.toVisibility(hasPriceFlag));
            BindingAdaptersKt.setImageDrawableValue(wishlistSearchTypeIcon, icon);
            wishlistPriceSubtitleText.setVisibility(BindingAdaptersKt.toVisibility(isPackageType));
        }
    }
}
