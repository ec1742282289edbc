/*
 * Animator listener that sets the given layout to GONE when an animation finishes.
 */
package com.zenderia.app.post.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class HideOnAnimationEndListener(
    private val layout: ConstraintLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE, so the layout also stops taking up space.
        layout.visibility = View.GONE
    }
}
