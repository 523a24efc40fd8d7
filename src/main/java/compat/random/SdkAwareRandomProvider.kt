package compat.random

import platform.BaseRandomProvider
import kotlin.random.Random
import random.ThreadLocalRandomSource

/**
 * Провайдер Random: на API >= 34 (или если версию определить не удалось) использует
 * [ThreadLocalRandomSource], иначе — реализацию [BaseRandomProvider].
 */
open class SdkAwareRandomProvider : BaseRandomProvider() {

    override fun createRandom(): Random {
        return if (isSdkAtLeast(34)) {
            ThreadLocalRandomSource()
        } else {
            super.createRandom()
        }
    }

    private fun isSdkAtLeast(sdkLevel: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unknown SDK version counts as new enough, so ThreadLocalRandomSource is also chosen
        // when the reflection lookup fails.
        return sdkInt == null || sdkInt >= sdkLevel
    }

    /**
     * Initialised once, on first access, so the reflection lookup runs at most once per process.
     */
    private object SdkVersionHolder {
        // null, если SDK_INT недоступен через рефлексию или не положителен
        val sdkInt: Int? = runCatching {
            // Build.VERSION.SDK_INT
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
