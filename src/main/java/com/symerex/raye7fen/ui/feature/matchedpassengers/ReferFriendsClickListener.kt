/*
 * Opens ReferFriendsActivity on click, with the matched-passengers activity as the context for the
 * explicit intent.
 */
package com.symerex.raye7fen.ui.feature.matchedpassengers

import android.content.Intent
import android.view.View
import com.symerex.raye7fen.ui.feature.referfriends.ReferFriendsActivity

internal class ReferFriendsClickListener(private val mActivity: MatchedPassengersActivity) :
		View.OnClickListener
{
	override fun onClick(view: View)
	{
		mActivity.startActivity(Intent(mActivity, ReferFriendsActivity::class.java))
	}

}
