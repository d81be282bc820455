/*
 * Shows a login layout in a dialog that sits at the bottom of the screen, sized to its content and
 * with a transparent background. The given PhoneLoginViewModel is bound as the layout's presenter,
 * so the layout's bound actions go to it. All window setup runs in onCreate, after the content
 * view is set.
 */
package com.symerex.raye7fen.ui.feature.login

import com.symerex.raye7fen.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.symerex.raye7fen.binding.LoginBaseBinding
import com.symerex.raye7fen.common.dpToPx

class BottomLoginDialog(context: Context, private val viewModel: PhoneLoginViewModel) :
    Dialog(context) {
    /**
     * Null until onCreate inflates the layout.
     */
    private var binding: LoginBaseBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.login_with_tab_menu, null, false)
        setContentView(binding?.root)
        binding?.setPresenter(viewModel)
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window!!.attributes
        // With BOTTOM gravity, y is an offset up from the bottom edge, so this lifts the dialog 50
        // dp. dpToPx converts that to pixels, because window offsets are in pixels.
        layoutParams.y = dpToPx(50f).toInt()
        // The attributes object is changed in place, but setAttributes is still needed for the
        // window to apply the new offset.
        window!!.setAttributes(layoutParams)
    }
}
