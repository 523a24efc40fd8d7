// Stand-in for Play's in-app update service (AppUpdateManagerFactory of com.google.android.play:app-update), for this
// build: the device has no Play Store, so the app's update manager is the library's own FakeAppUpdateManager, which
// reports no update available until one is offered to it (setUpdateAvailable) and then shows its update dialog.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
