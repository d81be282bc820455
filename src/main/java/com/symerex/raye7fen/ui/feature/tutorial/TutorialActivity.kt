/*
 * Shows a one-screen tutorial image chosen by the stored user's usage mode, writes false under a
 * mode-specific flag in shared preferences, and closes when the image is tapped.
 */
package com.symerex.raye7fen.ui.feature.tutorial

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.SharedPrefs

class TutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        val user = SharedPrefs.getInstance(this).user
        // Only the exact string "passenger" picks the passenger image; any other value, null
        // included, takes the driver branch.
        if (user.usageMode == "passenger") {
            findViewById<ImageView>(R.id.iv_img).setImageResource(R.drawable.tutorial_2)
            SharedPrefs.getInstance(this).setBoolean("tutorial_passenger", false)
        } else {
            findViewById<ImageView>(R.id.iv_img).setImageResource(R.drawable.tutorial_1)
            SharedPrefs.getInstance(this).setBoolean("tutorial_driver", false)
        }

        findViewById<ImageView>(R.id.iv_img).setOnClickListener(FinishOnClickListener(this))
    }
}
