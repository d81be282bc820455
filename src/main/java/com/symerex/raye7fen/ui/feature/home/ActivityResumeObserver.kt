package com.symerex.raye7fen.ui.feature.home

import androidx.lifecycle.Observer

// Observes LiveData and triggers activity resume when value changes
class ActivityResumeObserver(private val activity: HomeActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        // The value is ignored, so any emission, null included, re-runs the activity's onResume.
        activity.onResume()
    }
}
