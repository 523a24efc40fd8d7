/*
 * Inflates the compact search layout, which holds a single fragment container, and returns it
 * typed as this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import level.travel.R;

public abstract class CompactSearchBinding3 extends ViewDataBinding {
  public final FragmentContainerView mContainer;

  protected CompactSearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContainer = container;
  }

  public static CompactSearchBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompactSearchBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast holds only while that
    // layout's binding extends this class. With attachToRoot true, the new view is added to root,
    // as with LayoutInflater.
    return (CompactSearchBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.compose_compact_search, root, attachToRoot, component);
  }
}
