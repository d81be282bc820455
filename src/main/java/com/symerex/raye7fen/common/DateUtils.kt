/*
 * Collects app-wide helpers for parsing and formatting server and display times, error and message
 * snackbars, a connectivity check, JPEG-to-Base64 encoding, dp conversion, event bus registration,
 * coordinate text and drawing marker layouts into bitmaps. Text becomes a time through
 * getCalendar, and the other parse and format helpers wrap it: toCalendar and parseDate turn its
 * null into an exception, while formatTime(String) turns it into an empty string. Every
 * SimpleDateFormat is built anew by format. A marker bitmap comes from putting an image into the
 * layout's custom_marker_iv, then measuring, laying out and drawing the layout in renderView. The
 * object keeps no state beyond its constants.
 */
package com.symerex.raye7fen.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.symerex.raye7fen.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The app's shared helpers for times, dates, messages and markers (also called CommonMethods).
 * The backend sends date-times as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" and commute times as "HH:mm".
 */
object DateUtils {
    /**
     * The 'Z' pattern letter reads and writes an RFC 822 offset such as +0200, so parsed text
     * gives the same instant whatever the device's time zone.
     */
    const val SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val SERVER_TIME = "HH:mm"
    private const val DISPLAY_TIME = "h:mm a"
    private const val DISPLAY_DATE = "EEEE, d MMMM"

    /**
     * Builds a fresh formatter on each call, so no SimpleDateFormat, which is not thread-safe, is
     * shared. Locale.ENGLISH keeps day names, month names and AM/PM in English and digits Latin on
     * any device locale.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    /** A snackbar for a failed call; with a retry listener it stays until retried. */
    @JvmStatic
    fun showError(view: View?, error: Throwable?, retry: View.OnClickListener?) {
        // The stack trace is printed even when there is no view to show the snackbar in.
        error?.printStackTrace()
        if (view == null) return
        // An IOException, which includes connection and timeout failures, picks the no-connection
        // text. Any other throwable, or null, picks the general one.
        val text = if (error is IOException) R.string.error_no_connection else R.string.error_general
        val snackbar = Snackbar.make(view, text,
                if (retry == null) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE)
        if (retry != null) snackbar.setAction(R.string.retry, retry)
        snackbar.show()
    }

    @JvmStatic
    fun showMessage(view: View, @StringRes message: Int) =
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    @JvmStatic
    fun showSnackBar(view: View, @StringRes message: Int) = showMessage(view, message)

    /** A server date-time, or a display ("h:mm a") or "HH:mm" time taken as today; null when none parses. */
    @JvmStatic
    fun getCalendar(time: String?): Calendar? {
        if (time == null) return null
        // Starts as now. A server date-time replaces it whole, while a bare time keeps today's
        // date and replaces only the clock fields.
        val calendar = Calendar.getInstance()
        try {
            // parse throws ParseException when the text doesn't start with a full server
            // date-time, and calendar is then left unchanged for the time patterns below.
            calendar.time = format(SERVER_DATE_TIME).parse(time)!!
            return calendar
        } catch (e: ParseException) {
        }
        // The display form first: "HH:mm" would read "5:30 PM" as 5:30 and drop the PM.
        for (pattern in listOf(DISPLAY_TIME, SERVER_TIME)) {
            try {
                val clock = Calendar.getInstance()
                clock.time = format(pattern).parse(time)!!
                // Only hour and minute are copied from the parsed clock. For example, "5:30 PM"
                // gives HOUR_OF_DAY 17 and MINUTE 30 on today's date, and seconds and milliseconds
                // are zeroed so results from the same clock text match to the millisecond.
                calendar.set(Calendar.HOUR_OF_DAY, clock.get(Calendar.HOUR_OF_DAY))
                calendar.set(Calendar.MINUTE, clock.get(Calendar.MINUTE))
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                return calendar
            } catch (e: ParseException) {
            }
        }
        // Reached when no pattern parses, for example with an empty string.
        return null
    }

    @JvmStatic
    fun parseTime(time: String?): Calendar? = getCalendar(time)

    /**
     * Throws IllegalArgumentException where getCalendar would return null, so a caller that needs
     * a time fails at the bad text.
     */
    @JvmStatic
    fun toCalendar(time: String?): Calendar =
            getCalendar(time) ?: throw IllegalArgumentException("Not a time: $time")

    @JvmStatic
    fun parseDate(date: String?): Calendar = toCalendar(date)

    @JvmStatic
    fun formatTime(time: Calendar): String = format(DISPLAY_TIME).format(time.time)

    /**
     * Returns an empty string, not null, when the text isn't a time. For example, "17:30" comes
     * back as "5:30 PM".
     */
    @JvmStatic
    fun formatTime(time: String?): String = getCalendar(time)?.let { formatTime(it) } ?: ""

    @JvmStatic
    fun toDisplayTime(time: Calendar): String = formatTime(time)

    /**
     * Writes the 24-hour form the backend takes, so a 5:30 PM calendar becomes "17:30". The date
     * is dropped.
     */
    @JvmStatic
    fun toServerTime(time: Calendar): String = format(SERVER_TIME).format(time.time)

    /**
     * Gives the full English weekday, the unpadded day of month and the full month name, with no
     * year.
     */
    @JvmStatic
    fun formatDate(date: Calendar): String = format(DISPLAY_DATE).format(date.time)

    /** Milliseconds in the server's date-time format, or in the given pattern. */
    @JvmStatic
    @JvmOverloads
    fun formatDate(millis: Long, pattern: String = SERVER_DATE_TIME): String = format(pattern).format(millis)

    /**
     * Same output as formatDate(millis) with the server pattern. The offset written is the device
     * zone's offset at that instant.
     */
    @JvmStatic
    fun formatMillis(millis: Long): String = formatDate(millis)

    @JvmStatic
    fun formatTimestamp(millis: Long): String = formatDate(millis)

    @JvmStatic
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // activeNetworkInfo is null when there is no network, and the ?. call turns that into
        // false. A network that exists but isn't connected also gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun toBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // Compresses to JPEG at quality 80 of 100. NO_WRAP keeps the Base64 text on one line with
        // no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Uses the system display density rather than a given context's. At density 2.0, 16 dp gives
     * 32f px.
     */
    @JvmStatic
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    /** Subscribes to the app's event bus; a class with no @Subscribe method subscribes to nothing. */
    @JvmStatic
    fun register(subscriber: Any) {
        // EventBus throws EventBusException for a subscriber without @Subscribe methods and for
        // one already registered. Both cases are logged as a warning instead of crashing.
        try {
            EventBus.getDefault().register(subscriber)
        } catch (e: EventBusException) {
            Log.w("DateUtils", e.message ?: "no subscriber methods")
        }
    }

    /** "lat,lng" of a shared location, shown with five decimals. */
    @JvmStatic
    fun formatLocationText(latLng: String): String =
            latLng.split(",").joinToString(", ") { String.format(Locale.ENGLISH, "%.5f", it.trim().toDouble()) }

    /** Puts the photo into the marker layout's custom_marker_iv and renders the layout. */
    @JvmStatic
    fun createMarkerBitmap(markerView: View, photo: Bitmap): Bitmap {
        // The given layout must hold an ImageView with id custom_marker_iv. Otherwise findViewById
        // yields null and this call throws NullPointerException.
        markerView.findViewById<ImageView>(R.id.custom_marker_iv).setImageBitmap(photo)
        return renderView(markerView)
    }

    @JvmStatic
    fun createMarkerBitmapFromDrawable(markerView: View, drawable: Drawable?): Bitmap {
        // A null drawable clears the image, so the marker renders without a picture.
        markerView.findViewById<ImageView>(R.id.custom_marker_iv).setImageDrawable(drawable)
        return renderView(markerView)
    }

    private fun renderView(view: View): Bitmap {
        // UNSPECIFIED lets the layout take the size it asks for. layout must follow measure before
        // draw, since draw uses the bounds that layout assigns.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // createBitmap rejects a zero width or height, so an empty layout still yields a 1×1
        // bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1),
                Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
