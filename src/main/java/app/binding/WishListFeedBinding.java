/*
 * Abstract binding base for the wish-list feed screen. It exposes an app bar, toolbar, header and
 * footer layouts, a swipe-refresh layout, a RecyclerView, a constraint Group and a ViewStubProxy
 * for the empty stub. A subclass binds a WishListFeedScreenViewModel through setViewModel, and
 * getViewModel returns what is held in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListFeedScreenViewModel;

public abstract class WishListFeedBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FrameLayout frameLayout;

  public final ConstraintLayout headerLayout;

  public final TextView titleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final SwipeRefreshLayout swipeLayout;

  public final ConstraintLayout listLayout;

  public final TextView subtitleText;

  public final ImageView backIcon;

  public final Toolbar toolbar;

  public final TextView footerText;

  /**
   * A ViewStubProxy rather than a view: until the stub is inflated, its inflated root and binding
   * are null, so callers should check isInflated before using them.
   */
  public final ViewStubProxy emptyStub;

  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing the
   * group overrides visibility set on those member views individually.
   */
  public final Group group;

  public final ConstraintLayout footerLayout;

  protected WishListFeedScreenViewModel mViewModel;

  /**
   * Stores sixteen views in argument order. Several share a type (three ImageViews, three
   * TextViews, three ConstraintLayouts), so swapping two of them at the call site would still
   * compile.
   */
  protected WishListFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout frameLayout, ConstraintLayout headerLayout,
      TextView titleText, ImageView leftIcon, ImageView rightIcon,
      SwipeRefreshLayout swipeLayout, ConstraintLayout listLayout, TextView subtitleText,
      ImageView backIcon, Toolbar toolbar, TextView footerText, ViewStubProxy emptyStub,
      RecyclerView recyclerView, Group group, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.swipeLayout = swipeLayout;
    this.listLayout = listLayout;
    this.subtitleText = subtitleText;
    this.backIcon = backIcon;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
    this.group = group;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(WishListFeedScreenViewModel viewModel);

  /**
   * Returns null until a subclass has assigned mViewModel.
   */
  public WishListFeedScreenViewModel getViewModel() {
    return mViewModel;
  }
}
