/*
 * Sends a file through the client service with the current session token. Any throwable is wrapped
 * in a Result failure.
 */
package level.travel.business_logic.use_case.client

import java.io.File

import level.travel.business_logic.service.client.ClientService
import level.travel.presentation.SessionController

class SendAttachmentUseCase(
    private val clientNetworkService: ClientService,
    private val sessionProvider: SessionController
) : AttachmentSender {

    override suspend fun sendAttachment(file: File): Result<Int> {
        return try {
            // A null token, like a null service result below, throws here and becomes
            // Result.failure.
            val token = sessionProvider.token!!

            Result.success(clientNetworkService.sendAttachment(token, file)!!)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
