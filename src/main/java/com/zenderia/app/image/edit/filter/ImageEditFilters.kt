/*
 * Builds the image editor's list of named photo filters and decodes image files into bitmaps,
 * either at full size with a filter applied or scaled down to a given height. getFilters pairs
 * localized titles with filters from PhotoFilters through one-line wrappers. decodeScaledBitmap
 * first reads only the image bounds, then decodes with a sample size and rescales to the exact
 * target. The object has no fields, so nothing is kept between calls.
 */
package com.zenderia.app.image.edit.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenderia.app.R
import imagefilter.ImageFilter
import imagefilter.PhotoFilters

object ImageEditFilters {

    /**
     * Entries are positional: index 0 is the "normal" entry built from a plain ImageFilter(), and the rest
     * follow this array's order, so reordering changes which filter each list position selects.
     */
    fun getFilters(ctx: Context): Array<Pair<String, ImageFilter>> {
        val resources = ctx.resources

        // Titles come from ctx.resources, so they follow that context's configuration, and the
        // array holds 24 entries in total.
        return arrayOf(
            resources.getString(R.string.string_image_edit_filter_normal) to ImageFilter(),
            resources.getString(R.string.string_image_edit_filter_sorokin) to getSorokinFilter(),
            resources.getString(R.string.string_image_edit_filter_movie) to getMovieFilter(),
            resources.getString(R.string.string_image_edit_filter_fentley) to getFentleyFilter(),
            resources.getString(R.string.string_image_edit_filter_northern) to getNorthernFilter(),
            resources.getString(R.string.string_image_edit_filter_stark) to getStarkFilter(),
            resources.getString(R.string.string_image_edit_filter_willow_hill) to getWillowHillFilter(),
            resources.getString(R.string.string_image_edit_filter_solaris) to getSolarisFilter(),
            resources.getString(R.string.string_image_edit_filter_grayday) to getGraydayFilter(),
            resources.getString(R.string.string_image_edit_filter_fall) to getFallFilter(),
            resources.getString(R.string.string_image_edit_filter_lannister) to getLannisterFilter(),
            resources.getString(R.string.string_image_edit_filter_the_dothraki_sea) to getTheDothrakiSeaFilter(),
            resources.getString(R.string.string_image_edit_filter_dorne) to getDorneFilter(),
            resources.getString(R.string.string_image_edit_filter_vale) to getValeFilter(),
            resources.getString(R.string.string_image_edit_filter_motel) to getMotelFilter(),
            resources.getString(R.string.string_image_edit_filter_constance) to getConstanceFilter(),
            resources.getString(R.string.string_image_edit_filter_mallistor) to getMallistorFilter(),
            resources.getString(R.string.string_image_edit_filter_winterfell) to getWinterfellFilter(),
            resources.getString(R.string.string_image_edit_filter_lime) to getLimeFilter(),
            resources.getString(R.string.string_image_edit_filter_lord) to getLordFilter(),
            resources.getString(R.string.string_image_edit_filter_deepnights) to getDeepnightsFilter(),
            resources.getString(R.string.string_image_edit_filter_the_wheel) to getTheWheelFilter(),
            resources.getString(R.string.string_image_edit_filter_wheelhouse) to getWheelhouseFilter(),
            resources.getString(R.string.string_image_edit_filter_littlefinger) to getLittlefingerFilter(),
        )
    }

    /**
     * Each wrapper hands back what the PhotoFilters factory of the same name returns, and can be
     * called alone without the string lookups getFilters performs.
     */
    fun getFallFilter(): ImageFilter = PhotoFilters.fall()

    fun getGraydayFilter(): ImageFilter = PhotoFilters.grayday()

    fun getConstanceFilter(): ImageFilter = PhotoFilters.constance()

    fun getDeepnightsFilter(): ImageFilter = PhotoFilters.deepnights()

    fun getDorneFilter(): ImageFilter = PhotoFilters.dorne()

    fun getFentleyFilter(): ImageFilter = PhotoFilters.fentley()

    fun getLordFilter(): ImageFilter = PhotoFilters.lord()

    fun getMovieFilter(): ImageFilter = PhotoFilters.movie()

    fun getLimeFilter(): ImageFilter = PhotoFilters.lime()

    fun getLannisterFilter(): ImageFilter = PhotoFilters.lannister()

    fun getLittlefingerFilter(): ImageFilter = PhotoFilters.littlefinger()

    fun getMallistorFilter(): ImageFilter = PhotoFilters.mallistor()

    fun getNorthernFilter(): ImageFilter = PhotoFilters.northern()

    fun getMotelFilter(): ImageFilter = PhotoFilters.motel()

    fun getWillowHillFilter(): ImageFilter = PhotoFilters.willowHill()

    fun getTheDothrakiSeaFilter(): ImageFilter = PhotoFilters.theDothrakiSea()

    fun getStarkFilter(): ImageFilter = PhotoFilters.stark()

    fun getWinterfellFilter(): ImageFilter = PhotoFilters.winterfell()

    fun getTheWheelFilter(): ImageFilter = PhotoFilters.theWheel()

    fun getValeFilter(): ImageFilter = PhotoFilters.vale()

    fun getWheelhouseFilter(): ImageFilter = PhotoFilters.wheelhouse()

    fun getSolarisFilter(): ImageFilter = PhotoFilters.solaris()

    fun getSorokinFilter(): ImageFilter = PhotoFilters.sorokin()

    /**
     * Decodes the full-resolution file and passes the result to the filter's apply.
     */
    fun decodeFilteredBitmap(path: String, filter: ImageFilter): Bitmap {
        val options = BitmapFactory.Options()
        // Asks the decoder for a mutable bitmap, which is passed to the filter as is.
        options.inMutable = true

        // No sample size is set, so the whole image is decoded at its native size and held in
        // memory before filtering.
        val bitmap = BitmapFactory.decodeFile(path, options)
        return filter.apply(bitmap)
    }

    /**
     * height is the target height in pixels, and the width follows the source's aspect ratio.
     */
    fun decodeScaledBitmap(path: String, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        // A bounds-only pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var width = options.outWidth
        var outHeight = options.outHeight
        if (width <= 0 || outHeight <= 0) {
            // Without bounds the full decode gives the size; a file that decodes to nothing gives
            // an empty square, and the editor's own checks answer for it.
            val decoded = BitmapFactory.decodeFile(
                path,
                BitmapFactory.Options().apply { inMutable = true }
            ) ?: return Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888)
            // The fully decoded bitmap is only measured here, and the decode further down reads
            // the file again.
            width = decoded.width
            outHeight = decoded.height
        }

        // For example, a 4000x3000 source with height 600 gives a ratio of about 1.333 and a
        // targetWidth of 800, truncated by toInt.
        val aspectRatioWH = width.toFloat() / outHeight
        val targetWidth = (height * aspectRatioWH).toInt()

        // The same options object is reused, so the bounds-only flag must be cleared here or the
        // next decode returns no pixels.
        options.inJustDecodeBounds = false

        // Downsample while decoding when the source is taller than the target height
        val sampleRatio = if (outHeight > height) {
            (outHeight / height)
        } else {
            // Integer division gives 3000 / 600 = 5, and the decoder rounds inSampleSize down to a
            // power of two, so it uses 4 and decodes 1000x750. A 1000-pixel source with height 600
            // gives 1, so no sampling happens.
            1
        }
        options.inSampleSize = sampleRatio
        options.inMutable = true

        val bitmap = BitmapFactory.decodeFile(path, options)
        // The sampled size is only approximate, so this final scale, with bilinear filtering,
        // makes the output exactly targetWidth by height, for example 800x600.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, height, true)
    }
}
