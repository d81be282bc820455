/*
 * Enables the join button only while the trimmed email text passes DateUtils.isValidEmail, and
 * rechecks after every edit; the other two TextWatcher callbacks do nothing.
 */
package com.symerex.raye7fen.ui.feature.home.community

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.DateUtils

class JoinEmailWatcher internal constructor(private val fragment: JoinEmailFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        fragment.view!!.findViewById<Button>(R.id.join_btn).isEnabled =
            DateUtils.isValidEmail(s.toString().trim())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
