// Stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk) push-provider type, for this build.
package cloud.mindbox.mobile_sdk.pushes

interface MindboxPushService
