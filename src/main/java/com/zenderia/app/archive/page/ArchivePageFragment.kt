/*
 * Shows archived posts, or with the pick_mode argument archived voice comments, as a live Realm
 * list in a RecyclerView built in code. The fragment opens its own Realm in onCreateView and
 * closes it, along with the change listener, in onDestroyView. In pick mode a check change hands
 * the key of the first checked voice to the activity as its result and finishes the activity.
 */
package com.zenderia.app.archive.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.archive.edit.ArchiveEditAdapter
import com.zenderia.app.realm.ArchiveVoiceRealm
import com.zenderia.app.realm.PostArchive
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * A page of the archive in rows with a check box, each with its folder: the archived posts, or
 * with "pick_mode" the archived voice comments, where checking one hands its key back to the
 * screen ([EXTRA_VOICE_KEY]) and closes it.
 */
class ArchivePageFragment : Fragment() {

    private var realm: Realm? = null
    private var results: RealmResults<RealmModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pickMode = arguments?.getBoolean("pick_mode") == true
        val current = Realm.getDefaultInstance().also { realm = it }
        val found: RealmResults<out RealmModel> =
            if (pickMode) current.where(ArchiveVoiceRealm::class.java).findAll()
            else current.where(PostArchive::class.java).findAll()
        // The cast only widens the element type so that both result types can share one adapter
        // and one field.
        @Suppress("UNCHECKED_CAST")
        val items = found as RealmResults<RealmModel>
        val adapter = ArchiveEditAdapter { checked -> if (pickMode) pick(checked) }
        adapter.updateItems(items, true)
        // Each Realm change hands the whole updated result to the adapter again.
        items.addChangeListener { changed -> adapter.updateItems(changed, true) }
        results = items
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    private fun pick(checked: SparseBooleanArray) {
        // Takes the lowest checked key in the sparse array and uses it as the row index in
        // results; with nothing checked it returns without setting a result.
        val index = (0 until checked.size()).firstOrNull { checked.valueAt(it) } ?: return
        val voice = results?.getOrNull(checked.keyAt(index)) as? ArchiveVoiceRealm ?: return
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_VOICE_KEY, voice.key))
            finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before realm closes, so no change arrives on a closed instance.
        results?.removeAllChangeListeners()
        results = null
        realm?.close()
        realm = null
    }

    companion object {
        const val EXTRA_VOICE_KEY = "voice_key"
    }
}
