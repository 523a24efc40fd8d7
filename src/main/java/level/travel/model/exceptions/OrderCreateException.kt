/*
 * Wraps the HTTP error from a failed order creation, exposes the cause typed as HttpException, and
 * implements ShowSupportDialogException.
 */
package level.travel.model.exceptions

import retrofit2.HttpException

class OrderCreateException(
    httpException: HttpException
) : Exception(httpException), ShowSupportDialogException {
    override val cause: HttpException = super.cause as HttpException
}
