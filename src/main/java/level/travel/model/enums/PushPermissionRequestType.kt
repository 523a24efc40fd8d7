/*
 * Two kinds of push permission request: first-time and settings.
 */
package level.travel.model.enums

enum class PushPermissionRequestType {
    FirstTime,
    Settings
}
