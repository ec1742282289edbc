/*
 * Shows and edits one stored word list, a HateWordRealm found by the id passed in the launching
 * intent. onCreate checks the Realm and the id, builds the screen, then asks HateWordRealm.load
 * for the object and binds it on the main thread. Adding goes through HateWordRealm.update, while
 * deleting one word and clearing all run Realm transactions here. None of these refresh the screen
 * directly: the activity is a change listener on the loaded object, and onChange redraws the list,
 * count subtitle and footer after each write. The listener is removed in onDestroy.
 */
package com.zenderia.app.settings.hate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingHateWordBinding
import app.text.StringUtils
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity2
import com.zenderia.app.internal.onClick
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.realm.HateWordRealm
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.Clipboards
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.Tool
import com.zenderia.app.view.tool.NonPredictiveLayoutManager
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.bhbfhfb.designcompat.DesignCompat
import timber.log.Timber

class HateWordSettingActivity : BaseActivity2(), RealmChangeListener<HateWordRealm> {

    /**
     * Enabled from creation, so every back press closes the screen instead of the default
     * handling.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private class HateWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.word_container)
        val textView: TextView = itemView.findViewById(R.id.word_input)
        private val iconView: android.widget.ImageView = itemView.findViewById(R.id.word_delete)

        init {
            // The holder keeps no adapter reference, so a tap looks up the adapter through the
            // parent RecyclerView and deletes the word at the holder's current position.
            container.onClick {
                val position = bindingAdapterPosition
                val recyclerView = itemView.parent as? RecyclerView ?: return@onClick
                val adapter = recyclerView.adapter as? HateWordAdapter ?: return@onClick
                adapter.removeItem(position)
            }
            ThemeUtils.applyTint(R.attr.colorControlNormal, iconView)
        }
    }

    private class HateWordAdapter(
        activity: BaseActivity2,
        val words: RealmList<String>?
    ) : RecyclerView.Adapter<HateWordViewHolder>() {

        /**
         * Captured once at construction from the activity; removeItem writes through it.
         */
        private val realm: Realm? = activity.realm

        override fun getItemCount(): Int {
            val list = words
            // A null list, or one no longer valid (for example, after its owning object is
            // deleted), shows as empty instead of being read.
            return if (list == null || !list.isValid) {
                0
            } else {
                list.size
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HateWordViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(com.zenderia.app.R.layout.item_setting_hate_word_list, parent, false)
            return HateWordViewHolder(view)
        }

        override fun onBindViewHolder(holder: HateWordViewHolder, position: Int) {
            words?.get(position)?.let { word ->
                holder.textView.text = word
            }
        }

        fun removeItem(position: Int) {
            val list = words ?: return
            if (!list.isValid) return
            try {
                // No notify call here: deleting from the list changes the owning HateWordRealm,
                // whose change listener runs onChange to refresh the rows.
                realm!!.executeTransaction { list.deleteFromRealm(position) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private lateinit var binding: SettingHateWordBinding
    private var currentSetting: HateWordRealm? = null

    companion object {
        /**
         * Intent extra key carrying the list id from start to onCreate.
         */
        private const val EXTRA_LIST_ID = "g"

        fun start(activity: Activity, listId: String?) {
            val intent = Intent(activity, HateWordSettingActivity::class.java)
            intent.putExtra(EXTRA_LIST_ID, listId)
            activity.startActivity(intent)
        }
    }

    private fun applyClickEvent() {
        binding.hateWordSettingBtn.onClick { addWordsFromInput() }
        binding.hateWordSettingCopy.onClick { copyWordsToClipboard() }
        binding.hateWordSettingRemoveAll.onClick { showRemoveAllDialog() }
    }

    private fun clearAllWords() {
        // Runs as a transaction so the object listener fires and the list empties on screen; it
        // does nothing before a setting is bound.
        realm?.executeTransaction { currentSetting?.words?.clear() }
    }

    private fun addWordsFromInput() {
        val realm = this.realm
        if (realm == null || realm.isClosed) return

        val setting = currentSetting ?: return
        val settingId = setting.id ?: return

        val input = binding.searchInput.text.toString()
        // The field is emptied before parsing, so it clears even when no new word ends up being
        // added.
        binding.searchInput.clearText()

        // One word per line: "a\n\nb\na" gives ["a", "", "b", "a"], and the loop below keeps only
        // [a, b] if neither is saved yet.
        val splitInput = input.split("\n").toTypedArray()

        if (splitInput.isEmpty()) return

        // Skip blank lines, words already saved and duplicates within the input
        val newWords = ArrayList<String>()
        for (word in splitInput) {
            if (StringUtils.isBlank(word)) continue
            if (currentSetting?.words?.contains(word) == true) continue
            if (newWords.contains(word)) continue
            newWords.add(word)
        }

        if (newWords.isEmpty()) return

        // Words are appended in input order after the existing ones.
        HateWordRealm.update(settingId) { it.words.addAll(newWords) }
    }

    private fun copyWordsToClipboard() {
        val setting = currentSetting ?: return
        val words = setting.words
        // Copies only a non-empty, valid and loaded list; otherwise the tap does nothing.
        if (words != null && !words.isEmpty() && words.isValid && words.isLoaded) {
            try {
                val builder = StringBuilder()
                for (str in words) {
                    // Words are joined with newlines, so ["a", "b"] becomes "a\nb", the same
                    // format addWordsFromInput splits. Pasting the copy back into the input
                    // re-adds the same words.
                    if (builder.isNotEmpty()) {
                        builder.append('\n')
                    }
                    builder.append(str)
                }

                val message = builder.toString()
                Clipboards.copyToClipboard(R.string.copy, getString(R.string.copy_hate_word_list), message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showRemoveAllDialog() {
        // The dialog result passes through filter { it }, so clearAllWords runs only on a true
        // result, which the dialog gives for the delete button.
        DialogFactory.create(this)
            .content { builder -> builder.message(R.string.delete_all_hate_word_description) }
            .positive(R.string.delete)
            .negative(R.string.cancel)
            .show()
            .filter { it }
            .subscribe { clearAllWords() }
    }

    private fun bindWordList(setting: HateWordRealm?) {
        // A null result means no stored list matched the id, so the screen reports an error and
        // closes.
        if (setting == null) {
            ToastUtils.showToast(this, R.string.error)
            finish()
            return
        }
        currentSetting = setting
        binding.hateWordSettingRecycler.adapter = HateWordAdapter(this, setting.words)
        // The listener is registered first, then onChange is called once by hand so the subtitle
        // and footer reflect the initial contents without waiting for a write.
        setting.addChangeListener(this)
        onChange(setting)
    }

    override fun getScreenInfo(): AnalyticsManager.AnalyticsInfo {
        return AnalyticsManager.AnalyticsInfo("보기 싫은 단어 목록", "SettingHateWordList")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every read and write here needs the Realm from BaseActivity2, so a missing one ends the
        // screen early.
        if (realm == null) {
            ToastUtils.showToast(this, R.string.error)
            finish()
            return
        }

        val listId = intent.getStringExtra(EXTRA_LIST_ID)
        // Without an id there is nothing to load, so the screen closes before any view is
        // inflated.
        if (listId == null) {
            ToastUtils.showToast(this, R.string.error)
            finish()
            return
        }

        binding = SettingHateWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Side and bottom insets pad the root, while the top inset pads only the app bar, so the
        // toolbar clears the status bar.
        Tool.applyInsetsListener(binding.root) { insets: Insets ->
            binding.root.setPadding(insets.left, 0, insets.right, insets.bottom)
            binding.appBar.setPadding(0, insets.top, 0, 0)
        }
        onBackPressedDispatcher.addCallback(backPressedCallback)
        setSupportActionBar(binding.toolbar)
        DesignCompat.applyTo(this)
        setTitle(R.string.hate_word_list)
        applyClickEvent()

        binding.hateWordSettingRecycler.layoutManager = NonPredictiveLayoutManager()

        // The bind is launched on the main dispatcher, so adapter and view changes run on the UI
        // thread whichever thread delivers the callback.
        HateWordRealm.load(listId) { setting ->
            lifecycleScope.launch(Dispatchers.Main) {
                bindWordList(setting)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        val setting = currentSetting
        // Listeners are removed only from a bound object that is still valid.
        if (setting != null && setting.isValid) {
            setting.removeAllChangeListeners()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onChange(element: HateWordRealm) {
        // Before bindWordList sets the adapter there is nothing to refresh.
        val adapter = binding.hateWordSettingRecycler.adapter as? HateWordAdapter ?: return
        // A whole-list refresh covers adds, single deletes and clearing alike.
        adapter.notifyDataSetChanged()
        // The subtitle shows the current word count, for example 3 after three words are added to
        // an empty list.
        binding.subTitle.text = getString(R.string.bookmarked, adapter.itemCount)
        // INVISIBLE hides the footer when the list is empty but keeps its space in the layout.
        binding.footerLayout.visibility = if (adapter.itemCount <= 0) View.INVISIBLE else View.VISIBLE
    }
}
