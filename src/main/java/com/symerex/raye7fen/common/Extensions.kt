package com.symerex.raye7fen.common

import android.view.View
import androidx.fragment.app.FragmentManager
import com.symerex.raye7fen.model2.UserProfile
import java.util.Calendar

/*
 * The receiver forms of common helpers whose plain forms stand in Helpers.kt (one file cannot
 * hold both: they compile to the same JVM signature).
 */

fun View.showError(error: Throwable?, retry: View.OnClickListener?) = DateUtils.showError(this, error, retry)

fun Float.dpToPx(): Float = DateUtils.dpToPx(this)

fun String?.toCalendar(): Calendar = DateUtils.toCalendar(this)

fun Calendar.isSameDay(other: Calendar?): Boolean = other != null &&
        get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

fun String.isEmail(): Boolean = DateUtils.isValidEmail(this)

/** True when this address's mail domain is the one of the given address. */
fun String.checkDomain(email: String?): Boolean =
        email != null && substringAfter('@').equals(email.substringAfter('@'), ignoreCase = true)

fun UserProfile.showDriverDetails(fragmentManager: FragmentManager) = showPopUpImage(fragmentManager, true)
