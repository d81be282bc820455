/*
 * Click handler that shows the pickup's pop-up image. It casts the row's context to
 * AppCompatActivity to get the support fragment manager, so the list must be hosted in such an
 * activity.
 */
package com.symerex.raye7fen.ui.feature.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symerex.raye7fen.common.showPopUpImage
import com.symerex.raye7fen.model.schedule.PassengerRequest

class ShowPickupDialogClickListener(private val holder: PassengerAdapter.PassengerViewHolder, private val pickup: PassengerRequest) : View.OnClickListener{
    override fun onClick(view: View?) {
        val fragmentManager = (holder.itemView.context as AppCompatActivity).supportFragmentManager
        pickup.showPopUpImage(fragmentManager)
    }


}
