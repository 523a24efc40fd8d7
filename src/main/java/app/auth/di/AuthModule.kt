/*
 * Builds the auth screen's collaborators from its fragment: a navigator wrapping a fragment
 * router, plus password-saving and SMS-retrieval services bound to the fragment's host activity.
 */
package app.auth.di

import level.travel.business_logic.service.google_auth.PasswordSaver
import level.travel.business_logic.service.google_auth.SmartLockPasswordSavingService
import level.travel.business_logic.service.sms.SmsRetrievalService
import level.travel.business_logic.service.sms.SmsRetriever
import level.travel.presentation.user_story.auth.router.AuthFragmentRouter
import level.travel.presentation.user_story.auth.router.AuthNavigator
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import level.travel.presentation.user_story.auth.view.AuthFragment

class AuthModule {
    fun provideAuthNavigation(fragment: AuthFragment): IAuthNavigation {
        return AuthNavigator(AuthFragmentRouter(fragment))
    }

    fun provideSmartLockSavingService(fragment: AuthFragment): PasswordSaver {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this provider and the SMS one only after attachment.
        return SmartLockPasswordSavingService(fragment.requireActivity())
    }

    fun provideSmsRetriever(fragment: AuthFragment): SmsRetrievalService {
        return SmsRetriever(fragment.requireActivity())
    }
}
