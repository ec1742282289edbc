/*
 * Settings screen listing trusted link hosts from a Realm query. onCreate sets up the binding
 * before calling initViews and openRealm, because both need it and initViews returns early without
 * it. The activity listens to the query results, and each change updates the empty-state view and
 * hands the results to TrustLinkAdapter.updateItems. The Realm instance is opened in onCreate and
 * closed in onDestroy.
 */
package com.zenderia.app.settings.link

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ActivityTrustLinkSettingBinding
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.realm.DraftText
import com.zenderia.app.realm.helper.RealmDAO
import com.zenderia.app.util.AnalyticsManager.AnalyticsInfo
import com.zenderia.app.util.Tool
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kr.bhbfhfb.designcompat.DesignCompat

class TrustLinkSettingActivity : BaseActivity(), RealmChangeListener<RealmResults<DraftText>> {

    private var binding: ActivityTrustLinkSettingBinding? = null

    private var trustLinks: RealmResults<DraftText>? = null
    private var realm: Realm? = null

    private fun initViews() {
        val binding = binding ?: return
        // Keep content and header clear of the system bars
        Tool.applyInsetsListener(binding.root) {
            // Content takes the side and bottom insets and the header takes the top inset, so
            // neither is drawn under the system bars.
            binding.content.setPadding(it.left, 0, it.right, it.bottom)
            binding.header.setPadding(0, it.top, 0, 0)
        }
        setupToolbar(binding.toolbar)
        DesignCompat.applyTo(this)
        binding.trustLinkList.let {
            it.adapter = TrustLinkAdapter()
            it.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun releaseRealm() {
        // The listener is removed only while the results are still valid.
        trustLinks?.takeIf { trustLinks -> trustLinks.isValid }?.removeChangeListener(this)
        realm?.takeIf { realm -> !realm.isClosed }?.apply {
            removeAllChangeListeners()
            close()
        }
        realm = null
    }

    private fun openRealm() {
        // If findHosts returns null, the Realm is still stored for release, but no listener is
        // attached and the list stays empty.
        Realm.getDefaultInstance().also { realm ->
            RealmDAO.findHosts(realm)?.apply {
                trustLinks = this
                addChangeListener(this@TrustLinkSettingActivity)
                // Calls onChange once directly so the first render doesn't wait for a change
                // notification.
                onChange(this)
            }
            this@TrustLinkSettingActivity.realm = realm
        }
    }

    override fun onChange(t: RealmResults<DraftText>) {
        binding?.apply {
            // The empty-state view is shown only when the results are empty; the adapter then
            // removes all rows, including the footer.
            trustLinkEmpty.visibility = if (t.isEmpty()) View.VISIBLE else View.GONE
            (trustLinkList.adapter as? TrustLinkAdapter)?.updateItems(t)
        }
    }

    override fun getScreenInfo(): AnalyticsInfo? {
        return AnalyticsInfo("신뢰할 수 있는 사이트 목록", "SettingTrustedLinkList")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrustLinkSettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        initViews()
        openRealm()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding first makes any late onChange call a no-op before the Realm is
        // released.
        binding = null
        releaseRealm()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button is routed to the back dispatcher.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
