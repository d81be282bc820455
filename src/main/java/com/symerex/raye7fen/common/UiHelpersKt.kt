/*
 * Extension helpers for views, bitmaps, fragments, popups, auth headers and push payloads.
 * genBitmap renders a bitmap inside an inflated pin layout and snapshots the result, which
 * MarkerTarget uses for map icons. showPopupView shows a PopupWindow and only then calls
 * dimBehind, which edits the params of the window that showing creates. setMovable wires
 * DragTouchListener onto a floating button, and the remaining helpers are independent checks and
 * conversions.
 */
@file:JvmName("UiHelpersKt")

package com.symerex.raye7fen.common

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R
import com.symerex.raye7fen.model.schedule.PassengerRequest
import com.symerex.raye7fen.model2.UserHolder
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.push.APS
import com.symerex.raye7fen.push.Alert
import com.symerex.raye7fen.push.GcmData
import com.symerex.raye7fen.push.NotificationData
import com.symerex.raye7fen.push.PNApns
import com.symerex.raye7fen.push.PNGcm
import com.symerex.raye7fen.push.PNMessage
import com.symerex.raye7fen.push.PNMessageWithNotification
import com.symerex.raye7fen.ui.popups.ImageDialogFragment
import de.hdodenhof.circleimageview.CircleImageView
import retrofit2.Response

/**
 * Places the receiver in the layout's custom_marker_iv, lays the view out off screen, and draws it
 * onto a new ARGB_8888 bitmap sized from the measure pass.
 */
fun Bitmap.genBitmap(activity: AppCompatActivity, pinLayoutRes: Int): Bitmap {
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    val view = inflater.inflate(pinLayoutRes, null)
    val markerImageView: CircleImageView = view.findViewById(R.id.custom_marker_iv)
    markerImageView.setImageBitmap(this)

    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    view.layoutParams = ViewGroup.LayoutParams(50, 50)
    view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.buildDrawingCache()
    // The bitmap takes the view's measured size, so the pin layout's own dimensions decide the
    // icon size.
    val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight,
            Bitmap.Config.ARGB_8888
    )
    view.draw(Canvas(bitmap))
    return bitmap
}

fun PopupWindow.dimBehind() {
    // The popup must already be showing; only then is its root view attached with
    // WindowManager.LayoutParams, and the cast fails otherwise.
    val container = contentView.rootView
    val context: Context = contentView.context
    val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val p = container.layoutParams as WindowManager.LayoutParams
    p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    // 0.6 darkens what lies behind by 60 percent; 0 means no dimming and 1 means fully dark.
    p.dimAmount = 0.6f
    wm.updateViewLayout(container, p)
}

/**
 * True when any request has status exactly "accepted"; an empty list gives false.
 */
fun List<PassengerRequest>.hasAcceptedPassenger(): Boolean {
    var hasARequest = false
    this.forEach {
        if (it.status == "accepted") {
            hasARequest = true
        }
    }
    return hasARequest
}

fun FragmentManager.replaceFrg(fragment: Fragment, @IdRes containerId: Int) {
    // The fragment's class name serves both as the back-stack entry name and as the tag looked up.
    val backStateName = fragment.javaClass.name
    // Flag 0 pops back to that entry but keeps it, so an already stacked screen is shown again
    // instead of being added twice.
    val fragmentPopped = this.popBackStackImmediate(backStateName, 0)
    // A new transaction is made only when nothing was popped and no fragment carries that tag.
    if (!fragmentPopped && this.findFragmentByTag(backStateName) == null) {
        val transaction = this.beginTransaction()
        transaction.addToBackStack(backStateName)
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_out_right)
        transaction.replace(containerId, fragment)
        transaction.commit()
    }
}

fun UserProfile.showPopUpImage(fragmentManager: FragmentManager, showProfile: Boolean = false) {
    val imageFragmentPopup = ImageDialogFragment()
    // The image URL, user id and showProfile flag reach ImageDialogFragment through its arguments
    // bundle.
    val bundle = Bundle()
    bundle.putString("image_url_extra", personalImage)
    bundle.putBoolean("show_profile_extra", showProfile)
    bundle.putInt("user_id_extra", userId)
    imageFragmentPopup.arguments = bundle
    imageFragmentPopup.show(fragmentManager, imageFragmentPopup.tag)
}

@Suppress("UnnecessaryVariable")
fun Response<UserHolder>.saveHeaders(sharedPrefs: AppPreferences) {
    // Headers.get returns null for an absent header, and that null is passed to setString as is.
    val uid = headers()["uid"]
    val clientId = headers()["client"]
    val accessToken = headers()["access-token"]
    sharedPrefs.setString("UIDPref", uid)
    sharedPrefs.setString("ClientIdPref", clientId)
    sharedPrefs.setString("AccessTokenPref", accessToken)
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = LinkClickSpan(link)
        // Only the first occurrence of each link text becomes clickable, and the text must be
        // present: indexOf returns -1 otherwise, and setSpan then throws
        // IndexOutOfBoundsException.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // LinkMovementMethod routes taps on the text to the spans' onClick.
    this.movementMethod = LinkMovementMethod
            .getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Draws an opaque circle and then draws the source with SRC_IN, so only source pixels inside the
 * circle remain. The radius is half the width, so a 100x60 bitmap gets a radius-50 circle that is
 * cut off at the top and bottom by the 60 px height.
 */
fun Bitmap.getCircledBitmap(): Bitmap {
    val outputBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outputBitmap)
    val paint = Paint()
    val rect = Rect(0, 0, this.width, this.height)
    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawCircle(this.width / 2f, this.height / 2f, this.width / 2f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)
    return outputBitmap
}

fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // From Android 8.0, getRunningServices lists only the calling app's own services, which is
    // enough to check one of them.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun FloatingActionButton.setMovable(view: View?, params: WindowManager.LayoutParams, manager: WindowManager?) {
    // The touch listener moves the window described by params; a tap without movement still
    // reaches the button's click listener through performClick.
    this.setOnTouchListener(
            DragTouchListener(params, manager, view)
    )

}

fun View.animateSlideToPosition(fromXDelta: Float,
                                toXDelta: Float,
                                fromYDelta: Float,
                                toYDelta: Float,
                                duration: Long) {
    val animate = TranslateAnimation(
            fromXDelta,
            toXDelta,
            fromYDelta,
            toYDelta)
    animate.duration = duration
    // fillAfter keeps the view drawn at its end offset, but its layout position and touch area
    // stay where they were.
    animate.fillAfter = true
    startAnimation(animate)
}

fun Context.showPopupView(anchor: View, @LayoutRes layoutResId: Int) {
    val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflate a custom view using layout inflater
    val view = inflater.inflate(layoutResId, null)
    // Initialize a new instance of popup window
    val popupWindow = PopupWindow(
            view, // Custom view to show in popup window
            LinearLayout.LayoutParams.MATCH_PARENT, // Width of popup window
            LinearLayout.LayoutParams.WRAP_CONTENT // Window height
    )
    // Set a background drawable for the popup window
    popupWindow.setBackgroundDrawable(ColorDrawable())
    // Touches outside the popup dismiss it.
    popupWindow.isOutsideTouchable = true
    popupWindow.showAsDropDown(anchor)
    // Must follow showAsDropDown, since dimBehind changes the params of the window that showing
    // creates.
    popupWindow.dimBehind()
}

/**
 * The APNs alert is built from the message and the sender's full name. The GCM part and the APNs
 * part both carry the same NotificationData, with the type "chat".
 */
fun PNMessage.buildNotificationObject(): PNMessageWithNotification {
    val apsAlert = Alert(this.message, "$userFirstName $userLastName")
    val aps = APS(apsAlert)
    val pnGcm = PNGcm(GcmData(NotificationData(this, this.message, "chat")))
    return PNMessageWithNotification(
            senderId, message, userImage,
            userFirstName, userLastName,
            tripId, seenBy, deliveredTo, status,
            sentAt, pnGcm, PNApns(aps, NotificationData(this, this.message, "chat")))

}
