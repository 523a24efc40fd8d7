/*
 * Holds a document's name, url and availability flag, all read-only.
 */
package level.travel.presentation.components.features.order.documents

class OrderDocument(val name: String,
                    val url: String,
                    val available: Boolean)
