/*
 * Builds a new SmsConfirmationResultViewModel from a SavedStateHandle on each call, through either
 * the instance method or the static newInstance.
 */
package level.travel.presentation.user_story.auth.sms.view_model;

import androidx.lifecycle.SavedStateHandle;

public final class SmsConfirmationModule {
  public SmsConfirmationResultViewModel createViewModel(SavedStateHandle savedHandle) {
    return newInstance(savedHandle);
  }

  public static SmsConfirmationModule create() {
    return new SmsConfirmationModule();
  }

  public static SmsConfirmationResultViewModel newInstance(SavedStateHandle savedHandle) {
    return new SmsConfirmationResultViewModel(savedHandle);
  }
}
