/*
 * Declares the views of the tour search screen: a container and its layout, a coupon card, an
 * image and a video view, two side frames and four spacers, plus a coupon model slot. Subclasses
 * pass every view through the constructor and keep the model current through setSearchModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.custom_view.TextureVideoView;
import level.travel.presentation.components.features.coupon.CouponCardView;
import level.travel.presentation.user_story.search_tour.modules.search.view_model.CouponViewModel;

public abstract class AbstractSearchTourBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CouponCardView couponCard;

  @NonNull
  public final FrameLayout leftSpaceLayout;

  @NonNull
  public final FrameLayout rightSpaceLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextureVideoView searchVideo;

  /**
   * The four spacers are plain layout views; this class only keeps references to them.
   */
  @NonNull
  public final Space firstSpace;

  @NonNull
  public final Space secondSpace;

  @NonNull
  public final Space thirdSpace;

  @NonNull
  public final Space fourthSpace;

  /**
   * Protected and bindable, so only subclasses write it and change notifications can refer to it
   * by property id.
   */
  @Bindable
  protected CouponViewModel mSearchModel;

  /**
   * Eleven views follow the base class arguments, and each is stored in the field of the same
   * name. Several share a type, so swapping two arguments would still compile but fill the wrong
   * fields.
   */
  protected AbstractSearchTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout searchContainer, ConstraintLayout searchLayout, CouponCardView couponCard,
      FrameLayout leftSpaceLayout, FrameLayout rightSpaceLayout, ImageView searchImage,
      TextureVideoView searchVideo, Space firstSpace, Space secondSpace, Space thirdSpace,
      Space fourthSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.searchLayout = searchLayout;
    this.couponCard = couponCard;
    this.leftSpaceLayout = leftSpaceLayout;
    this.rightSpaceLayout = rightSpaceLayout;
    this.searchImage = searchImage;
    this.searchVideo = searchVideo;
    this.firstSpace = firstSpace;
    this.secondSpace = secondSpace;
    this.thirdSpace = thirdSpace;
    this.fourthSpace = fourthSpace;
  }

  public abstract void setSearchModel(@Nullable CouponViewModel searchModel);
}
