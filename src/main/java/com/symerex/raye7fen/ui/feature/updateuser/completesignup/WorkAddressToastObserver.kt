/*
 * Shows each emitted value as a long toast, reading it as a string resource id. A null value makes
 * the !! throw.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.widget.Toast
import androidx.lifecycle.Observer

internal class WorkAddressToastObserver<T>(private val fragment: WorkAddressFragment): Observer<Int> {
    override fun onChanged(value: Int?) {
        Toast.makeText(fragment.context, fragment.resources.getString(value!!), Toast.LENGTH_LONG).show()
    }
}
