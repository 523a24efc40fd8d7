// Stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk) request bodies, for this build.
package cloud.mindbox.mobile_sdk.models.operation.request

import cloud.mindbox.mobile_sdk.models.operation.CustomFields
import cloud.mindbox.mobile_sdk.models.operation.Ids

open class OperationBodyRequestBase

class OperationBodyRequest(
    val customFields: CustomerActionRequest? = null,
    val clientId: CustomerRequest? = null,
    val transaction: ProductListItemRequest? = null,
    val clientView: ViewProductRequest? = null,
) : OperationBodyRequestBase()

class CustomerActionRequest(val customFields: CustomFields? = null)

class CustomerRequest(
    val identifyExistingCustomer: Ids? = null,
    val identifyExistingCustomerSignedRequest: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val mobilePhone: String? = null,
    val identifyCustomerWithExternalId: Ids? = null,
    val contactOperationList: List<SubscriptionRequest>? = null,
)

class ProductRequest(val customFields: Ids? = null)

class ProductListItemRequest(val product: ProductRequest? = null, val price: Double? = null)

class ViewProductRequest(val product: ProductRequest? = null, val customFields: CustomerActionRequest? = null)

class SubscriptionRequest(val subscribed: Boolean? = null, val brand: String? = null, val pointOfContact: PointOfContactRequest? = null)

enum class PointOfContactRequest { MOBILEPUSH }
