/*
 * Kinds of trigger posted and observed through TriggerSource.
 */
package level.travel.presentation

enum class TriggerType {
    SurveySupplier,
    RateApp,
    PushPermission,
}
