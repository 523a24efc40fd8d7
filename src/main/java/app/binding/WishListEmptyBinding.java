/*
 * Shows or hides an empty-wishlist layout and its action button from a
 * WishListFeedScreenViewModel. setViewModel registers the model as observed local field 0, so its
 * change notices reach onFieldChange and become dirty bits. executeBindings takes and clears the
 * bits under the lock, rereads only the affected properties and updates visibility. The image and
 * three texts are found by resource id and receive no bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import level.travel.R;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel;

public class WishListEmptyBinding extends WishListFeedBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 5 are found by id. Slot 0 (the root) and slot 1 (the action button) are not in
    // this table, so they are found by tag and have their tags cleared in the constructor.
    sViewsWithIds.put(R.id.wish_empty_image, 2);
    sViewsWithIds.put(R.id.wish_empty_text_0, 3);
    sViewsWithIds.put(R.id.wish_empty_text_1, 4);
    sViewsWithIds.put(R.id.wish_empty_text_2, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Bit 1 means the model object changed, bits 2 and 4 mean single properties changed, and bit 8
   * means a full refresh. The value -1 keeps everything pending until the constructor's
   * invalidateAll sets it to 8.
   */
  private long mDirtyFlags = -1L;

  public WishListEmptyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Field id 0 sets bit 1, 75 sets bit 2 and 13 sets bit 4; any other id returns false, so no
   * rebind is requested.
   */
  private boolean onChangeViewModel(WishListFeedScreenViewModel viewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    } else if (fieldId == 75) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    } else if (fieldId == 13) {
      synchronized (this) {
        mDirtyFlags |= 4L;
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
      mDirtyFlags = 0L;
    }
    WishListFeedScreenViewModel viewModel = this.viewModel;
    boolean viewModelEmptyLoadedViewModelAuthorized2 = false;
    // Both default to false, so with a null model emptyLoaded is false and the negated authorized
    // value becomes true.
    boolean viewModelEmptyLoaded = false;

    long dirtyOrGoneFlagMask = dirtyFlags & 15L;
    if (dirtyOrGoneFlagMask != 0L) {
      // Mask 11 is bits 1, 2 and 8, so a field 75 notice rereads only emptyLoaded.
      if ((dirtyFlags & 11L) != 0L) {
        if (viewModel != null) {
          // read viewModel.emptyLoaded
          viewModelEmptyLoaded = viewModel.isEmptyLoaded();
        }
      }
      // Mask 13 is bits 1, 4 and 8. For example, flags of 4 fail mask 11, so a field 13 notice
      // leaves the root's visibility untouched.
      if ((dirtyFlags & 13L) != 0L) {

        if (viewModel != null) {
          // read viewModel.authorized
          viewModelEmptyLoadedViewModelAuthorized2 = viewModel.isAuthorized();
        }
        // the action button is shown only when not authorized
        viewModelEmptyLoadedViewModelAuthorized2 = !viewModelEmptyLoadedViewModelAuthorized2;
      }
    }
    if ((dirtyFlags & 13L) != 0L) {

      // For example, isAuthorized() returning true is negated to false before it reaches
      // toVisibility.
      this.actionButton.setVisibility(
          level.travel.presentation.BindingAdaptersKt.toVisibility(viewModelEmptyLoadedViewModelAuthorized2));
    }
    if ((dirtyFlags & 11L) != 0L) {

      level.travel.presentation.BindingAdaptersKt.setVisibilityOrHide(this.mboundView0, viewModelEmptyLoaded, false);
    }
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
      // Bit 8 alone passes both masks, 11 and 13, so every value is reread.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WishListFeedScreenViewModel) obj, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 235 is accepted; any other id returns false.
    if (235 == variableId) {
      setViewModel((WishListFeedScreenViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable WishListFeedScreenViewModel ViewModel) {
    // Moves local field 0's observer from the old model to this one, so only the new model's
    // notices reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 1 passes both masks, which refreshes both visibilities.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  private WishListEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // One observed local field, for the view model. The button comes from slot 1, and the image
    // and texts come from slots 2 to 5.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
    );
    this.actionButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // rebind dirty objects
    invalidateAll();
  }
}
