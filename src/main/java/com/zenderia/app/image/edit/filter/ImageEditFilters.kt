package com.zenderia.app.image.edit.filter

import T.b
import T.c_2
import T.d
import T.e_2
import T.f_2
import T.g_2
import T.h_2
import T.i_2
import T.j_2
import T.k
import T.l
import T.m
import T.n
import T.o_2
import T.p_2
import T.q_2
import T.r_2
import T.s_2
import T.t_2
import T.u_2
import T.v_2
import T.w_2
import T.x_2
import Z2.a_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zenderia.app.R

object ImageEditFilters {

    /**
     * Entries are positional: index 0 is the "normal" entry built from a plain a_2(), and the rest
     * follow this array's order, so reordering changes which filter each list position selects.
     */
    fun getFilters(ctx: Context): Array<Pair<String, a_2>> {
        val resources = ctx.resources

        return arrayOf(
            resources.getString(R.string.string_image_edit_filter_normal) to a_2(),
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

    fun getFallFilter(): a_2 = b()

    fun getGraydayFilter(): a_2 = c_2()

    fun getConstanceFilter(): a_2 = d()

    fun getDeepnightsFilter(): a_2 = e_2()

    fun getDorneFilter(): a_2 = f_2()

    fun getFentleyFilter(): a_2 = g_2()

    fun getLordFilter(): a_2 = h_2()

    fun getMovieFilter(): a_2 = i_2()

    fun getLimeFilter(): a_2 = j_2()

    fun getLannisterFilter(): a_2 = k()

    fun getLittlefingerFilter(): a_2 = l()

    fun getMallistorFilter(): a_2 = m()

    fun getNorthernFilter(): a_2 = n()

    fun getMotelFilter(): a_2 = o_2()

    fun getWillowHillFilter(): a_2 = p_2()

    fun getTheDothrakiSeaFilter(): a_2 = q_2()

    fun getStarkFilter(): a_2 = r_2()

    fun getWinterfellFilter(): a_2 = s_2()

    fun getTheWheelFilter(): a_2 = t_2()

    fun getValeFilter(): a_2 = u_2()

    fun getWheelhouseFilter(): a_2 = v_2()

    fun getSolarisFilter(): a_2 = w_2()

    fun getSorokinFilter(): a_2 = x_2()

    /**
     * Decodes the full-resolution file and passes the result to the filter's f.
     */
    fun decodeFilteredBitmap(path: String, filter: a_2): Bitmap {
        val options = BitmapFactory.Options()
        // Requests a mutable bitmap from the decoder, so the filter receives a bitmap whose pixels
        // can be changed.
        options.inMutable = true

        val bitmap = BitmapFactory.decodeFile(path, options)
        return filter.f(bitmap)
    }

    /**
     * Returns a bitmap exactly height pixels tall, with width taken from the source aspect ratio.
     */
    fun decodeScaledBitmap(path: String, height: Int): Bitmap {
        val options = BitmapFactory.Options()
        // This first pass reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var width = options.outWidth
        var outHeight = options.outHeight
        if (width <= 0 || outHeight <= 0) {
            BitmapFactory.decodeFile(
                path,
                BitmapFactory.Options().apply { inMutable = true }
            )
        }

        // Example: a 3000x4000 source with height 1000 gives a ratio of 0.75 and a target width of
        // 750.
        val aspectRatioWH = width.toFloat() / outHeight
        val targetWidth = (height * aspectRatioWH).toInt()

        // Must be reset, or the next decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false

        // Downsample while decoding when the source is taller than the target height
        val sampleRatio = if (outHeight > height) {
            (outHeight / height)
        } else {
            1
        }
        // Integer division rounds down: 4000 / 1000 gives 4, while 1500 / 1000 gives 1, which
        // decodes at full size. The final scale fixes the exact size.
        options.inSampleSize = sampleRatio
        options.inMutable = true

        val bitmap = BitmapFactory.decodeFile(path, options)
        // Sampling only approximates the size, so this resize sets the exact targetWidth x height.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, height, true)
    }
}
