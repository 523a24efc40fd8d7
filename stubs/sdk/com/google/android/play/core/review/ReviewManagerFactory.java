// Stand-in for Play's in-app review service (ReviewManagerFactory of com.google.android.play:review), for this build:
// the device has no Play Store, so the app's review manager is the library's own FakeReviewManager, whose review flow
// completes.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
