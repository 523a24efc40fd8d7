/*
 * Holds a client's display name, email and phone for the order details screen.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import level.travel.model.plain_object.client.ClientPlainObject

class ClientContactInfo(client: ClientPlainObject) {
    /**
     * Null name parts become empty and the joined text is trimmed, so a name with a null surname
     * yields just the name, and both null yield an empty string.
     */
    val fullName: String = (StringBuilder().append(client.name ?: "")
        .append(' ')
        .append(client.surname ?: "")
        .toString()).trim()

    val email: String? = client.email
    val phone: String? = client.phoneNumber
}
