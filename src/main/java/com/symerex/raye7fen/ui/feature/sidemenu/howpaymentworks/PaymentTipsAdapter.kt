/*
 * Puts a fixed list of strings into a RecyclerView, one tip_item row per string.
 * onCreateViewHolder inflates a row without attaching it, because RecyclerView attaches it itself.
 * onBindViewHolder passes the string at that position to the holder, which writes it into the
 * row's content_tv.
 */
package com.symerex.raye7fen.ui.feature.sidemenu.howpaymentworks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symerex.raye7fen.R

class PaymentTipsAdapter(private val list: List<String>) : RecyclerView.Adapter<PaymentTipsAdapter.TipViewHolder>() {
    override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
        holder.bind(list.get(position))
    }

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.tip_item, parent, false)
        return TipViewHolder(itemView)
    }

    class TipViewHolder(private val item: View) : RecyclerView.ViewHolder(item) {
        fun bind(content: String) {
            // The TextView is looked up again on every bind rather than kept in the holder.
            val contentTv: TextView = item.findViewById(R.id.content_tv)
            contentTv.text = content
        }
    }
}
