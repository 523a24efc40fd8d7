// Stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk) operation models, for this build.
package cloud.mindbox.mobile_sdk.models.operation

class Ids(val ids: Map<String, String?>) {
    constructor(vararg pairs: Pair<String, String?>) : this(pairs.toMap())
}

class CustomFields(val fields: Map<String, Any?>?) {
    constructor(vararg pairs: Pair<String, Any?>) : this(pairs.toMap())
}
