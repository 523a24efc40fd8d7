/*
 * Groups a custom View with the CustomBinder, DivCustom and Div2View it belongs to, as public
 * final fields fixed in the constructor, and serves as a CustomContainerView.CustomViewListener.
 */
package com.yandex.div.core.view2.divs;

import android.view.View;

import com.yandex.div.core.CustomContainerView;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

public final class CustomViewData implements CustomContainerView.CustomViewListener {

  public final View view;
  public final CustomBinder binder;
  public final DivCustom divCustom;
  public final Div2View divView;

  public CustomViewData(View view, CustomBinder binder, DivCustom divCustom, Div2View divView) {
    this.view = view;
    this.binder = binder;
    this.divCustom = divCustom;
    this.divView = divView;
  }
}
