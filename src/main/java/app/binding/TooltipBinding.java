/*
 * Abstract binding for a tooltip made of an icon, title, description and RichTextView. Its
 * RenaissanceTooltipViewModel slot is filled by subclasses through setTooltipViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.custom_views.RichTextView;
import level.travel.presentation.components.features.tooltip.view_model.RenaissanceTooltipViewModel;

public abstract class TooltipBinding extends ViewDataBinding {
  public final RichTextView richText;

  public final TextView descriptionText;

  public final ImageView iconView;

  public final TextView titleText;

  protected RenaissanceTooltipViewModel tooltipViewModel;

  /**
   * The parameters run icon, description, title, rich text, which differs from the field order
   * above. descriptionText and titleText share a type and can be swapped without a compile error.
   */
  protected TooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView descriptionText, TextView titleText, RichTextView richText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.richText = richText;
  }

  public abstract void setTooltipViewModel(RenaissanceTooltipViewModel tooltipViewModel);
}
