/*
 * Triggers the back-press dispatcher, and does nothing unless the given activity is a
 * PostContainerActivity.
 */
package com.zenderia.app.post.fragments

import androidx.appcompat.app.AppCompatActivity
import com.zenderia.app.post.PostContainerActivity

fun backPressCoroutine(activity: AppCompatActivity) {
    (activity as? PostContainerActivity)?.onBackPressedDispatcher?.onBackPressed()
}
