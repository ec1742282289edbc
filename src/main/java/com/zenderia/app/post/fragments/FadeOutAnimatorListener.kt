/*
 * When the animation it listens to ends, starts another on the same text view that waits 2000 ms
 * and fades alpha to zero over 800 ms.
 */
package com.zenderia.app.post.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import androidx.core.view.isVisible

class FadeOutAnimatorListener(private val view: TextView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animate().setStartDelay(2000L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hiding waits for the fade to end, so the view is still visible while it
                    // fades.
                    view.isVisible = false
                }
            })
            .alpha(0.0f).setDuration(800L)
    }

}
