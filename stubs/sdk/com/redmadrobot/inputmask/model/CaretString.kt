// Stand-in for input-mask-android (com.redmadrobot:input-mask-android) models, for this build.
package com.redmadrobot.inputmask.model

data class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {
    sealed class CaretGravity {
        class FORWARD(val autocomplete: Boolean) : CaretGravity()
        class BACKWARD(val autoskip: Boolean) : CaretGravity()
    }
}

/** A custom mask character: [character] accepts any of [characterSet]. */
data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
