/*
 * Holds the banner view from its layout in adView and passes the binding component, root and field
 * count up to ViewDataBinding; subclasses add the actual binding work.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.core.ads.AdFoxNativeBannerView;

public abstract class AdFoxNativeBannerBinding extends ViewDataBinding {
  public final AdFoxNativeBannerView adView;

  protected AdFoxNativeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdFoxNativeBannerView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }
}
