/*
 * Builds IconSpan markers for post titles. createPostSpan picks at most one status icon by a fixed
 * priority. createPostSpans returns four optional tinted badges in fixed slots. createSpecialSpan
 * gives a separate icon sized from its own dimension resource. The width of a post icon is the
 * caller's iconSpaceWidth plus a shared dimension, truncated to Int.
 */
package com.zenderia.app.post

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.DrawableRes
import com.zenderia.app.model.PostInfo
import com.zenderia.app.response.PostItem
import com.zenderia.app.span.IconSpan
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.ThemeUtils

object PostIconSpanFactory {

    /**
     * Gives a square span whose width and height both equal the padded size. Example: a space of
     * 30.6 plus a 4 px dimension gives 34 by 34.
     */
    private fun createIconSpan(iconSpaceWidth: Float, @DrawableRes drawableId: Int): IconSpan {
        val iconSize = (iconSpaceWidth + ViewUtils.getDimensionPixelSize(2131165477)).toInt()
        return IconSpan(drawableId, null, iconSize, iconSize, true)
    }

    private fun createTintedIconSpan(iconSpaceWidth: Float, @DrawableRes drawableId: Int, tint: ColorStateList?, heightScale: Float): IconSpan {
        val iconWidth = (iconSpaceWidth + ViewUtils.getDimensionPixelSize(2131165477)).toInt()
        // The height scales the already truncated width. Example: a width of 34 with a scale of
        // 1.25 gives 42, since 42.5 is truncated.
        val iconHeight = (iconWidth * heightScale).toInt()
        return IconSpan(drawableId, tint, iconWidth, iconHeight)
    }

    fun createSpecialSpan(item: PostInfo): IconSpan? {
        return if (PostInfo.isSpecial(item)) {
            IconSpan(2131231432, null, ViewUtils.getDimensionPixelSize(2131166174), 0, true)
        } else null
    }

    fun createPostSpan(item: PostItem, iconSpaceWidth: Float): IconSpan? {
        // The first matching branch wins. A pinned notice gets only the notice icon, and a post
        // with both video and image takes the video branch with its image variant.
        return when {
            PostItem.isNotice(item) -> createIconSpan(iconSpaceWidth, 2131231427)
            item.isPinned -> createTintedIconSpan(iconSpaceWidth, 2131231425, null, 1.0F)
            item.isHidden -> createTintedIconSpan(iconSpaceWidth, 2131231442, null, 1.0F)
            item.isBlinded -> {
                val iconId = if (PostItem.isSpecial(item)) 2131231435 else 2131231434
                // The blinded icons are drawn 25% taller than they are wide.
                createTintedIconSpan(iconSpaceWidth, iconId, null, 1.25F)
            }
            PostItem.isSpecial(item) -> createIconSpan(iconSpaceWidth, 2131231432)
            PostItem.isHit(item) -> createIconSpan(iconSpaceWidth, 2131231433)
            PostItem.hasVideo(item) -> {
                val iconId = if (PostItem.hasImage(item)) 2131231440 else 2131231444
                createIconSpan(iconSpaceWidth, iconId)
            }
            PostItem.isVote(item) -> createTintedIconSpan(iconSpaceWidth, 2131231423, null, 1.0F)
            PostItem.hasImage(item) -> {
                val iconId = if (PostItem.isRecommended(item)) 2131231438 else 2131231439
                createIconSpan(iconSpaceWidth, iconId)
            }
            item.hasAttachment -> createIconSpan(iconSpaceWidth, 2131231422)
            PostItem.isRecommended(item) -> createIconSpan(iconSpaceWidth, 2131231429)
            else -> null
        }
    }

    /**
     * The tint is read once from the theme and shared by all four spans. The array always has four
     * entries, in the order reward, hot, mobile, news, and each slot is null when its flag is off,
     * so callers must skip nulls.
     */
    fun createPostSpans(item: PostItem, iconSpaceWidth: Float, context: Context): Array<IconSpan?> {
        val tint: ColorStateList? = ThemeUtils.getColorStateList(context, 2130969422)
        return arrayOf(
            if (PostItem.hasReward(item)) createTintedIconSpan(iconSpaceWidth, 2131232016, tint, 1.0F) else null,
            if (item.isHot) createTintedIconSpan(iconSpaceWidth, 2131231616, tint, 1.0F) else null,
            if (item.isMobile) createTintedIconSpan(iconSpaceWidth, 2131231588, tint, 1.0F) else null,
            if (item.isNews) createTintedIconSpan(iconSpaceWidth,2131231338 ,tint, 1.0F) else null,
        )
    }
}
