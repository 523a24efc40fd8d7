/*
 * Binds a WishListFeedScreenViewModel to a wish-list screen with a header, a swipe-to-refresh
 * list, a skeleton loader, a footer and a lazily inflated empty-state stub. setViewModel registers
 * the model for change notifications and sets bit 0x1; each observed property id then sets one bit
 * from 0x2 to 0x80, and invalidateAll sets 0x100. executeBindings re-reads only the properties
 * whose mask contains a set bit, applies them to the views, and finally runs the inflated stub's
 * binding. A click on the header reaches handleClick, which invokes the model's onRefresh
 * callback.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function0;
import app.ui.list.CardItems;
import kotlin.Unit;
import level.travel.BooleanSource;
import app.listeners.IndexedClickListener;
import level.travel.presentation.BindingAdaptersKt;
import level.travel.presentation.components.features.skeleton.SkeletonWishListView;
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WishListFeedBinding2 extends WishListFeedBinding implements IndexedClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by ID rather than by binding tag, with their slot numbers; slot 3 is the
    // empty-state ViewStub.
    sViewsWithIds.put(level.travel.R.id.wish_empty, 3);
    sViewsWithIds.put(level.travel.R.id.app_bar, 10);
    sViewsWithIds.put(level.travel.R.id.toolbar, 11);
    sViewsWithIds.put(level.travel.R.id.toolbar_title, 12);
    sViewsWithIds.put(level.travel.R.id.filter_by_country, 13);
    sViewsWithIds.put(level.travel.R.id.filter_by_country_icon, 14);
    sViewsWithIds.put(level.travel.R.id.sort_by_price, 15);
    sViewsWithIds.put(level.travel.R.id.sort_by_price_icon, 16);
  }

  // views
  private final SkeletonWishListView wishListSkeleton;

  // listeners
  private final android.view.View.OnClickListener retryClickListener;
  // General
  private long mDirtyFlags = -1L;

  public WishListFeedBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: the ID-mapped views above plus tagged views in slots 0 to 2 and 4 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private WishListFeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field, index 0 in onFieldChange, holds the view model once setViewModel
    // registers it.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[10]
        , (FrameLayout) bindings[7]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[4]
        , (ImageView) bindings[14]
        , (ImageView) bindings[1]
        , (SwipeRefreshLayout) bindings[2]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[5]
        , (ImageView) bindings[16]
        , (Toolbar) bindings[11]
        , (TextView) bindings[12]
        , new ViewStubProxy((ViewStub) bindings[3])
        , (RecyclerView) bindings[6]
        , (Group) bindings[8]
        , (ConstraintLayout) bindings[0]
    );
    this.appBar.setTag(null);
    this.titleText.setTag(null);
    this.headerLayout.setTag(null);
    this.wishListSkeleton = (SkeletonWishListView) bindings[9];
    this.wishListSkeleton.setTag(null);
    this.swipeLayout.setTag(null);
    this.subtitleText.setTag(null);
    // The stub proxy is given its containing binding, so a binding created when the stub inflates
    // is nested under this one.
    this.emptyStub.setContainingBinding(this);
    this.listLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.setRootTag(root);
    // listeners
    this.retryClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is the full-rebind bit; every mask in executeBindings includes it, so the first
        // pass reads all properties and also sets the one-time app bar offset and header click
        // listener.
        mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((WishListFeedScreenViewModel) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of every property
  private boolean onChangeViewModel(WishListFeedScreenViewModel ViewModel, int fieldId) {
      // Each recognized property id sets its own bit and unknown ids return false. The bits feed
      // these reads: 0x2 isIdle, 0x4 isRefreshAllowed, 0x8 isRefreshing, 0x10 isEmptyLoaded, 0x20
      // getSelectedCountryName, 0x40 getSortName, 0x80 isLoading; fieldId 0 sets 0x1, which is in
      // every mask.
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 44) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      else if (fieldId == 196) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else if (fieldId == 198) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else if (fieldId == 75) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
      }
      else if (fieldId == 84) {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
      }
      else if (fieldId == 216) {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
      }
      else if (fieldId == 159) {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 235 is the id of the viewModel variable
    if (235 == variableId) {
      // The cast throws ClassCastException for another type; other ids return false.
      setViewModel((WishListFeedScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WishListFeedScreenViewModel ViewModel) {
    // Moves the observer at local field 0 to the new model before storing it, so notifications
    // come from the current model only; a null model leaves nothing observed.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is in every mask, so the next pass re-reads every property.
        mDirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(235);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelSortAvailable = false;
    CardItems listAdapterView = null;
    final WishListFeedScreenViewModel ViewModel = this.mViewModel;
    float boxDoubleExtDimen = 0f;
    String viewModelSelectedCountryName = null;
    String viewModelSortName = null;
    boolean viewModelIsRefreshAllowed = false;
    boolean viewModelIsRefreshing = false;
    boolean viewModelIsEmptyLoaded = false;
    boolean booleanValue = false;

    // 0x1ff covers bits 0x1 through 0x100; each block below re-reads one property when its own
    // bit, 0x1 or 0x100 is set, and a null model yields false or null.
    if ((dirtyFlags & 0x1ffL) != 0) {

            // booleanValue holds isLoading(), which later drives the skeleton.
            if ((dirtyFlags & 0x181L) != 0) {
                    booleanValue = false;
                if (ViewModel != null) {
                    booleanValue = ViewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    viewModelIsEmptyLoaded = false;
                if (ViewModel != null) {
                    viewModelIsEmptyLoaded = ViewModel.isEmptyLoaded();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    viewModelSelectedCountryName = null;
                if (ViewModel != null) {
                    viewModelSelectedCountryName = ViewModel.getSelectedCountryName();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    viewModelIsRefreshing = false;
                if (ViewModel != null) {
                    viewModelIsRefreshing = ViewModel.isRefreshing();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                    listAdapterView = null;
                    BooleanSource viewModelFullScreenMode = null;
                if (ViewModel != null) {
                    listAdapterView = ViewModel.getListAdapter();
                    viewModelFullScreenMode = ViewModel.getFullScreenMode();
                }

                    // Example: a model whose full-screen source is enabled gives fullScreen true
                    // and a bottom margin of margin_zero; a null model or null source gives false
                    // and the bottom_navigation_size dimension.
                    boolean fullScreen = false;
                if (viewModelFullScreenMode != null) {
                    fullScreen = viewModelFullScreenMode.isEnabled();
                }
            if((dirtyFlags & 0x101L) != 0) {
                 if(fullScreen) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    // read fullScreen ? @dimen/margin_zero : @dimen/bottom_navigation_size
                boxDoubleExtDimen = footerLayout.getResources().getDimension(fullScreen ? level.travel.R.dimen.margin_zero : level.travel.R.dimen.bottom_navigation_size);
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    viewModelIsRefreshAllowed = false;
                if (ViewModel != null) {
                    viewModelIsRefreshAllowed = ViewModel.isRefreshAllowed();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    viewModelSortName = null;
                if (ViewModel != null) {
                    viewModelSortName = ViewModel.getSortName();
                }
            }
            // viewModelSortAvailable holds isIdle(), which drives the header and list visibility.
            if ((dirtyFlags & 0x103L) != 0) {
                    viewModelSortAvailable = false;
                if (ViewModel != null) {
                    viewModelSortAvailable = ViewModel.isIdle();
                }
            }
    }
    // batch finished
    if ((dirtyFlags & 0x100L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Runs only when 0x100 is set, so the app bar offset and the header's click
                // listener are applied once per invalidateAll, not on property changes.
                this.appBar.setTranslationY(this.appBar.getResources().getDimension(level.travel.R.dimen.action_bar_size));
            }
        // Header clicks go through retryClickListener to handleClick.
        this.headerLayout.setOnClickListener(retryClickListener);
    }
    if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectedCountryName);
    }
    if ((dirtyFlags & 0x103L) != 0) {
            // headerLayout and listLayout both follow the same idle state.
            BindingAdaptersKt.setVisibilityOrHide(this.headerLayout, viewModelSortAvailable, false);
            this.listLayout.setVisibility(BindingAdaptersKt.toVisibility(viewModelSortAvailable));
    }
    if ((dirtyFlags & 0x181L) != 0) {
            // Skeleton visibility follows isLoading().
            BindingAdaptersKt.setVisibilityWithAnimation(this.wishListSkeleton, booleanValue, false, false);
    }
    if ((dirtyFlags & 0x105L) != 0) {
            // Enabled and refreshing states of the swipe layout come from separate bits, so each
            // updates on its own.
            this.swipeLayout.setEnabled(viewModelIsRefreshAllowed);
    }
    if ((dirtyFlags & 0x109L) != 0) {
            this.swipeLayout.setRefreshing(viewModelIsRefreshing);
    }
    if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSortName);
    }
    if ((dirtyFlags & 0x111L) != 0) {
            // The stub's visibility is set only before inflation; an inflated ViewStub is no
            // longer in the layout, and from then on the empty view is driven through its binding.
            if (!emptyStub.isInflated()) {
                    emptyStub.getViewStub().setVisibility(BindingAdaptersKt.toVisibility(viewModelIsEmptyLoaded));
            }
    }
    if ((dirtyFlags & 0x101L) != 0) {
            if (emptyStub.isInflated()) {
                    // The inflated stub binding receives the model only when bit 0x1 or 0x100 is
                    // set, not on single property changes.
                    emptyStub.getBinding().setVariable(235, ViewModel);
            }
            BindingAdaptersKt.setupRecyclerView(this.recyclerView, listAdapterView, false, false, null);
            // Adapter and bottom margin both come from the 0x101 block above.
            BindingAdaptersKt.setBottomMargin(this.footerLayout, boxDoubleExtDimen);
    }
    // getBinding is null until the stub inflates; afterwards its pending bindings run at the end
    // of every pass.
    if (emptyStub.getBinding() != null) {
        ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
    }
  }
  /**
   * Reads the model into a local once; with a null model or null onRefresh the click does nothing,
   * and the flag argument is not used.
   */
  @Override
  public final void handleClick(int flag, android.view.View viewClickCallback) {
    // localize variables for thread safety
    final WishListFeedScreenViewModel ViewModel = this.mViewModel;
    if (ViewModel != null) {
        Function0<Unit> viewModelOnRefresh = ViewModel.getOnRefresh();
        if (viewModelOnRefresh != null) {
            viewModelOnRefresh.invoke();
        }
    }
  }
}
