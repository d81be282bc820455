/*
 * Top-level functions that pass plain arguments on to receiver-style extensions or to DateUtils,
 * so callers can write f(x, ...) as well as x.f(...). All but two only forward their arguments.
 * parseChatMessage maps a JSON element onto a PNMessage with Gson, and handleError asserts that
 * its response is non-null before forwarding, so a null response throws NullPointerException.
 */
package com.symerex.raye7fen.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.squareup.picasso.Target
import com.symerex.raye7fen.model.ErrorResponse
import com.symerex.raye7fen.model.schedule.PassengerRequest
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model2.UserLocation
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.push.PNMessage
import retrofit2.Response
import java.util.Calendar

/*
 * The common helpers in the plain form that many callers use, f(x, ...), beside the receiver
 * form x.f(...) of UiHelpersKt, MapHelpersKt and ErrorMapperKt.
 */

fun <T> handleError(response: Response<T>?): ErrorResponse = response!!.handleError()

/**
 * The vararg is spread with * so the same pairs reach the receiver form as its own vararg.
 */
fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = textView.makeLinks(*links)

fun showPopupView(context: Context, anchor: View, layoutResId: Int) = context.showPopupView(anchor, layoutResId)

fun updateMapCam(map: GoogleMap, locations: List<UserLocation>, displayMetrics: DisplayMetrics) =
        map.updateMapCam(locations, displayMetrics)

fun updateMapCamWithoutPadding(map: GoogleMap, locations: List<UserLocation>, displayMetrics: DisplayMetrics) =
        map.updateMapCamWithoutPadding(locations, displayMetrics)

fun setCamSettings(map: GoogleMap) = map.setCamSettings()

fun loadMarkers(map: GoogleMap, activity: AppCompatActivity, locationsWithImages: List<Pair<UserLocation, String>>,
                targets: ArrayList<Target>, pinLayoutRes: Int) =
        map.loadMarkers(activity, locationsWithImages, targets, pinLayoutRes)

fun hasAcceptedPassenger(requests: List<PassengerRequest>) = requests.hasAcceptedPassenger()

fun animateSlideToPosition(view: View, fromXDelta: Float, toXDelta: Float, fromYDelta: Float, toYDelta: Float,
                           duration: Long) = view.animateSlideToPosition(fromXDelta, toXDelta, fromYDelta, toYDelta, duration)

fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) =
        fragmentManager.replaceFrg(fragment, containerId)

fun saveAuthHeaders(response: Response<UserHolder>, sharedPrefs: AppPreferences) = response.saveHeaders(sharedPrefs)

/**
 * showProfile defaults to false here, while showDriverDetails in Extensions always passes true.
 */
fun showPopUpImage(user: UserProfile, fragmentManager: FragmentManager, showProfile: Boolean = false) =
        user.showPopUpImage(fragmentManager, showProfile)

/**
 * This function and showErrorSnackbar forward the same arguments to DateUtils.showError, so both
 * names show the same snackbar.
 */
fun showError(view: View?, error: Throwable?, retry: View.OnClickListener?) = DateUtils.showError(view, error, retry)

fun showErrorSnackbar(view: View?, error: Throwable?, retry: View.OnClickListener?) = DateUtils.showError(view, error, retry)

fun dpToPx(dp: Float): Float = DateUtils.dpToPx(dp)

/**
 * Unlike String?.toCalendar() in Extensions, which throws, this returns null for text that no
 * pattern reads.
 */
fun toCalendar(time: String?): Calendar? = DateUtils.getCalendar(time)

fun formatDate(date: Calendar): String = DateUtils.formatDate(date)

fun parseChatMessage(message: JsonElement): PNMessage = Gson().fromJson(message, PNMessage::class.java)
