/*
 * Edits one string list of a Block row that the Intent's gallery id picks, with the "type" extra
 * choosing which list. Adds and removes go straight into Realm transactions and change nothing on
 * screen directly. A change listener on the Block then refreshes the list and the count, and the
 * adapter reads each row from the live Block. So the screen follows what Realm holds, and
 * onDestroy has to drop that listener.
 */
package com.zenderia.app.settings.block.post

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingHateWordBinding
import app.text.StringUtils
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.realm.Block
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import io.realm.RealmList

/**
 * Adds and removes the entries of one list of a gallery's Block (the empty gallery id is the list
 * for all galleries): "word", "id", "nick" or "ip". Entries are typed one a line; blank lines and
 * entries already listed are skipped, and a tap on a row removes it.
 */
class BlockItemAddActivity : BaseActivity2() {

    private lateinit var binding: SettingHateWordBinding
    private var block: Block? = null

    /**
     * An unknown or missing type falls back to domains, so "word" and null both edit the blocked
     * words.
     */
    private fun entries(block: Block): RealmList<String> = when (intent.getStringExtra(EXTRA_TYPE)) {
        "id" -> block.userIds
        "nick" -> block.nicknames
        "ip" -> block.ipPrefixes
        else -> block.domains
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val realm = realm
        // If either the Realm or the Block is null, the screen closes before binding is set.
        // refresh and the adapter are never reached in that case.
        val block = realm?.let { Block.findOrCreate(it, intent.getStringExtra(EXTRA_GALLERY_ID)) }
        if (realm == null || block == null) {
            ToastUtils.showToast(this, R.string.error)
            finish()
            return
        }
        // Kept in the field for the adapter, refresh and onDestroy, while the lambdas below use
        // the non-null local.
        this.block = block
        binding = SettingHateWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = intent.getStringExtra(EXTRA_GALLERY_NAME) ?: getString(R.string.block_global)
        // The copy control of the shared layout has no use on this screen.
        binding.hateWordSettingCopy.visibility = View.GONE
        binding.hateWordSettingRecycler.layoutManager = NonPredictiveLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.hateWordSettingRecycler.adapter = EntryAdapter()
        binding.hateWordSettingBtn.onClick {
            val list = entries(block)
            // Lines are trimmed, then blanks and entries already in the list are dropped, and
            // distinct removes repeats within the input. Example: " a\n\nb\na" with "b" already
            // listed gives [a].
            val added = binding.searchInput.text.toString().split("\n").map { it.trim() }
                .filter { !StringUtils.isBlank(it) && !list.contains(it) }.distinct()
            // The input is cleared even when nothing new was added.
            binding.searchInput.clearText()
            // No transaction is opened when nothing is new, so the listener is not woken for
            // nothing.
            if (added.isNotEmpty()) realm.executeTransaction { list.addAll(added) }
        }
        // Clears only the list of the current type, not the Block's other lists.
        binding.hateWordSettingRemoveAll.onClick { realm.executeTransaction { entries(block).clear() } }
        // Fires after each committed change to this Block. It is the only path by which adds and
        // removes reach the screen.
        block.addChangeListener<Block> { _: Block -> refresh() }
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refresh() {
        // Skips a Block that has been deleted, since reading an invalid Realm object throws.
        val block = block?.takeIf { it.isValid } ?: return
        // The listener does not say which entry changed, so every row is rebound.
        binding.hateWordSettingRecycler.adapter?.notifyDataSetChanged()
        binding.subTitle.text = getString(R.string.bookmarked, entries(block).size)
    }

    override fun onDestroy() {
        block?.takeIf { it.isValid }?.removeAllChangeListeners()
        super.onDestroy()
    }

    private inner class EntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Gives zero rows when there is no Block or it has become invalid.
         */
        override fun getItemCount() = block?.takeIf { it.isValid }?.let { entries(it).size } ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_hate_word_list, parent, false)
            return object : RecyclerView.ViewHolder(view) {}.also { holder ->
                view.findViewById<View>(R.id.word_container).onClick {
                    // The position is the entry's index in the list. It is -1 while the row has no
                    // adapter position, and the check below skips that case.
                    val position = holder.bindingAdapterPosition
                    val block = block ?: return@onClick
                    // The removal reaches the screen through the Block's change listener.
                    if (position >= 0) realm?.executeTransaction { entries(block).removeAt(position) }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.word_input).text = block?.let { entries(it)[position] }
        }
    }

    companion object {
        private const val EXTRA_GALLERY_ID = "galleryId"
        private const val EXTRA_GALLERY_NAME = "galleryName"
        private const val EXTRA_TYPE = "type"

        /**
         * A null galleryName makes the title fall back to R.string.block_global.
         */
        fun start(context: Context, galleryId: String?, galleryName: String?, type: String) {
            context.startActivity(
                Intent(context, BlockItemAddActivity::class.java)
                    .putExtra(EXTRA_GALLERY_ID, galleryId)
                    .putExtra(EXTRA_GALLERY_NAME, galleryName)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }
}
