// Stand-in for Tinkoff ID (ru.tinkoff.core.tinkoffId:tinkoff-id), for this build: Tinkoff sign-in is not available.
package ru.tinkoff.core.tinkoffId

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.tinkoff.core.tinkoffId.error.TinkoffRequestException

enum class TinkoffIdStatusCode { SUCCESS, CANCELLED_BY_USER }

interface TinkoffCall<T> {
    fun getResponse(): T
    fun cancel()
}

class TinkoffTokenPayload(val accessToken: String, val expiresIn: Int, val idToken: String?, val refreshToken: String)

class TinkoffIdAuth(private val context: Context, clientId: String, private val redirectUri: String) {
    fun isTinkoffAuthAvailable(): Boolean = false

    /** Without the Tinkoff app the flow goes straight back to the redirect address, with no code. */
    fun getTinkoffIdIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUri)).setPackage(context.packageName)

    fun getStatusCode(data: Uri): TinkoffIdStatusCode = TinkoffIdStatusCode.CANCELLED_BY_USER

    fun getTinkoffTokenPayload(data: Uri): TinkoffCall<TinkoffTokenPayload> = object : TinkoffCall<TinkoffTokenPayload> {
        override fun getResponse(): TinkoffTokenPayload = throw TinkoffRequestException(null, "Tinkoff ID is not available")
        override fun cancel() {}
    }
}
