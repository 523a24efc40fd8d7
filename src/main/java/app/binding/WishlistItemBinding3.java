/*
 * Fills a wishlist item row from a WishlistItemViewModel and keeps it current while the model
 * reports changes. setWishlistItemViewModel registers a listener on the model in observed slot 0,
 * stores it, sets dirty bit 0 and requests a rebind. A change that the model reports with property
 * id 0 sets the same bit through onFieldChange, while invalidateAll replaces the flags with bit 1.
 * executeBindings takes and clears the flags under the lock; if either bit is set, it reads every
 * value from the model once and then writes them all into the row's views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishlistItemViewModel;

public class WishlistItemBinding3 extends WishlistItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are found by resource id, in slots 12 and 13; slots 0 to 11 are filled from
        // the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_wish_delete, 12);
        sViewsWithIds.put(R.id.wish_content, 13);
    }

    public WishlistItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are needed: the twelve tag-located ones and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WishlistItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 is the one that updateRegistration uses
        // for the view model. The cast list follows the parent constructor's parameter order, not
        // slot order, so each index must stay at its position.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate each of these twelve views.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.infoText.setTag(null);
        this.badgeImage.setTag(null);
        this.countText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.swipeLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first pass runs with no model and writes the null and false
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, but both bits are in the 0x3 mask that
                // executeBindings tests, so replacing bit 0 loses no update.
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
        // Only id 235 is accepted, and a value of another type makes the cast throw. Any other id
        // returns false with no state change.
        if (235 == variableId) {
            setWishlistItemViewModel((WishlistItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWishlistItemViewModel(@Nullable WishlistItemViewModel wishlistItemViewModel) {
        // Moves the slot-0 listener from the previous model to this one before the field changes;
        // passing null just removes the listener.
        updateRegistration(0, wishlistItemViewModel);
        this.viewModel = wishlistItemViewModel;
        synchronized(this) {
            // Set before requestRebind so that the scheduled pass sees bit 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners that id 235 changed.
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onWishlistFieldChange((WishlistItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the row is now dirty, so it schedules a rebind;
     * returning false leaves the row untouched.
     */
    private boolean onWishlistFieldChange(WishlistItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the row dirty; a notification for any other id is ignored
            // and changes nothing on screen until the next full update.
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
        // Reads and clears the flags in one locked step, so a bit set afterwards by a setter or a
        // model notification is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model is null: false flags and null strings and
        // drawables.
        boolean wishlistItemViewModelIsFlexRate = false;
        boolean wishlistItemViewModelHasRatingFlag = false;
        boolean wishlistItemViewModelHasPriceFlag = false;
        java.lang.String wishlistItemViewModelStartDateText = null;
        java.lang.String wishlistItemViewModelTitle = null;
        java.lang.String wishlistItemViewModelRatingText = null;
        java.lang.String wishlistItemViewModelPriceText = null;
        java.lang.String wishlistItemViewModelImage = null;
        java.lang.String wishlistItemViewModelSubtitle = null;
        java.lang.String wishlistItemViewModelDestination = null;
        SpannableStringBuilder wishlistItemViewModelDetailsText = null;
        Drawable wishlistItemViewModelRatingIcon = null;
        Drawable wishlistItemViewModelSearchTypeIcon = null;
        // Copied once into a local, so every getter below reads from the same model even if the
        // setter runs in the meantime.
        WishlistItemViewModel wishlistItemViewModel = viewModel;

        // Example: a model notification sets 0x1, and 0x1 & 0x3 = 1, so all thirteen values are
        // read again. Every value is refreshed together, because there is no per-property bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default, so the views below get null
                // text and drawables, and their visibility is computed from false.
                if (wishlistItemViewModel != null) {
                    // read wishlistItemViewModel.getSearchTypeIcon()
                    wishlistItemViewModelSearchTypeIcon = wishlistItemViewModel.getSearchTypeIcon();
                    // read wishlistItemViewModel.isFlexRate()
                    wishlistItemViewModelIsFlexRate = wishlistItemViewModel.isFlexRate();
                    // read wishlistItemViewModel.getDetailsText()
                    wishlistItemViewModelDetailsText = wishlistItemViewModel.getDetailsText();
                    // read wishlistItemViewModel.getRatingText()
                    wishlistItemViewModelRatingText = wishlistItemViewModel.getRatingText();
                    // read wishlistItemViewModel.getTitle()
                    wishlistItemViewModelTitle = wishlistItemViewModel.getTitle();
                    // read wishlistItemViewModel.hasRatingFlag()
                    wishlistItemViewModelHasRatingFlag = wishlistItemViewModel.getHasRatingFlag();
                    // read wishlistItemViewModel.getPriceText()
                    wishlistItemViewModelPriceText = wishlistItemViewModel.getPriceText();
                    // read wishlistItemViewModel.getImage()
                    wishlistItemViewModelImage = wishlistItemViewModel.getImage();
                    // read wishlistItemViewModel.getRatingIcon()
                    wishlistItemViewModelRatingIcon = wishlistItemViewModel.getRatingIcon();
                    // read wishlistItemViewModel.getNightsText()
                    wishlistItemViewModelSubtitle = wishlistItemViewModel.getNightsText();
                    // read wishlistItemViewModel.getDestination()
                    wishlistItemViewModelDestination = wishlistItemViewModel.getDestination();
                    // read wishlistItemViewModel.getStartDateText()
                    wishlistItemViewModelStartDateText = wishlistItemViewModel.getStartDateText();
                    // read wishlistItemViewModel.getHasPriceFlag()
                    wishlistItemViewModelHasPriceFlag = wishlistItemViewModel.getHasPriceFlag();
                }
        }
        // Uses the same mask as the read block, so the views are written only when the values were
        // just read.
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairings stand as written: nameText takes the destination, priceText the title,
            // dateText the details and countText the price text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, wishlistItemViewModelDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, wishlistItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, wishlistItemViewModelDetailsText);
            // statusText is only shown or hidden, through toVisibility of isFlexRate; its text is
            // not set here.
            this.statusText.setVisibility(BindingAdaptersKt.toVisibility(wishlistItemViewModelIsFlexRate));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, wishlistItemViewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, wishlistItemViewModelStartDateText);
            // infoText gets its start drawable, its text and its visibility from the rating icon,
            // the rating text and hasRatingFlag.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.infoText, wishlistItemViewModelRatingIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, wishlistItemViewModelRatingText);
            this.infoText.setVisibility(BindingAdaptersKt.toVisibility(wishlistItemViewModelHasRatingFlag));
            // Loads the image string into badgeImage with the adapter's three boolean options all
            // set to false.
            BindingAdaptersKt.loadImage(this.badgeImage, wishlistItemViewModelImage, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, wishlistItemViewModelPriceText);
            // countText and actionText both take their visibility from hasPriceFlag, so in every
            // pass they show or hide together.
            this.countText.setVisibility(BindingAdaptersKt.toVisibility(wishlistItemViewModelHasPriceFlag));
            // Sets favoriteIcon from the search type icon drawable; a null model passes null.
            BindingAdaptersKt.setImageDrawableValue(this.favoriteIcon, wishlistItemViewModelSearchTypeIcon);
            this.actionText.setVisibility(BindingAdaptersKt.toVisibility(wishlistItemViewModelHasPriceFlag));
        }
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
