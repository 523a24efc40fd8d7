/*
 * Marker contract for the actor that may show the supplier survey.
 */
package level.travel.presentation.user_story.trigger.actors

interface SurveySupplierTrigger : TriggerActor
