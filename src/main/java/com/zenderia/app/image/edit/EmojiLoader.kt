package com.zenderia.app.image.edit

import android.content.Context
import net.fellbaum.jemoji.EmojiGroup
import net.fellbaum.jemoji.EmojiManager

/** The emojis the image editor offers: the smileys and emotions of the emoji list. */
object EmojiLoader {
    @Suppress("UNUSED_PARAMETER")
    fun load(context: Context): List<String> =
        EmojiManager.getAllEmojisByGroup(EmojiGroup.SMILEYS_AND_EMOTION).map { it.emoji }
}
