/*
 * Contract for a suspending download of the file described by a request.
 */
package level.travel.business_logic.use_case.core

import level.travel.model.core.DownloadRequestDto

interface DownloadFile {

    suspend fun download(dto: DownloadRequestDto)
}
