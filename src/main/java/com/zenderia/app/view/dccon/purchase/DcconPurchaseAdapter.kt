/*
 * Splits a list of image items into pages of twelve, one RecyclerView item per page, each bound
 * into a holder that owns twelve image views. setItems replaces the whole list and rebinds every
 * page. onBindViewHolder slices out one page, and the holder loads each item into its slot and
 * clears any slot past the end of the slice. Recycled holders release their images.
 */
package com.zenderia.app.view.dccon.purchase

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoGridBinding
import com.zenderia.app.R
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.image.ImageRecycler
import com.zenderia.app.model.DcConBuyLayer
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.core.DownsampleMode
import kotlin.math.ceil

class DcconPurchaseAdapter : RecyclerView.Adapter<DcconPurchaseAdapter.DcconPurchaseHolder>() {

    private val items = ArrayList<DcConBuyLayer.ImageItem>()

    /**
     * Rounds up so a partial last page still counts: 25 items give ceil(25 / 12) = 3 pages, and an
     * empty list gives 0.
     */
    val pageCount: Int
        get() = if (this.items.isEmpty()) 0 else ceil(this.items.size / PAGE_SIZE.toFloat()).toInt()

    override fun getItemCount(): Int = this.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DcconPurchaseHolder =
        DcconPurchaseHolder(
            PhotoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: DcconPurchaseHolder, position: Int) {
        // For page 2 of 25 items, start is 24 and the end is min(36, 25) = 25, so the last page
        // holds one item and the holder clears its other eleven slots.
        val start = position * PAGE_SIZE
        val endExclusive = minOf(start + PAGE_SIZE, this.items.size)
        holder.bindItems(this.items.subList(start, endExclusive))
    }

    override fun onViewRecycled(holder: DcconPurchaseHolder) {
        super.onViewRecycled(holder)
        holder.clearImages()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<DcConBuyLayer.ImageItem>?) {
        items.clear()
        items.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    class DcconPurchaseHolder(binding: PhotoGridBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Items fill the slots in the order of this array, not in the order of the binding names,
         * so item i of a page goes to the i-th view listed here. A length below PAGE_SIZE would
         * drop items, and a longer one would leave slots empty.
         */
        private val imageViews: Array<ImageView> = arrayOf(
            binding.photo1,
            binding.photo2,
            binding.photo5,
            binding.photo6,
            binding.photo7,
            binding.photo8,
            binding.photo9,
            binding.photo10,
            binding.photo11,
            binding.photo12,
            binding.photo3,
            binding.photo4
        )

        fun bindItems(items: List<DcConBuyLayer.ImageItem>) {
            imageViews.forEachIndexed { index, imageView ->
                val item = items.getOrNull(index)
                if (item != null) {
                    ImageLoader
                        .load(imageView, item.image)
                        .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .downsampleMode(DownsampleMode.ALWAYS)
                        .start()
                } else {
                    // Empty slots are recycled and their request tag is cleared, so an image bound
                    // for an earlier page does not stay in this slot.
                    ImageRecycler.recycle(imageView)
                    imageView.setTag(R.id.image_request_key, null)
                }
            }
        }

        fun clearImages() {
            imageViews.forEach(ImageRecycler::recycle)
        }
    }

    companion object {
        private const val PAGE_SIZE = 12
    }

}
