package level.travel.presentation.user_story.auth

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class DefaultMailAppResolver(private val context: Context) : MailAppResolver {

    private val domainToPackage = linkedMapOf(
        "@gmail." to "com.google.android.gm",
        "@outlook." to "com.microsoft.office.outlook",
        "@mail." to "ru.mail.mailapp",
        "@yandex." to "ru.yandex.mail",
        "@rambler." to "ru.rambler.mail",
        "@vk." to "com.vk.mail",
    )

    override fun isMailAppInstalled(): Boolean =
        domainToPackage.values.any {
            // getPackageInfo throws for a package that is not installed. runCatching turns that
            // into a failure, so any() moves on to the next package.
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(it, PackageManager.PackageInfoFlags.of(0))
                } else {
                    context.packageManager.getPackageInfo(it, 0)
                }
            }.isSuccess
        }

    override fun getMailAppPackage(email: String): String? {
        domainToPackage.forEach {
            if (email.contains(it.key)) {
                return it.value
            }
        }

        // When no domain matches, this returns the first package in map order, the Gmail entry.
        domainToPackage.values.forEach {
            return it
        }

        domainToPackage.values.forEach {
            return it
        }

        return null
    }
}
