/*
 * RecyclerView adapter that shows image URLs as circular images loaded with Glide, one row per
 * URL, and callers replace the whole list through setUrls.
 */
package com.symerex.raye7fen.ui.feature.communication.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.symerex.raye7fen.R
import de.hdodenhof.circleimageview.CircleImageView

class ImageUrlAdapter : RecyclerView.Adapter<ImageUrlAdapter.ImageViewHolder>() {

    /**
     * The adapter owns this list; its size is the item count and each position indexes it
     * directly.
     */
    private val urls = ArrayList<String>()

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) = holder.loadImage(urls[position])

    override fun getItemCount(): Int = urls.size

    /**
     * Copies the caller's items into the adapter's own list, so later changes to the caller's list
     * don't appear until setUrls is called again. notifyDataSetChanged redraws every row.
     */
    fun setUrls(urls: List<String>) {
        this.urls.clear()
        this.urls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_img,
                viewGroup,
                false
            )
        )
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun loadImage(imgUrl: String) {
            // The blank avatar is shown while loading and again if loading fails, so a failed load
            // leaves the placeholder in place.
            Glide.with(itemView.context).load(imgUrl).apply(RequestOptions().placeholder(R.drawable.blank_avatar).error(R.drawable.blank_avatar))
                .into(itemView.findViewById<CircleImageView>(R.id.iv_img))
        }
    }

}
