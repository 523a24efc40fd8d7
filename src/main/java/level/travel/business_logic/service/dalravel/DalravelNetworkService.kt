/*
 * Implements the Dalravel credit contract over DalravelApi, mostly by forwarding calls. Fetch and
 * sign unwrap the API's response to its dalravelCredit field. attachFile builds a two-part
 * multipart upload, and updateCustomerInfo wraps the data in a patch request. No state is kept
 * beyond the injected api.
 */
package level.travel.business_logic.service.dalravel

import java.io.File

import level.travel.model.enums.PaymentType
import level.travel.model.plain_object.pay_late.CustomerInfoPO
import level.travel.model.plain_object.pay_late.CustomerInfoPatchRequest
import level.travel.model.plain_object.pay_late.DalravelCreditPO
import level.travel.model.plain_object.pay_late.DalravelCreditResponsePO
import level.travel.model.plain_object.pay_late.PhotoPO
import level.travel.model.plain_object.pay_late.enums.DalravelRequiredFields

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import io.reactivex.Single

import api.DalravelApi

class DalravelNetworkService(private val api: DalravelApi) : DalravelCreditService {

    override fun createDalravelCredit(authToken: String, amount: Int, paymentType: PaymentType): Single<DalravelCreditResponsePO> =
            api.createDalravelCredit(authToken, amount, paymentType)

    /**
     * The api takes the id before the token, the reverse of this interface's order; map then
     * unwraps the response to its dalravelCredit.
     */
    override fun fetchDalravelCredit(authToken: String, id: Long): Single<DalravelCreditPO> =
            api.getDalravelCredit(id, authToken).map { it.dalravelCredit }

    override fun signDalravelCredit(authToken: String, id: Long): Single<DalravelCreditPO> =
            api.signDalravelCredit(id, authToken).map { it.dalravelCredit }

    override fun attachFile(authToken: String, id: Long, docPage: DalravelRequiredFields, file: File): Single<PhotoPO> {
        // The enum constant's name is lowercased for the doc_type form field, so a constant named
        // MAIN_PAGE would be sent as main_page.
        val docType = docPage.name.lowercase()
        val docTypePart = MultipartBody.Part.createFormData("doc_type", docType)
        // Only the exact extension jpg becomes jpeg, giving image/jpeg; any other extension passes
        // through unchanged, so png gives image/png.
        val extensionForRequest = if(file.extension == "jpg") "jpeg" else file.extension
        val photoRequestFile = file.asRequestBody("image/$extensionForRequest".toMediaType())

        // The form field is named file and carries the file's own name as the upload filename.
        val photoPart = MultipartBody.Part.createFormData("file", file.name, photoRequestFile)

        return api.attachFile(id, authToken, docTypePart, photoPart)
    }

    override fun updateCustomerInfo(authToken: String, id: Long, credit: CustomerInfoPO): Single<DalravelCreditResponsePO> =
            api.updateCustomerInfo(id, authToken, CustomerInfoPatchRequest(credit))

}
