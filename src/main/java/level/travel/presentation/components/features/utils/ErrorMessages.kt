/*
 * Turns a caught Throwable into a title and message for an error dialog, reading every string from
 * Android resources through the given Context. A single when picks the branch by exception type:
 * network failures, server API codes, coupon date problems, payment errors and order errors each
 * get their own texts. Anything unmatched falls back to a generic something-went-wrong pair. A
 * null title means the caller gets only a message.
 */
package level.travel.presentation.components.features.utils

import android.content.Context
import dateformat.DateFormats
import level.travel.R
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.CouponExpiredException
import level.travel.model.exceptions.CouponNotFoundException
import level.travel.model.exceptions.CouponNotStartedWorkingException
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.NotFoundException
import level.travel.model.exceptions.OrderCreateException
import level.travel.model.exceptions.PaymentAuthException
import level.travel.model.exceptions.PaymentGooglePayException
import level.travel.model.exceptions.RegistrationException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

object ErrorMessages {

/**
 * Returns title to message. The title is null for registration errors and for the four recognised
 * API codes, and non-null in every other branch.
 */
fun toErrorTitleAndMessage(
    context: Context,
    throwable: Throwable
): Pair<String?, String> {
    // Branches are tested top to bottom and the first matching type wins, so reordering them can
    // change which text a subclass receives.
    return when (throwable) {
        is ConnectException, is NetworkException, is UnknownHostException -> {
            val title =
                context.getString(R.string.error_network_problem_dialog_title)
            val message =
                context.getString(R.string.error_network_problem_dialog_message)
            title to message
        }
        is RegistrationException -> {
            // Only the key token_not_valid_or_expired has a translation here, and any other key
            // carried by the exception is dropped by mapNotNull.
            val validationErrorsMap = mapOf<String, String>(
                "token_not_valid_or_expired" to context.getString(
                    R.string.auth_token_not_valid_or_expired_error
                )
            )

            val errorMessages = throwable.keys.mapNotNull { key ->
                validationErrorsMap[key]
            }

            // Matched texts are joined one per line, so a key listed twice yields the same line
            // twice. With no match at all, the generic message is used instead.
            val message = if (errorMessages.isNotEmpty()) {
                errorMessages.joinToString(separator = "\n")
            } else {
                context.getString(R.string.error_something_wrong_dialog_message)
            }

            null to message
        }

        is ApiException -> {
            // The server error code selects a specific auth message with no title. Unknown codes
            // fall through to the generic title, with the message taken from messageForUser, which
            // receives the generic text as its default.
            when (throwable.error) {
                "otp_wrong_code" -> {
                    null to context.getString(
                        R.string.auth_otp_code_wrong_error
                    )
                }
                "wrong_password_reset_token" -> {
                    null to context.getString(
                        R.string.auth_token_not_valid_or_expired_error
                    )
                }
                "wrong_credentials" -> {
                    null to context.getString(R.string.auth_incorrect_password_error)
                }
                "otp_expired" -> {
                    null to context.getString(R.string.auth_otp_expired_error)
                }
                else -> {
                    val title =
                        context.getString(R.string.error_something_wrong_dialog_title)
                    val message =
                        context.getString(R.string.error_something_wrong_dialog_message)
                    title to throwable.messageForUser(
                        defaultMessage = message
                    )
                }
            }
        }

        is HttpException -> {
            // Retrofit HTTP errors reaching this branch are not ApiException instances, and they
            // get the generic pair whatever their status code.
            val title = context.getString(R.string.error_something_wrong_dialog_title)
            val message =
                context.getString(R.string.error_something_wrong_dialog_message)
            title to message
        }

        is NotFoundException -> {
            val title = context.getString(R.string.error_not_found_title)
            val message = context.getString(R.string.error_not_found_message)
            title to message
        }

        is PaymentGooglePayException -> {
            // Google Pay failures reuse both the network-problem title and the network-problem
            // message.
            val title =
                context.getString(R.string.error_network_problem_dialog_title)
            val message =
                context.getString(R.string.error_network_problem_dialog_message)
            title to message
        }
        is PaymentAuthException -> {
            // Payment authorization failures keep the network-problem title but use their own
            // message.
            val title =
                context.getString(R.string.error_network_problem_dialog_title)
            val message =
                context.getString(R.string.error_payment_authorization_dialog_message)
            title to message
        }

        is CouponExpiredException -> {
            // The expired-coupon template receives two day-month dates, availableFrom and then
            // availableTo, which String.format fills in that order.
            val title =
                context.getString(R.string.error_coupon_expired_dialog_title)
            val message =
                context.getString(R.string.error_coupon_expired_dialog_message)
                    .format(
                        DateFormats.dayMonthFormat().format(throwable.coupon.availableFrom),
                        DateFormats.dayMonthFormat().format(throwable.coupon.availableTo)
                    )
            title to message
        }

        is CouponNotStartedWorkingException -> {
            // For a coupon that has not started yet, both the title and the message carry its
            // start date.
            val title =
                context.getString(R.string.error_coupon_not_ready_dialog_title)
                    .format(DateFormats.dayMonthFormat().format(throwable.coupon.availableFrom))
            val message =
                context.getString(R.string.error_coupon_not_ready_dialog_message)
                    .format(DateFormats.dayMonthFormat().format(throwable.coupon.availableFrom))
            title to message
        }

        is CouponNotFoundException -> {
            // A missing coupon is reported by its title alone, with no message text.
            val title =
                context.getString(R.string.error_coupon_not_found_dialog_title)
            val message = ""
            title to message
        }

        is OrderCreateException -> {
            // An order creation failure pairs the generic title with a checkout-specific message.
            val title = context.getString(R.string.error_something_wrong_dialog_title)
            val message = context.getString(R.string.checkout_order_create_error)
            title to message
        }

        else -> {
            // Any other throwable gets the generic something-went-wrong title and message.
            val title =
                context.getString(R.string.error_something_wrong_dialog_title)
            val message =
                context.getString(R.string.error_something_wrong_dialog_message)
            title to message
        }
    }
}
}
