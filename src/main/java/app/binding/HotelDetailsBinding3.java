/*
 * Binds one extra-item row of hotel details, made of an icon, two texts and a close button, to an
 * ExtraItemViewModel. setViewModel stores the model and marks bit 0x1, invalidateAll marks bit
 * 0x2, and executeBindings reads the model once per pass and pushes its values to the views. The
 * click listener is attached only on a full pass. Clicks on the close button arrive at
 * handleClick, which reads the current model and calls its tooltip callback. The model is never
 * registered for observation, so changes inside it show only after another setViewModel or
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function2;
import app.listeners.IndexedClickListener;

import kotlin.Unit;

import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtraItemViewModel;

@SuppressWarnings("unchecked")
public class HotelDetailsBinding3 extends HotelDetailsBindingBase implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means no views are looked up by id, so every slot that mapBindings fills comes from the
   * layout's tagged views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout mLayout;

  /**
   * Built once in the constructor and attached only when bit 0x2 is set, since it never changes.
   */
  private final View.OnClickListener mCallback;

  /**
   * Bit 0x1 means the view model was replaced and bit 0x2 means a full rebind. The value starts
   * with every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public HotelDetailsBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a change that arrives during this pass marks a
    // fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String iconUrlViewModel = null;
    boolean hasDescriptionViewModel = false;
    String descriptionViewModel = null;
    boolean tooltipEnabledViewModel = false;
    ExtraItemViewModel viewModel = mViewModel;
    String nameViewModel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the locals keep their defaults, so null texts and false flags are
        // passed to the views.
        if (viewModel != null) {
          // read viewModel.iconUrl
          iconUrlViewModel = viewModel.getIconUrl();
          // read viewModel.hasDescriptionText
          hasDescriptionViewModel = viewModel.getHasDescription();
          // read viewModel.description
          descriptionViewModel = viewModel.getDescription();
          // read viewModel.tooltipEnabled
          tooltipEnabledViewModel = viewModel.getTooltipEnabled();
          // read viewModel.name
          nameViewModel = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The description goes into mTitleText and the name into mSubtitleText. The description
      // text's visibility follows hasDescription, and the close button's follows tooltipEnabled.
      TextViewBindingAdapter.setText(this.mTitleText, descriptionViewModel);
      BindingAdaptersKt.setVisibilityWithAnimation(this.mTitleText, hasDescriptionViewModel, false, false);
      BindingAdaptersKt.loadImage(this.mImageView, iconUrlViewModel, false, false, false);
      TextViewBindingAdapter.setText(this.mSubtitleText, nameViewModel);
      BindingAdaptersKt.setVisibilityWithAnimation(this.mCloseButton, tooltipEnabledViewModel, false, false);
    }
    // Example: a later setViewModel leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero, the views
    // are refreshed; since 0x1 & 0x2 is zero, the listener set on the first pass stays as it is.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mCloseButton.setOnClickListener(mCallback);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, but bit 0x2 alone passes the 0x3 test, so the model values are
        // still rebound.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 235 is accepted, the same id that setViewModel announces; any other id returns false
    // and changes nothing.
    if (235 == variableId) {
      setViewModel((ExtraItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ExtraItemViewModel ViewModel) {
    // There is no updateRegistration call here, which is why onFieldChange returns false for
    // everything.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(235);
    // requestRebind schedules executeBindings instead of running it now, so several setters called
    // before the next pass lead to one pass.
    super.requestRebind();
  }

  @Override
  public final void handleClick(int sourceId, final View view) {
    // viewModel
    final ExtraItemViewModel viewModel = mViewModel;
    boolean viewModelNotNull1 = false;
    // viewModel != null
    viewModelNotNull1 = (viewModel) != (null);
    if (viewModelNotNull1) {

      final Function2<String, String, Unit> viewModelOnTooltipClicked = viewModel.getOnTooltipClicked();
      final boolean viewModelOnTooltipClickedNotNull = ((viewModelOnTooltipClicked) != (null));

      if ( viewModelOnTooltipClickedNotNull) {

        // Passes the name first and the tooltip second; nothing happens if the model or its
        // callback is null.
        viewModelOnTooltipClicked.invoke(viewModel.getName(), viewModel.getTooltip());
      }
    }
  }
  private HotelDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ImageButton) bindings[4]
        );
    // Clears the tags on each bound view before the root is tagged with this binding.
    this.mTitleText.setTag(null);
    this.mImageView.setTag(null);
    this.mLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mLayout.setTag(null);
    this.mSubtitleText.setTag(null);

    this.mCloseButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new IndexedClickListener(this, 1);
    // Sets the flags to 0x2 and schedules the first pass, which binds the values and attaches
    // mCallback.
    invalidateAll();
  }

}
