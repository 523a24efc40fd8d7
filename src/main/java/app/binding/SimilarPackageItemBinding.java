/*
 * Binds one similar package offer row to a SimilarViewModel: a button, three texts, a loading
 * overlay on the root frame and a progress bar. Five observer slots are used: 0 to 3 for the
 * model's four ObservableField texts and 4 for the model itself. Each change marks its own dirty
 * bit, so executeBindings refreshes only the views fed by it. Replacing the model or a whole-model
 * change marks bit 0x10 and redoes everything; invalidateAll marks 0x20 and also attaches the
 * click listener, whose clicks reach handleClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import app.listeners.IndexedClickListener;

import kotlin.Unit;

import level.travel.R;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.checkout.similar_package.SimilarViewModel;

@SuppressWarnings("unchecked")
public class SimilarPackageItemBinding extends SimilarPackageBindingBase implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final android.widget.FrameLayout mFrame;
  private final ProgressBar mProgress;

  /**
   * One listener for the button, created in the constructor and attached only on a full pass.
   */
  private final View.OnClickListener mCallback;

  /**
   * The bits are 0x1 label, 0x2 title, 0x4 subtitle, 0x8 price, 0x10 model and 0x20 full rebind,
   * so 0x3f covers all six.
   */
  private long mDirtyFlags = -1L;

  public SimilarPackageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // The slots match the updateRegistration calls in executeBindings and setViewModel, and each
    // handler marks only its own bit.
    switch (localFieldId) {
      case 0 :
        return onChangeModelLabel((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelTitle((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelPrice((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeModel((SimilarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(SimilarViewModel model, int fieldId) {
    // Only field id 0 counts. A single-property notification from the model is ignored, so a
    // changed loading value shows only after a whole-object change or a new setViewModel.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelTitle(ObservableField<java.lang.String> modelTitle, int fieldId) {
    // Like the other field handlers, this accepts only id 0, which an ObservableField sends when
    // it is set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSubtitle(ObservableField<java.lang.String> modelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelLabel(ObservableField<java.lang.String> modelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPrice(ObservableField<java.lang.String> modelPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock; a field changed while this pass runs sets its
    // bit anew for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
    androidx.databinding.ObservableField<java.lang.String> modelLabel = null;
    androidx.databinding.ObservableField<java.lang.String> modelSubtitle = null;
    java.lang.String modelSubtitleGet = null;
    java.lang.String modelPriceGet = null;
    java.lang.String modelTitleGet = null;
    boolean modelLoading = false;
    java.lang.String modelLabelGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelPrice = null;
    int modelLoadingViewAndroidColorTransparentViewColorSimilarPackageOfferItemLoading = 0;
    SimilarViewModel model = mViewModel;

    if ((dirtyFlags & 0x3fL) != 0) {


        // The loading state is read only when the model or everything is dirty, since no field
        // slot tracks it.
        if ((dirtyFlags & 0x30L) != 0) {

            if (model != null) {
              // read model.loading
              modelLoading = model.isLoading();
            }
            if(modelLoading) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }


            // read model.loading ? R.color.similar_package_offer_item_loading : android.R.color.transparent
            modelLoadingViewAndroidColorTransparentViewColorSimilarPackageOfferItemLoading = ViewDataBinding.getColorFromResource(mFrame, modelLoading ? R.color.similar_package_offer_item_loading : android.R.color.transparent);
        }
        // Example: setting the label field marks 0x1. Since 0x1 & 0x31 is nonzero this block runs,
        // while 0x1 & 0x30 is zero, so loading stays unread.
        if ((dirtyFlags & 0x31L) != 0) {

            if (model != null) {
              // read model.label
              modelLabel = model.getLabel();
            }
            // Re-registering on each pass keeps slot 0 on the label field that the current model
            // returns; null unregisters it when the model or its field is missing.
            updateRegistration(0, modelLabel);
            if (modelLabel != null) {
              // read model.label.get()
              modelLabelGet = modelLabel.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (model != null) {
              // read model.title
              modelTitle = model.getPrimaryText();
            }
            updateRegistration(1, modelTitle);
            if (modelTitle != null) {
              // read model.title.get()
              modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (model != null) {
              // read model.subtitle
              modelSubtitle = model.getSecondaryText();
            }
            updateRegistration(2, modelSubtitle);
            if (modelSubtitle != null) {
              // read model.subtitle.get()
              modelSubtitleGet = modelSubtitle.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (model != null) {
              // read model.price
              modelPrice = model.getTertiaryText();
            }
            updateRegistration(3, modelPrice);
            if (modelPrice != null) {
              // read model.price.get()
              modelPriceGet = modelPrice.get();
            }
        }
    }
    // Only a full pass attaches mCallback; it never changes, so later passes skip this step.
    if ((dirtyFlags & 0x20L) != 0) {

      this.mButton.setOnClickListener(mCallback);
    }
    // The title text goes on the button itself.
    if ((dirtyFlags & 0x32L) != 0) {

      TextViewBindingAdapter.setText(this.mButton, modelTitleGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // Example: loading true gives the loading color as the frame's foreground, tinting the row
      // over its content; false gives transparent, which removes the tint.
      this.mFrame.setForeground(Converters.convertColorToDrawable(modelLoadingViewAndroidColorTransparentViewColorSimilarPackageOfferItemLoading));
      BindingAdaptersKt.setVisibilityWithAnimation(this.mProgress, modelLoading, false, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The subtitle fills mTitleText, the price fills mSubtitleText and the label fills
      // mPriceText.
      TextViewBindingAdapter.setText(this.mTitleText, modelSubtitleGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      TextViewBindingAdapter.setText(this.mSubtitleText, modelPriceGet);
    }
    // A label-only change ends here having touched only mPriceText.
    if ((dirtyFlags & 0x31L) != 0) {

      TextViewBindingAdapter.setText(this.mPriceText, modelLabelGet);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits, but every mask in executeBindings includes 0x20, so all views
        // are rebound and the listener is attached.
        mDirtyFlags = 0x20L;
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
    // Accepts only id 235, the id that setViewModel announces; other ids return false.
    if (235 == variableId) {
      setViewModel((SimilarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SimilarViewModel ViewModel) {
    // Registers the model in slot 4 before storing it. The text fields are re-registered to the
    // new model's fields on the next pass, since bit 0x10 passes every text mask.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  public final void handleClick(int sourceId, final View view) {
    // viewModel
    final SimilarViewModel viewModel = mViewModel;
    boolean viewModelNotNull1 = false;
    // viewModel != null
    viewModelNotNull1 = (viewModel) != (null);
    if (viewModelNotNull1) {

      final Function0<Unit> viewModelOnClickHotelPackage = viewModel.getOnClickHotelPackage();
      final boolean viewModelOnClickHotelPackageNotNull = ((viewModelOnClickHotelPackage) != (null));

      if ( viewModelOnClickHotelPackageNotNull) {

        // Does nothing if the model or its callback is null.
        viewModelOnClickHotelPackage.invoke();
      }
    }
  }
  private SimilarPackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observer slots, 0 through 4.
    super(bindingComponent, root, 5
        , (Button) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mButton.setTag(null);
    // Slot 0 is the root frame and slot 5 the progress bar, six slots in all, matching the count
    // passed to mapBindings.
    this.mFrame = (android.widget.FrameLayout) bindings[0];
    this.mFrame.setTag(null);
    this.mProgress = (ProgressBar) bindings[5];
    this.mProgress.setTag(null);
    this.mTitleText.setTag(null);
    this.mSubtitleText.setTag(null);
    this.mPriceText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new IndexedClickListener(this, 1);
    // Sets the flags to 0x20, so the first pass binds every view and attaches the listener.
    invalidateAll();
  }

}
