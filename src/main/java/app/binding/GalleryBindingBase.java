/*
 * Abstract binding base with no model variable that only keeps the layout's GalleryView, passed in
 * by a subclass, in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.GalleryView;

public abstract class GalleryBindingBase extends ViewDataBinding {

  @NonNull
  public final GalleryView mGalleryView;

  protected GalleryBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount
      , @NonNull GalleryView galleryView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.mGalleryView = galleryView;
  }
}
