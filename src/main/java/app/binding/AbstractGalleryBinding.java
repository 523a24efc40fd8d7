/*
 * Gives a gallery screen direct handles to its close button, background view, vertical drag layout
 * and pager. No model or setter is declared, so this class only stores the views it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.MultiTouchViewPager;
import level.travel.presentation.user_story.tour_feed.modules.gallery.VerticalDragLayout;

public abstract class AbstractGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View galleryBackground;

  @NonNull
  public final VerticalDragLayout verticalDragLayout;

  @NonNull
  public final MultiTouchViewPager galleryPager;

  /**
   * Each argument is stored once; the fields are final and never reassigned.
   */
  protected AbstractGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, View galleryBackground, VerticalDragLayout verticalDragLayout,
      MultiTouchViewPager galleryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.galleryBackground = galleryBackground;
    this.verticalDragLayout = verticalDragLayout;
    this.galleryPager = galleryPager;
  }
}
