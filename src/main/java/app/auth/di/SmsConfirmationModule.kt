/*
 * Provides the SMS retrieval service for the SMS confirmation screen, bound to its host activity,
 * which must be attached when this is called.
 */
package app.auth.di

import level.travel.business_logic.service.sms.SmsRetrievalService
import level.travel.business_logic.service.sms.SmsRetriever
import level.travel.presentation.user_story.auth.sms.SmsConfirmationFragment

class SmsConfirmationModule {
    fun provideSmsConfirmationRetriever(fragment: SmsConfirmationFragment): SmsRetrievalService {
        return SmsRetriever(fragment.requireActivity())
    }
}
