/*
 * Builds the fixed pages of the onboarding shown for buying a tour, each pairing a page number
 * with an image, a title and a message resource. createAllStories returns all five pages, numbered
 * 0 to 4, while getRequiredStories returns only the last three. Nothing is cached, so each call
 * builds new story objects.
 */
package level.travel.business_logic.factory

import level.travel.R
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyStory

/**
 * Фабрика для создания историй онбординга покупки тура.
 */
object OnboardingTourBuyStoryFactory {
    
    /**
     * Создает все истории для онбординга покупки тура
     */
    fun createAllStories(): List<OnboardingTourBuyStory> {
        // The list order follows pageNumber, so in this list the index of each story equals its
        // pageNumber, from 0 for tour selection to 4 for support.
        return listOf(
            createTourSelectionStory(),
            createPaymentStory(),
            createAfterPaymentStory(),
            createDocumentsStory(),
            createSupportStory(),
        )
    }

    fun createTourSelectionStory(): OnboardingTourBuyStory {
        return OnboardingTourBuyStory(
            pageNumber = 0,
            imageRes = R.drawable.onboarding_tour_buy_tour_selection,
            titleRes = R.string.onboarding_tour_buy_selection_dialog_title,
            messageRes = R.string.onboarding_tour_buy_selection_dialog_message,
        )
    }

    fun createPaymentStory(): OnboardingTourBuyStory {
        return OnboardingTourBuyStory(
            pageNumber = 1,
            imageRes = R.drawable.onboarding_tour_buy_payment,
            titleRes = R.string.onboarding_tour_buy_payment_dialog_title,
            messageRes = R.string.onboarding_tour_buy_payment_dialog_message,
        )
    }

    fun createAfterPaymentStory(): OnboardingTourBuyStory {
        return OnboardingTourBuyStory(
            pageNumber = 2,
            imageRes = R.drawable.onboarding_tour_buy_after_payment,
            titleRes = R.string.onboarding_tour_buy_after_payment_dialog_title,
            messageRes = R.string.onboarding_tour_buy_after_payment_dialog_message,
        )
    }

    fun createDocumentsStory(): OnboardingTourBuyStory {
        return OnboardingTourBuyStory(
            pageNumber = 3,
            imageRes = R.drawable.onboarding_tour_buy_all_required_documents,
            titleRes = R.string.onboarding_tour_buy_documents_dialog_title,
            messageRes = R.string.onboarding_tour_buy_documents_dialog_message,
        )
    }

    /**
     * Page 4 is the last page in both lists.
     */
    fun createSupportStory(): OnboardingTourBuyStory {
        return OnboardingTourBuyStory(
            pageNumber = 4,
            imageRes = R.drawable.onboarding_tour_buy_vacation_support,
            titleRes = R.string.onboarding_tour_buy_support_dialog_title,
            messageRes = R.string.onboarding_tour_buy_support_dialog_message,
        )
    }

    /**
     * Возвращает истории начиная с этапа после оплаты (после оплаты, документы, поддержка).
     */
    fun getRequiredStories(): List<OnboardingTourBuyStory> {
        // This list starts at the story with pageNumber 2, so index 0 here holds page 2 and index
        // 2 holds page 4. Code that needs a page's place in the full sequence must read pageNumber
        // rather than the list position.
        return listOf(
            createAfterPaymentStory(),
            createDocumentsStory(),
            createSupportStory(),
        )
    }
}
