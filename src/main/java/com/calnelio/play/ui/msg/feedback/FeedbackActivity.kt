/*
 * Shows the feedback layout. start() opens it from any activity with a plain intent that carries
 * no extras.
 */
package com.calnelio.play.ui.msg.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnelio.play.R

/** Feedback page opened from the web pages' bridge. */
class FeedbackActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
    }
}
