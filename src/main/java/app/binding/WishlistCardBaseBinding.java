/*
 * Holds the views of a swipeable wishlist card (three images, a SwipeRevealLayout, a CardView and
 * three texts) and a WishListDurationItemViewModel slot. Subclasses map the views in constructor
 * order and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.swipe_layout.SwipeRevealLayout;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListDurationItemViewModel;

public abstract class WishlistCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final SwipeRevealLayout swipeLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Starts as null; only subclasses can store a model.
     */
    @Bindable
    protected WishListDurationItemViewModel mWishlistCardViewModel;

    /**
     * The parameter order matches the field order. The three ImageViews and the three TextViews
     * share types, so a swap would compile and show the wrong content.
     */
    protected WishlistCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ImageView secondaryImage, ImageView thirdImage, SwipeRevealLayout swipeLayout, CardView cardView, TextView titleView, TextView priceView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.secondaryImage = secondaryImage;
        this.thirdImage = thirdImage;
        this.swipeLayout = swipeLayout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(@Nullable WishListDurationItemViewModel viewModel);

}
