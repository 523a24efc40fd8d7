/*
 * Declares the base for a tooltip binding: it holds the icon and label views passed in by a
 * subclass, keeps a VisaTooltipViewModel in a protected field, and leaves setViewModel for
 * subclasses to implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.components.features.tooltip.view_model.VisaTooltipViewModel;

public abstract class TooltipBinding3 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected VisaTooltipViewModel viewModel;

  protected TooltipBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(VisaTooltipViewModel viewModel);
}
