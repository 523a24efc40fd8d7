/*
 * Declares the views and two bindable photo models for a two-photo document layout. The subclass
 * stores each model through its setter, observes it, and redraws one image view and one included
 * layout per model when that model changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.DocumentPhotoViewModel;

/**
 * Base for the two-photo dalravel layout. Each photo has an image view and its own included layout
 * binding.
 */
public abstract class AbstractDalravelPhotoBinding extends ViewDataBinding {
  /**
   * Found by id rather than by a binding tag. No binding code touches it after construction.
   */
  @NonNull
  public final Barrier photoBarrier;

  @NonNull
  public final ImageView firstPhotoImage;

  @NonNull
  public final ImageView secondPhotoImage;

  @NonNull
  public final DalravelButtonBinding2 firstPhotoLayout;

  @NonNull
  public final DalravelButtonBinding2 secondPhotoLayout;

  /**
   * Both model fields start null. For a null model, the subclass passes an image resource of 0 to
   * the image view it drives.
   */
  @Bindable
  protected DocumentPhotoViewModel mFirstPhotoModel;

  @Bindable
  protected DocumentPhotoViewModel mSecondPhotoModel;

  protected AbstractDalravelPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier photoBarrier, ImageView firstPhotoImage, ImageView secondPhotoImage,
      DalravelButtonBinding2 firstPhotoLayout, DalravelButtonBinding2 secondPhotoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoBarrier = photoBarrier;
    this.firstPhotoImage = firstPhotoImage;
    this.secondPhotoImage = secondPhotoImage;
    this.firstPhotoLayout = firstPhotoLayout;
    this.secondPhotoLayout = secondPhotoLayout;
  }

  public abstract void setFirstPhotoModel(
      @Nullable DocumentPhotoViewModel firstPhotoModel);

  public abstract void setSecondPhotoModel(
      @Nullable DocumentPhotoViewModel secondPhotoModel);
}
