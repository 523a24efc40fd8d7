/*
 * Abstract binding for an address form made of seven child field bindings: four MaskedFieldBinding
 * and three DalraVelEditTextBinding. Its AddressViewModel slot is set by a subclass through
 * setDalravelViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import level.travel.presentation.user_story.tour_feed.modules.dalravel.view_model.AddressViewModel;

public abstract class DalraVelBinding extends ViewDataBinding {
  /**
   * Each field is a whole child binding, so its own views and variables are reached through it
   * rather than directly on this class.
   */
  public final MaskedFieldBinding buildingField;

  public final DalraVelEditTextBinding cityField;

  public final MaskedFieldBinding indexField;

  public final DalraVelEditTextBinding regionField;

  public final DalraVelEditTextBinding streetField;

  public final MaskedFieldBinding apartmentField;

  public final MaskedFieldBinding housingField;

  protected AddressViewModel mDalravelViewModel;

  /**
   * The parameters mix four MaskedFieldBinding and three DalraVelEditTextBinding fields. Keep this
   * order in step with callers, or fields land on the wrong views.
   */
  protected DalraVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskedFieldBinding buildingField, DalraVelEditTextBinding cityField,
      MaskedFieldBinding indexField, DalraVelEditTextBinding regionField, DalraVelEditTextBinding streetField,
      MaskedFieldBinding apartmentField, MaskedFieldBinding housingField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildingField = buildingField;
    this.cityField = cityField;
    this.indexField = indexField;
    this.regionField = regionField;
    this.streetField = streetField;
    this.apartmentField = apartmentField;
    this.housingField = housingField;
  }

  /**
   * Abstract. The subclass stores the model and decides how it reaches the seven child bindings.
   */
  public abstract void setDalravelViewModel(AddressViewModel dalravelViewModel);
}
