/*
 * Stores per-gallery user memos in Realm and mirrors them in an in-memory cache keyed first by
 * gallery id and then by memo key, with the empty gallery id holding the memos that apply
 * everywhere. Reads go through getOrLoadNotes, which fills the cache from Realm the first time a
 * gallery is asked for. Writes run saveMemo, then upsertUserValues, then applyInTransaction, then
 * applyUserValues, which change Realm and the cache together and also record each value as a
 * recent name. asEditor builds the editing dialog from detached copies of the gallery and global
 * entries, adds chips of recent names, and returns a Single that emits the entered values when the
 * dialog is dismissed.
 */
package com.zenderia.app.memo

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zenderia.app.R
import com.zenderia.app.internal.ActivityUtils
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.view.UserMemoView
import io.realm.Realm
import io.realm.Sort
import rx.Single

object UserNote {
    /**
     * Largest number of chip rows applyRecentItems builds under one input.
     */
    private const val MAX_ROWS = 2

    /**
     * Gallery id to (memoText to (userId, colorCode)), read by findUserNote and updated by every
     * write path, so it must change together with Realm.
     */
    private val memoCache = HashMap<String, HashMap<String, Pair<String?, String?>>>()

    /**
     * Gives true only for a non-null string that contains '.'; null gives false.
     */
    @JvmStatic
    fun containsDot(value: String?): Boolean = value?.contains('.') == true


    @JvmStatic
    fun removeMemo(galleryId: String?, memo: UserMemoItem?) {
        // memoText is read before deleting, because a Realm object can't be read once it is
        // deleted. With a null galleryId the row is still deleted but the cache is left alone.
        memo ?: return
        if (galleryId != null) {
            memo.memoText?.let { memoCache[galleryId]?.remove(it) }
        }

        val realm = memo.realm
        // Joins a transaction the caller already opened; otherwise opens its own, and the finally
        // block rolls it back if the delete or commit throws.
        if (realm.isInTransaction) {
            memo.deleteFromRealm()
        } else {
            realm.beginTransaction()
            try {
                memo.deleteFromRealm()
                realm.commitTransaction()
            } finally {
                if (realm.isInTransaction) realm.cancelTransaction()
            }
        }
    }

    @JvmStatic
    fun findUserNote(galleryId: String?, userName: String?, realm: Realm? = null): Pair<String?, Int?>? {
        galleryId ?: return null
        userName ?: return null
        // The gallery's own entry wins only when its text is non-empty; otherwise the lookup falls
        // back to the global entry under the empty gallery id. For example, a blank gallery entry
        // with global ("abc", color) yields ("abc", parsed color).
        val currentGalleryNote = getOrLoadNotes(galleryId, realm)[userName]
        
        val effectiveNote = when {
            currentGalleryNote?.first?.isNotEmpty() == true -> currentGalleryNote
            else -> getOrLoadNotes("", realm)[userName]
        }
        return effectiveNote?.first to UserMemoItem.parseColorOrNull(effectiveNote?.second)
    }

    @JvmStatic
    fun asEditor(
        context: Context,
        subject: String?,
        userName: String?,
        galleryId: String,
        personalText: Int,
        galleryDefaultText: Int
    ): Single<UserMemoAddInfo> {
        val dialogView = UserMemoView(context)
        val title = when {
            // The title prefers subject over userName, and stays null when both are empty.
            subject?.isNotEmpty() == true -> context.getString(R.string.id_or_ip, subject)
            userName?.isNotEmpty() == true -> context.getString(R.string.user64_id_or_ip, userName)
            else -> null
        }

        val shouldShowMemoType = subject?.isNotEmpty() == true
        dialogView.memoTypeId.visibility = if (shouldShowMemoType) View.VISIBLE else View.GONE

        // The memo key is subject when it is non-empty, otherwise userName. If both are empty, no
        // stored entries are looked up and the dialog opens blank.
        val targetKey = subject?.takeIf { it.isNotEmpty() } ?: userName
        // copyFromRealm detaches the found items, so the dialog can still read them after use
        // closes this Realm instance. findOrCreateGalleryNote may write an empty UserMemo row here
        // as a side effect.
        val (currentItem, allItem) = Realm.getDefaultInstance().use { realm ->
            val currentNote = findOrCreateGalleryNote(realm, galleryId)
            val allNote = findOrCreateGalleryNote(realm, "")
            if (targetKey?.isNotEmpty() == true) {
                currentNote?.items?.where()?.equalTo("memoText", targetKey)?.findFirst()?.let { realm.copyFromRealm(it) } to
                    allNote?.items?.where()?.equalTo("memoText", targetKey)?.findFirst()?.let { realm.copyFromRealm(it) }
            } else {
                null to null
            }
        }

        dialogView.bind(currentItem, allItem, galleryId, personalText)
        dialogView.setTitle(title)
        dialogView.setMaxLength(15)

        // Each call reports whether any recent name exists, which the focus listeners below use to
        // decide whether to show that chip strip.
        val currentMemoHasRecents = dialogView.memoRecentCurrent.applyRecentItems(dialogView.memoCurrentInput)
        val allMemoHasRecents = dialogView.memoRecentAll.applyRecentItems(dialogView.memoAllInput)

        dialogView.memoCurrentInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && currentMemoHasRecents) dialogView.memoRecentCurrent.visibility = View.VISIBLE
            else dialogView.memoRecentCurrent.visibility = View.GONE
        }

        dialogView.memoAllInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && allMemoHasRecents) dialogView.memoRecentAll.visibility = View.VISIBLE
            else dialogView.memoRecentAll.visibility = View.GONE
        }

        // show() is called before the layout is set, because the dialog window is set up by
        // show().
        val dialog = AlertDialog.Builder(context, R.style.Theme_SmallTitle).setView(dialogView).show()
        // Save ends in dismiss and close ends in cancel, and the Single below treats these two
        // differently.
        dialogView.saveBtn.launchOnClick { dialog.dismiss() }
        dialogView.closeButton.launchOnClick { dialog.cancel() }

        val screenWidth = ViewUtils.getScreenWidth()
        val dialogWidth = (screenWidth * 0.9).toInt()
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogView.setMemoViews(galleryDefaultText)

        // Only a dismiss emits the collected values. A cancel unsubscribes without emitting, so
        // the subscriber sees neither success nor error, and the doOnUnsubscribe step hides the
        // keyboard and cancels the dialog in both cases.
        return Single.create<UserMemoAddInfo> { emitter ->
            dialog.setOnDismissListener { emitter.onSuccess(dialogView.getMemoAddInfo()).also { emitter.unsubscribe() } }
            dialog.setOnCancelListener { emitter.unsubscribe() }
        }
        .doOnUnsubscribe {
            KeyboardUtil.hideKeyboard(dialog)
            dialog.cancel()
        }
    }

    @JvmStatic
    fun saveMemo(
        mainRealm: Realm? = null,
        galleryId: String, key: String, memo: UserMemoAddInfo
    ) {
        // Colors are turned into strings only when present; a null color is stored as null.
        val currentColor = memo.currentColor?.let(ActivityUtils::colorToString)
        val allColor = memo.allColor?.let(ActivityUtils::colorToString)
        // The gallery entry and the global entry are written as two separate upserts, each in its
        // own transaction unless mainRealm is already in one, so one can succeed while the other
        // fails.
        upsertUserValues(mainRealm, galleryId, currentColor, memo.currentIsChecked,
            key to memo.currentMemo)
        upsertUserValues(mainRealm, "", allColor, memo.allIsChecked,
            key to memo.allMemo)
    }

    @JvmStatic
    fun upsertUserValues(
        mainRealm: Realm? = null,
        galleryId: String, colorStr: String? = null,
        shouldAdjustMemo: Boolean, vararg keyValues: Pair<String, String?>
    ): Boolean = try {
        // Reuses the caller's Realm while it is open; otherwise a default instance is opened and
        // closed around the write. Any exception makes the result false.
        val canWriteOnExistingRealm = mainRealm != null && !mainRealm.isClosed

        if (canWriteOnExistingRealm) {
            applyInTransaction(mainRealm!!, galleryId, colorStr, shouldAdjustMemo, keyValues)
        } else {
            Realm.getDefaultInstance().use { realm ->
                applyInTransaction(realm, galleryId, colorStr, shouldAdjustMemo, keyValues)
            }
        }
    } catch (e: Exception) {
        false
    }

    private fun applyInTransaction(realm: Realm, galleryId: String,
        colorStr: String?, shouldAdjustMemo: Boolean, keyToUserValue: Array<out Pair<String, String?>>
    ): Boolean = if (realm.isInTransaction) {
        applyUserValues(realm, galleryId, colorStr, shouldAdjustMemo, keyToUserValue)
    } else {
        realm.beginTransaction()
        try {
            applyUserValues(realm, galleryId, colorStr, shouldAdjustMemo,
                keyToUserValue).also { realm.commitTransaction() }
        } finally {
            if (realm.isInTransaction) realm.cancelTransaction()
        }
    }

    private fun applyUserValues(realm: Realm, galleryId: String, colorStr: String?,
        shouldAdjustMemo: Boolean, keyToUserValue: Array<out Pair<String, String?>>
    ): Boolean {
        // Creating the gallery's UserMemo here, when it is missing, lets the first memo for a
        // gallery be saved without a separate setup step.
        val userNote = findOrCreateGalleryNote(realm, galleryId) ?: return false
        val items = userNote.items ?: return false
        val memoCacheEntry = getOrLoadNotes(galleryId, realm)

        // For each pair, a non-empty value inserts or updates the item whose memoText equals the
        // key, and an empty or null value deletes it. The cache entry is changed in the same way.
        for ((key, userValue) in keyToUserValue) {
            val item = items.where().equalTo("memoText", key).findFirst()
            when {
                userValue?.isNotEmpty() == true -> if (item == null) {
                    items.add(UserMemoItem().also { memo ->
                        memo.memoText = key
                        memo.userId = userValue
                        memo.colorCode = colorStr
                    }).also { memoCacheEntry[key] = userValue to colorStr }
                } else {
                    item.memoText = key
                    item.userId = userValue
                    item.colorCode = colorStr
                    memoCacheEntry[key] = userValue to colorStr
                }

                else -> {
                    items.remove(item)
                    memoCacheEntry.remove(key)
                }
            }

            // When shouldAdjustMemo is set, every item and cache entry of this gallery with the
            // same userId takes the new color, not just the edited key.
            if (shouldAdjustMemo) {
                items.where().equalTo("userId", userValue).findAll().forEach {
                    it.colorCode = colorStr
                }
                
                memoCacheEntry.forEach { (entryKey, entryValue) ->
                    if (entryValue.first == userValue) {
                        memoCacheEntry[entryKey] = entryValue.first to colorStr
                    }
                }
            }
                
                // Update recent names
                val recentName = realm.where(RecentName::class.java)
                    .equalTo("name", userValue).findFirst()
                // Each non-empty value is stamped with the current time as a recent name.
                // applyRecentItems sorts by addTime, so the name saved last comes first.
                if (userValue?.isNotEmpty() == true) {
                    if (recentName == null) {
                        RecentName().let {
                            it.name = userValue
                            it.addTime = System.currentTimeMillis()
                            realm.insert(it)
                        }
                    } else {
                        recentName.name = userValue
                        recentName.addTime = System.currentTimeMillis()
                    }
                    
                    // Each non-empty color is prepended to the "|"-joined AppSettings.userValues
                    // string. For example, "c2" saved over "c1" gives "c2|c1".
                    if (colorStr?.isNotEmpty() == true) {
                        AppSettings.userValues.orEmpty().let { old ->
                            val value = if (old.length > 0) "$colorStr|$old" else colorStr
                            AppSettings.userValues = value
                        }
                    }
                }
            }
        return true
    }

    /**
     * Shared across calls; applyRecentItems resets it, and each new row from newHorizontalList
     * adds one.
     */
    private var rowCount = 0

    /**
     * Adds the new row to the receiver group right away and counts it, so callers fill rows in
     * order.
     */
    private fun ViewGroup.newHorizontalList(context: Context) = LinearLayout(context)
        .also {
            it.orientation = LinearLayout.HORIZONTAL
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            ++rowCount
            addView(it)
        }

    /**
     * Inflates without attaching, so the margins set here are used when applyRecentItems adds the
     * chip to its row.
     */
    private fun LayoutInflater.inflateRecentItem(offsetPadding: Float, viewGroup: ViewGroup): TextView =
        with(inflate(R.layout.recent_entry_item, viewGroup, false) as TextView) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val offset = offsetPadding.toInt()
            params.setMargins(offset, 0, offset, 0)
            layoutParams = params
            this
        }

    /**
     * Measures the glyph bounds of the current text and adds extraSpace for padding. The paint is
     * taken from the first TextView measured and reused after that.
     */
    private fun TextView.measureTextWidth(rect: Rect, extraSpace: Float): Float {
        val memoText = text.toString()
        if (textPaint == null) textPaint = paint
        textPaint?.getTextBounds(memoText, 0, memoText.length, rect)
        return rect.width() + extraSpace
    }

    private var textPaint: TextPaint? = null
    /**
     * Fills the receiver with rows of recent-name chips that fit the available width and stops
     * after MAX_ROWS rows. It returns true whenever any recent record exists, even if every name
     * is skipped as empty, and it leaves the group hidden for the focus listener to show.
     */
    private fun ViewGroup.applyRecentItems(memoInput: ClearableEditText): Boolean {
        rowCount = 0
        visibility = View.GONE

        // Get recent values
        val values = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(
                realm.where(RecentName::class.java)
                    .sort("addTime", Sort.DESCENDING).findAll()
            ).map { it.name }.toMutableList()
        }

        // With no recent names, no row is added and the strip stays hidden.
        if (values.isEmpty()) return false

        // Add a new row
        var currentRow = newHorizontalList(context)
        val inflater = LayoutInflater.from(context)
        val offsetPadding = ViewUtils.dpToPxF(6.0f)
        val extraSpace =  offsetPadding * 2
        val extraTextSpace = ViewUtils.dpToPxF(12.0f)

        val focusIconSpace = ViewUtils.dpToPx(45 + 69)
        // The row width budget is 85% of the screen minus room for the icons beside the input. For
        // example, on a 1080 px screen at 3 px per dp this is 918 − 342 = 576 px.
        val maxAllowedWidth = (ViewUtils.getScreenWidth() * 0.85) - focusIconSpace
        val textRect = Rect()
        var currentRowTextSize = 0.0f

        while (values.isNotEmpty()) {
            val recent = values.removeAt(0)

            if (recent.isNullOrEmpty()) continue
            val textView = inflater.inflateRecentItem(offsetPadding, currentRow)
            textView.text = recent
            textView.tag = recent

            textView.launchOnClick { copyTagToInput(memoInput, it) }
            val textWidth = textView.measureTextWidth(textRect, extraTextSpace)
            // Each chip costs its text width plus both margins. At 3 px per dp, 100 px of text
            // gives 136 + 36 = 172 px, so three chips use 516 px and a fourth (688 px) starts a
            // new row.
            val reviseTextSizeLength = currentRowTextSize + (textWidth + extraSpace)

            // Start a new row when this one is full; stop once MAX_ROWS rows exist
            if (maxAllowedWidth < reviseTextSizeLength) {
                // rowCount is already 1 for the first row, so a name that would need a third row
                // ends the loop early, and the remaining names are dropped.
                if (rowCount >= MAX_ROWS) {
                    return true
                }

                currentRowTextSize = 0.0f
                currentRow = newHorizontalList(context)
            }

            currentRowTextSize += (textWidth + extraSpace)
            // Fixing the width to the measured value keeps the drawn chip width in line with the
            // running row total.
            textView.layoutParams.width = textWidth.toInt()
            currentRow.addView(textView)
        }

        return true
    }

    private fun copyTagToInput(memoInput: ClearableEditText, view: View) {
        // The tag holds the recent name set by applyRecentItems; clicking a chip replaces the
        // whole input with it.
        val tag = view.tag ?: return
        memoInput.setText(Editable.Factory.getInstance().newEditable(tag.toString()))
    }

    @JvmStatic
    fun findOrCreateGalleryNote(
        realm: Realm,
        galleryId: String?
    ): UserMemo? = try {
        // Returns the existing row for the gallery id, or creates one, inside its own transaction
        // when none is open. Any exception gives null, which callers treat as failure.
        realm.where(UserMemo::class.java).equalTo("galleryId", galleryId).findFirst() ?: run {
            if (realm.isInTransaction) copyNote(realm, galleryId)
            else {
                realm.beginTransaction()
                try { copyNote(realm, galleryId).also { realm.commitTransaction() } }
                finally { if (realm.isInTransaction) realm.cancelTransaction() }
            }
        }
    } catch (e: Exception) { null }

    private fun copyNote(realm: Realm, galleryId: String?): UserMemo {
        val note = UserMemo().apply { this.galleryId = galleryId }
        return realm.copyToRealm(note)
    }

    @JvmStatic
    fun formatNoteLabel(context: Context, subject: String?, userTitle: String?): String = context.getString(
        R.string.dialog_user_note_id_desc_format, subject, userTitle
    )

    private fun getOrLoadNotes(
        galleryId: String,
        realm: Realm? = null
    ) = memoCache[galleryId] ?: run {
        // An open Realm from the caller is read directly; otherwise a default instance is opened
        // only to build the map. An empty map is cached too, so a gallery is read from Realm once
        // until reloadCache runs.
        val notes = if (realm?.isClosed == false) realm.buildNotes(galleryId)
        else Realm.getDefaultInstance().use { it.buildNotes(galleryId) }
        memoCache[galleryId] = notes
        notes
    }

    private fun Realm.buildNotes(galleryId: String): HashMap<String, Pair<String?, String?>> {
        val noteMap = HashMap<String, Pair<String?, String?>>()
        // Items with a null memoText are skipped, since they have no key in the map.
        val note = where(UserMemo::class.java).equalTo("galleryId", galleryId).findFirst()
        val items = note?.items ?: return noteMap

        if (items.isNotEmpty()) {
            items.forEach { item ->
                val key = item.memoText ?: return@forEach
                noteMap[key] = item.userId to item.colorCode
            }
        }
        return noteMap
    }

    /**
     * Replaces the whole cache with a snapshot of every UserMemo in the given Realm. Rows with a
     * null galleryId are left out, and when two rows share a gallery id, the one read last wins.
     */
    fun reloadCache(realm: Realm) {
        memoCache.clear()
        val allNotes = realm.where(UserMemo::class.java).findAll()

        val freshData = allNotes.mapNotNull { note ->
            val galleryId = note.galleryId ?: return@mapNotNull null
            galleryId to HashMap<String, Pair<String?, String?>>().apply {
                note.items.forEach { item ->
                    val key = item.memoText ?: return@forEach
                    this[key] = item.userId to item.colorCode
                }
            }
        }.toMap()
        memoCache.putAll(freshData)
    }

    /**
     * Drops the given keys from the cache only; the Realm rows must be deleted separately, as
     * removeMemo does.
     */
    fun removeFromCache(galleryId: String?, items: List<UserMemoItem?>) {
        galleryId ?: return
        items.forEach { item ->
            val key = item?.memoText ?: return@forEach
            memoCache[galleryId]?.remove(key)
        }
    }

    const val DEFAULT_MEMO_TYPE = 0
    const val ASTERISK_MEMO_TYPE = 1
    const val ALL_MEMO_TYPE = 2
}
