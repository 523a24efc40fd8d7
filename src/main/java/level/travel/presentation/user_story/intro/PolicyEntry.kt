/*
 * Holds one policy's display text and numbered label, and passes its private url to the viewer
 * callback when the document is opened.
 */
package level.travel.presentation.user_story.intro

import level.travel.model.plain_object.UserPolicyPlainObject

class PolicyEntry(index : Int, plainObject : UserPolicyPlainObject, private val viewDocument : (String) -> Unit) {

    val title = plainObject.title
    val hint = plainObject.hint
    private val url = plainObject.url
    val indexText = index.toString()

    fun openDocument() {
        viewDocument(url)
    }

}
