// Stand-in for Tinkoff ID (ru.tinkoff.core.tinkoffId:tinkoff-id) request error, for this build.
package ru.tinkoff.core.tinkoffId.error

class TinkoffRequestException(val reason: Throwable?, message: String? = null) : Exception(message, reason)
