/*
 * Contract for sending a file, returning an Int inside a Result.
 */
package level.travel.business_logic.use_case.client

import java.io.File

interface AttachmentSender {
    suspend fun sendAttachment(file: File): Result<Int>
}
