/*
 * Shows a floating support overlay. onStartCommand inflates support_floating_layout once, adds it
 * to the window manager as a non-focusable overlay in the bottom-end corner, and gives each button
 * a click listener that holds this service. The chat button calls the companion extension
 * toggleMenu, which flips the expanded flag and posts ShowSupportLayoutRunnable and
 * AnimateButtonsRunnable on a Handler. The other buttons log analytics, then open a link through
 * openUrl or call Instabug. floatingView is shared state: toggleMenu dereferences it with !!, so
 * it needs onStartCommand to have run first, and onDestroy removes it from the window.
 */
package com.symerex.raye7fen.ui.feature.support

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.animateSlideToPosition
import com.symerex.raye7fen.common.setMovable

class SupportFloatingService : Service() {

    /**
     * These extensions are declared inside the class body, so listeners can import them and still
     * read the private floatingView and expanded fields.
     */
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK is required because a Service has no activity task to start into.
         * Any exception, such as no app handling the URI, is caught and shown in a long toast.
         */
        fun SupportFloatingService.openUrl(url: String) {
            try {
                val uri = Uri.parse(url)
                val androidServiceIntent = Intent(Intent.ACTION_VIEW, uri)
                androidServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(androidServiceIntent)
            } catch (e: Exception) {
                Toast.makeText(
                    this, "Error " + e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Hides the whole support_layout at once and restores it after 200 ms, so the panel blinks
         * out while its contents switch state. Handler() binds to the calling thread's Looper,
         * which is the main thread for click callbacks.
         */
        fun SupportFloatingService.toggleMenu() {
            floatingView!!.findViewById<View>(R.id.support_layout)?.visibility = View.GONE
            Handler().postDelayed(
                ShowSupportLayoutRunnable(
                    floatingView!!
                ), 200
            )

            if (!expanded) {
                // Expand: show the contact buttons, reset their offsets and slide them in
                floatingView?.findViewById<FloatingActionButton>(R.id.messenger_button)?.show()
                floatingView?.findViewById<FloatingActionButton>(R.id.whats_app_button)?.show()
                floatingView?.findViewById<FloatingActionButton>(R.id.msg_button)?.show()
                floatingView?.findViewById<View>(R.id.support_by_tv)?.visibility = View.VISIBLE
                floatingView?.findViewById<FloatingActionButton>(R.id.chat_with_us_button)
                    ?.setImageResource(R.drawable.fab_support_close)

                // Clears any vertical translation left on the buttons before
                // AnimateButtonsRunnable starts from a known position.
                floatingView?.findViewById<FloatingActionButton>(R.id.msg_button)?.translationY =
                    0F
                floatingView?.findViewById<FloatingActionButton>(R.id.whats_app_button)?.translationY =
                    0F
                floatingView?.findViewById<FloatingActionButton>(R.id.messenger_button)?.translationY =
                    0F
                floatingView?.findViewById<TextView>(R.id.support_by_tv)?.translationX = 0F

                // Runs at 300 ms, 100 ms after ShowSupportLayoutRunnable has made the layout
                // visible again at 200 ms.
                Handler().postDelayed(
                    AnimateButtonsRunnable(
                        floatingView!!
                    ), 300
                )
            } else {
                // Collapse: slide the contact buttons away and hide them
                floatingView?.findViewById<FloatingActionButton>(R.id.chat_with_us_button)
                    ?.setImageResource(R.drawable.fab_support_chat)
                // Collapse scales by 100 rather than 1 to 3: the buttons pass 100 × width in the
                // fifth argument, so a 56 px button gives 5600. The label passes it in the third
                // argument.
                animateSlideToPosition(
                    floatingView!!.findViewById<FloatingActionButton>(R.id.msg_button), 0F, 0F,
                    0F,
                    floatingView!!.findViewById<FloatingActionButton>(R.id.msg_button).width * 100f, 500

                )
                animateSlideToPosition(
                    floatingView!!.findViewById<FloatingActionButton>(R.id.whats_app_button), 0F,
                    0F,
                    0F,
                    100f * floatingView!!.findViewById<FloatingActionButton>(R.id.whats_app_button).width,
                    500
                )
                animateSlideToPosition(
                    floatingView!!.findViewById<FloatingActionButton>(R.id.messenger_button), 0F,
                    0F,
                    0F,
                    100f * floatingView!!.findViewById<FloatingActionButton>(R.id.messenger_button).width,
                    500
                )
                animateSlideToPosition(
                    floatingView!!.findViewById<TextView>(R.id.support_by_tv),
                    0F,
                    100f * floatingView!!.findViewById<TextView>(R.id.support_by_tv).width,
                    0F,
                    0F,
                    500
                )
                floatingView?.findViewById<FloatingActionButton>(R.id.messenger_button)?.hide()
                floatingView?.findViewById<FloatingActionButton>(R.id.whats_app_button)?.hide()
                floatingView?.findViewById<FloatingActionButton>(R.id.msg_button)?.hide()
                floatingView?.findViewById<TextView>(R.id.support_by_tv)?.visibility = View.GONE

            }

            // Flipping after both branches makes the next tap take the other path. Starting from
            // false, the first tap expands and sets true. Clickability then follows the new state,
            // so collapsed buttons ignore taps.
            expanded = !expanded
            floatingView?.findViewById<FloatingActionButton>(R.id.messenger_button)?.isClickable =
                expanded
            floatingView?.findViewById<FloatingActionButton>(R.id.whats_app_button)?.isClickable =
                expanded
            floatingView?.findViewById<FloatingActionButton>(R.id.msg_button)?.isClickable =
                expanded
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Set before onStartCommand inflates anything, so the overlay views pick up
        // SupportOverlayTheme.
        setTheme(R.style.SupportOverlayTheme)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Start-only service; binding is not supported.
        return null
    }

    /**
     * Null until the first onStartCommand; it also guards against adding the overlay twice.
     */
    private var floatingView: View? = null
    /**
     * Menu state, starting collapsed; only toggleMenu changes it.
     */
    private var expanded: Boolean = false
    /**
     * Assigned in the same block as floatingView, so onDestroy sees both set or both null.
     */
    private var windowManager: WindowManager? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removes the overlay only if one was added; otherwise the window would stay on screen
        // after the service stops.
        if (floatingView != null) windowManager?.removeView(floatingView)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Every startService call reaches here, so the overlay is inflated and added only on the
        // first one.
        if (floatingView == null) {
            // Passes a null root because the view has no parent; its sizing comes from the
            // WindowManager.LayoutParams below.
            floatingView = LayoutInflater.from(this).inflate(R.layout.support_floating_layout, null)

            // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
            // use TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input reach the app underneath.
            val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            } else {
                WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
                )
            }

            // With BOTTOM|END gravity, x and y count inward from the bottom-end corner, so 0,0
            // sits flush in that corner.
            params.gravity = Gravity.BOTTOM or Gravity.END
            params.x = 0
            params.y = 0

            windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager?.addView(floatingView, params)

            val screenWidth = windowManager?.defaultDisplay?.let {
                Point().also { size ->
                    it.getSize(size)
                }
            }

            // Each listener receives this service as both the Context and the receiver for the
            // companion extensions.
            floatingView?.findViewById<FloatingActionButton>(R.id.chat_with_us_button)
                ?.setOnClickListener(
                    ChatWithUsClickListener(
                        this
                    )
                )
            floatingView?.findViewById<FloatingActionButton>(R.id.whats_app_button)?.setOnClickListener(
                WhatsAppClickListener(
                    this
                )
            )
            floatingView?.findViewById<FloatingActionButton>(R.id.messenger_button)
                ?.setOnClickListener(
                    MessengerClickListener(
                        this
                    )
                )
            floatingView?.findViewById<FloatingActionButton>(R.id.msg_button)?.setOnClickListener(
                InstabugClickListener(
                    this
                )
            )

            // setMovable receives the same params object passed to addView, along with the window
            // manager.
            floatingView?.findViewById<FloatingActionButton>(R.id.chat_with_us_button)
                ?.setMovable(floatingView, params, windowManager)
        }


        // Returns the base Service start mode.
        return super.onStartCommand(intent, flags, startId)
    }
}
