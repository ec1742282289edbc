/*
 * Hosts PostSearchFragment in the container and closes itself as soon as any PageEvent arrives on
 * the event bus. onCreate subscribes the bus observer and the navigator, adds the fragment only
 * when none was restored, and forwards window insets to it; onDestroy releases both subscriptions.
 * A new intent carrying extras goes to the existing fragment's onPageShown rather than creating
 * another fragment.
 */
package com.zenderia.app.post

import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import binding.PostSearchBinding
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.rx.bus.PageEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.util.Tool
import com.zenderia.app.util.navigate.GalleryEventNavigator
import rx.subscriptions.CompositeSubscription

class PostSearchActivity : BaseActivity2() {
    private val connector = GalleryEventNavigator(this)
    private var subscriptions: CompositeSubscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = PostSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Drops any earlier composite before replacing it, so a bus observer is never subscribed
        // twice.
        subscriptions?.unsubscribe()
        subscriptions = CompositeSubscription()
        subscriptions?.add(observe(this, PageEvent::class.java)
            .subscribe { onBusEvent(it) })

        val fm = supportFragmentManager
        // After recreation the fragment manager restores the fragment itself, and adding another
        // would stack a duplicate.
        if (fm.findFragmentById(R.id.container) == null) {
            val fragment = PostSearchFragment()
            // The launching intent's extras become the fragment's arguments unchanged.
            fragment.arguments = intent.extras
            fm.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
        }

        Tool.applyInsetsListener(binding.root) { insets -> applyInsets(binding, insets) }

        connector.subscribe()
    }

    private fun applyInsets(binding: PostSearchBinding, insets: Insets) {
        binding.root.updatePadding(
            left = insets.left,
            top = 0,
            right = insets.right,
            bottom = insets.bottom
        )

        (supportFragmentManager.findFragmentById(R.id.container) as? PostSearchFragment)?.onApplyInsets(insets)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unsubscribing here stops bus events from calling finish on a destroyed activity.
        subscriptions?.unsubscribe()
        subscriptions = null
        connector.release()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without extras is ignored and the current page stays as it is.
        val extras = intent.extras ?: return
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        (fragment as? PostSearchFragment)?.onPageShown(extras)
    }

    private fun onBusEvent(event: PageEvent) {
        // The event's content is unused; any PageEvent closes this screen.
        finish()
    }
}
