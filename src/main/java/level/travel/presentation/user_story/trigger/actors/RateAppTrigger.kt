/*
 * Marker contract for the actor that may prompt an app review.
 */
package level.travel.presentation.user_story.trigger.actors

interface RateAppTrigger : TriggerActor
