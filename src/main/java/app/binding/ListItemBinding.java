/*
 * Abstract binding for one selectable price list row. The row has name, description and count
 * text, a checkbox, and a tooltip button in its own frame. Its HotelPackagePriceItem is set
 * through setListItemModel and read back with getListItemModel.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pricing.HotelPackagePriceItem;

public abstract class ListItemBinding extends ViewDataBinding {
  public final TextView countText;

  public final TextView descriptionText;

  public final LinearLayout itemLayout;

  public final CheckBox selectedCheckBox;

  public final ImageButton tooltipButton;

  public final FrameLayout tooltipFrame;

  public final TextView nameText;

  protected HotelPackagePriceItem mListItemModel;

  /**
   * countText, descriptionText and nameText share a type, so only their position keeps them apart.
   * nameText comes last.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView descriptionText, CheckBox selectedCheckBox,
      FrameLayout tooltipFrame, ImageButton tooltipButton, LinearLayout itemLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.selectedCheckBox = selectedCheckBox;
    this.tooltipFrame = tooltipFrame;
    this.tooltipButton = tooltipButton;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  public abstract void setListItemModel(HotelPackagePriceItem listItemModel);

  /**
   * Returns whatever the subclass last stored, or null before any model is set.
   */
  public HotelPackagePriceItem getListItemModel() {
    return mListItemModel;
  }
}
