// Stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk) log levels, for this build.
package cloud.mindbox.mobile_sdk.logger

enum class Level(val value: Int) {
    VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5)
}
