// Stand-in for input-mask-android (com.redmadrobot:input-mask-android) Mask, for this build.
// Format: [0] digit, [9] optional digit, [A] letter, [a] optional letter, [_] letter or digit,
// [-] optional letter or digit, [0…] repeat; {x} fixed char kept in the value; other chars are shown only.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.model.Notation

open class Mask(format: String, protected val customNotations: List<Notation>) {

    data class Result(val formattedText: CaretString, val extractedValue: String, val affinity: Int, val complete: Boolean)

    companion object Factory {
        private val cache = HashMap<String, Mask>()

        fun getOrCreate(format: String, customNotations: List<Notation>): Mask =
            synchronized(cache) { cache.getOrPut(format + customNotations) { Mask(format, customNotations) } }
    }

    private class Token(val kind: Int, val char: Char, val placeholder: String = char.toString(), val elliptical: Boolean = false, val accepts: (Char) -> Boolean = { false })

    private class Next(val state: Int, val insert: Char?, val pass: Boolean, val value: Char?)

    private val tokens: List<Token> = compile(format)

    private fun compile(format: String): List<Token> {
        val tokens = ArrayList<Token>()
        var valuable = false
        var fixed = false
        var escaped = false
        for (c in format) {
            if (!escaped) when (c) {
                '\\' -> { escaped = true; continue }
                '[' -> { valuable = true; continue }
                '{' -> { fixed = true; continue }
                ']', '}' -> { valuable = false; fixed = false; continue }
            }
            escaped = false
            tokens += when {
                valuable -> valueToken(c, tokens.lastOrNull(), format)
                fixed -> Token(FIXED, c)
                else -> Token(FREE, c)
            }
        }
        return tokens
    }

    /**
     * Bad formats throw IllegalArgumentException here, where the library's compiler throws its own
     * FormatError.
     */
    private fun valueToken(c: Char, previous: Token?, format: String): Token = when (c) {
        '0' -> Token(VALUE, c, "0") { it.isDigit() }
        '9' -> Token(OPTIONAL, c, "0") { it.isDigit() }
        'A' -> Token(VALUE, c, "a") { it.isLetter() }
        'a' -> Token(OPTIONAL, c, "a") { it.isLetter() }
        '_' -> Token(VALUE, c, "-") { it.isLetterOrDigit() }
        '-' -> Token(OPTIONAL, c, "-") { it.isLetterOrDigit() }
        '…' -> Token(VALUE, c, "", true, previous?.accepts ?: throw IllegalArgumentException("Wrong format: $format"))
        else -> customNotations.firstOrNull { it.character == c }
            ?.let { n -> Token(if (n.isOptional) OPTIONAL else VALUE, c) { it in n.characterSet } }
            ?: throw IllegalArgumentException("Wrong format: $format")
    }

    private fun accept(state: Int, c: Char): Next? {
        val token = tokens.getOrNull(state) ?: return null
        return when (token.kind) {
            FREE -> Next(state + 1, token.char, c == token.char, null)
            FIXED -> Next(state + 1, token.char, c == token.char, token.char)
            VALUE -> if (token.accepts(c)) Next(if (token.elliptical) state else state + 1, c, true, c) else null
            else -> if (token.accepts(c)) Next(state + 1, c, true, c) else Next(state + 1, null, false, null)
        }
    }

    private fun autocomplete(state: Int): Next? {
        val token = tokens.getOrNull(state) ?: return null
        return when (token.kind) {
            FREE -> Next(state + 1, token.char, false, null)
            FIXED -> Next(state + 1, token.char, false, token.char)
            else -> null
        }
    }

    private fun noMandatoryCharactersLeftAfterState(state: Int): Boolean {
        for (token in tokens.drop(state)) when (token.kind) {
            VALUE -> return token.elliptical
            FIXED -> return false
        }
        return true
    }

    open fun apply(text: CaretString): Result {
        val string = text.string
        val caret = text.caretPosition
        val gravity = text.caretGravity
        var index = 0
        fun insertionAffectsCaret() = if (gravity is CaretString.CaretGravity.FORWARD) index <= caret else index < caret
        fun next(): Char? = string.getOrNull(index)?.also { index++ }

        var affinity = 0
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var modifiedCaret = caret
        var state = 0
        var insertionAffects = insertionAffectsCaret()
        var deletionAffects = index < caret
        var character = next()
        while (character != null) {
            val next = accept(state, character)
            if (next != null) {
                state = next.state
                next.insert?.let(formatted::append)
                next.value?.let(extracted::append)
                if (next.pass) {
                    insertionAffects = insertionAffectsCaret()
                    deletionAffects = index < caret
                    character = next()
                    affinity += 1
                } else {
                    if (insertionAffects && next.insert != null) modifiedCaret += 1
                    affinity -= 1
                }
            } else {
                if (deletionAffects) modifiedCaret -= 1
                insertionAffects = insertionAffectsCaret()
                deletionAffects = index < caret
                character = next()
                affinity -= 1
            }
        }
        // Only FORWARD gravity's autocomplete adds trailing fixed characters. The flag of BACKWARD
        // gravity is never read here, whereas the library uses it for backward autoskip.
        while ((gravity as? CaretString.CaretGravity.FORWARD)?.autocomplete == true && insertionAffects) {
            val next = autocomplete(state) ?: break
            state = next.state
            next.insert?.let(formatted::append)
            next.value?.let(extracted::append)
            if (next.insert != null) modifiedCaret += 1
        }
        return Result(
            CaretString(formatted.toString(), modifiedCaret, gravity),
            extracted.toString(),
            affinity,
            noMandatoryCharactersLeftAfterState(state),
        )
    }

    fun placeholder(): String = tokens.joinToString("") { it.placeholder }
}

private const val FREE = 0
private const val FIXED = 1
private const val VALUE = 2
private const val OPTIONAL = 3
