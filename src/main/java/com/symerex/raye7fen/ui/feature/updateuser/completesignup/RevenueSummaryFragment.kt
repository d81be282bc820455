/*
 * Shows the stored user's yearly revenue and price comparison as HTML-styled text and wires the
 * next button. onCreateView inflates the layout. onActivityCreated then finds the views and reads
 * the user from AppPreferences, so it needs both the fragment view and an attached activity.
 */
package com.symerex.raye7fen.ui.feature.updateuser.completesignup

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences

class RevenueSummaryFragment : Fragment() {

    private fun setupNextButton() {
        // The button is looked up in the activity's view hierarchy rather than the fragment's own
        // view, so btn_aweSome can sit in the host layout.
        val button = activity?.findViewById<Button>(R.id.btn_aweSome)
        button?.setOnClickListener(NextClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupNextButton()

        // The fromHtml overload that takes flags exists only from API 24 (N). Older devices use
        // the one-argument form, which renders the same way as legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The user value is first formatted into the string resource. The result is then
            // parsed as HTML, so markup in the resource shows as styled text.
            requireView().findViewById<TextView>(R.id.yearly_revenue).text =
                    Html.fromHtml(getString(R.string.yearly_revenue,
                            AppPreferences.getInstance(activity!!)
                                    .getUser()
                                    .yearlyRevenue),
                    Html.FROM_HTML_MODE_LEGACY)
            requireView().findViewById<TextView>(R.id.price_comparison).text =
                    Html.fromHtml(getString(R.string.price_comparison,
                            AppPreferences.getInstance(activity!!)
                                    .getUser()
                                    .priceComparison),
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            requireView().findViewById<TextView>(R.id.yearly_revenue).text =
                    Html.fromHtml(getString(R.string.yearly_revenue,
                            AppPreferences.getInstance(activity!!)
                                    .getUser()
                                    .yearlyRevenue))
            requireView().findViewById<TextView>(R.id.price_comparison).text =
                    Html.fromHtml(getString(R.string.price_comparison,
                            AppPreferences.getInstance(activity!!)
                                    .getUser()
                                    .priceComparison))
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.revenue_summary_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
