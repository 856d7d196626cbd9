/*
 * Asks Google Play for review information and, when that request succeeds, opens the in-app review
 * flow over the held activity; a failed request is only logged.
 */
package com.ixravel.bk.util

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

class ReviewManagerUtil(val activity: Activity) {

    fun showReviewDialog() {
        // The manager is built from the activity on each call, and the request completes
        // asynchronously, so the listener below runs later.
        val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                Log.e("----ADADADADAD", "ADADADADA3")
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                // The result is read only inside the success branch, where it is available; the
                // listener on the launched flow is empty, so nothing follows the review.
                val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                }
            } else {
                Log.e("----ADADADADAD", "ADADADADA4")
            }
        }
    }
}
