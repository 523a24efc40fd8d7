// Stand-in for the VK SDK (com.vk:android-sdk-core), for this build: VK sign-in is not available.
package com.vk.api.sdk

import android.content.Context

interface VKTokenExpiredHandler {
    fun onTokenExpired()
}

object VK {
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun addTokenExpiredHandler(handler: VKTokenExpiredHandler) {}
}
