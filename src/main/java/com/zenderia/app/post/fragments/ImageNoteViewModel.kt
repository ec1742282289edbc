/*
 * Holds the state of an image-note input panel as LiveData: the guest nickname and password
 * fields, a pending edit draft and icon, loading and hint visibility, the current note action, and
 * the input text with its height. Each private MutableLiveData is exposed read-only through a
 * getter, and `showing` reads the same source as `inputVisible`. The clearing methods nest: reset
 * calls clearInput, which calls clearPending. The fields firstIndex, lastIndex and limit are set
 * through setRange and setLimit, and resolveIndex reads them.
 */
package com.zenderia.app.post.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenderia.app.read.ReplyRequest.NoteDraft

class ImageNoteViewModel : ViewModel() {

    /**
     * Published through `action`; NONE is the value that reset and clearAction restore.
     */
    enum class NoteAction {
        NONE,
        DELETE,
        WRITE,
        BLOCK
    }

    /**
     * When height is positive, resolveIndex uses it as the upper bound. clearInput stores ("", 0),
     * so the bound then falls back to defaultMax.
     */
    data class ImgNoteInputData(
        val input: String,
        val height: Int
    )

    data class GuestNickViewData(
        val nick: String,
        val nickEnable: Boolean,
        val pw: String,
        val pwEnable: Boolean,
        val defNick: String,
        val defNickVisible: Boolean
    )

    private val nickData = MutableLiveData<String?>()
    private val pwData = MutableLiveData<String?>()
    private val pwEnabledData = MutableLiveData<Boolean>()
    private val nickEnabledData = MutableLiveData<Boolean>()
    private val defNickVisibleData = MutableLiveData<Boolean>()
    private val defNickData = MutableLiveData<String?>()
    private val editActionData = MutableLiveData<NoteDraft?>()
    private val iconResData = MutableLiveData<Int?>()
    private val loadingVisibleData = MutableLiveData<Boolean>()
    private val actionData = MutableLiveData<NoteAction>()
    private val inputDataLive = MutableLiveData<ImgNoteInputData?>()
    private val inputVisibleData = MutableLiveData<Boolean>()
    /**
     * This flag starts as true, while the other flags hold no value until something sets them.
     */
    private val inputEnabledData = MutableLiveData(true)
    private val hintVisibleData = MutableLiveData<Boolean>()

    private var firstIndex = 0
    private var lastIndex = 0
    /**
     * Starts at 0, the initial lastIndex. setRange can only raise it, while setLimit replaces it
     * outright.
     */
    private var limit = lastIndex

    val nick: LiveData<String?> get() = this.nickData
    val pw: LiveData<String?> get() = this.pwData
    val pwEnabled: LiveData<Boolean> get() = this.pwEnabledData
    val nickEnabled: LiveData<Boolean> get() = this.nickEnabledData
    val defNickVisible: LiveData<Boolean> get() = this.defNickVisibleData
    val defNick: LiveData<String?> get() = this.defNickData
    val editAction: LiveData<NoteDraft?> get() = this.editActionData
    val inputData: LiveData<ImgNoteInputData?> get() = this.inputDataLive
    val iconRes: LiveData<Int?> get() = this.iconResData
    val inputVisible: LiveData<Boolean> get() = this.inputVisibleData
    val hintVisible: LiveData<Boolean> get() = this.hintVisibleData
    val inputEnabled: LiveData<Boolean> get() = this.inputEnabledData
    val loadingVisible: LiveData<Boolean> get() = this.loadingVisibleData
    val action: LiveData<NoteAction> get() = this.actionData
    /** Whether an image note's input is open (the comment writer steps aside meanwhile). */
    val showing: LiveData<Boolean> get() = this.inputVisibleData

    fun setLoadingVisible(visible: Boolean) {
        loadingVisibleData.value = visible
    }

    fun hideLoading() {
        setLoadingVisible(false)
    }

    fun setNickInfo(
        nick: String?,
        pw: String?,
        nickEnabled: Boolean,
        defNick: String?,
        defNickVisible: Boolean
    ) {
        nickData.value = nick
        pwData.value = pw
        nickEnabledData.value = nickEnabled
        defNickData.value = defNick
        defNickVisibleData.value = defNickVisible
    }

    fun setPwEnabled(enabled: Boolean) {
        pwEnabledData.value = enabled
    }

    fun setLimit(value: Int) {
        limit = value
    }

    fun setIconRes(iconRes: Int?) {
        iconResData.value = iconRes
    }

    /**
     * A non-null draft clears the icon before the draft is published. A null draft leaves the icon
     * as it was.
     */
    fun setEditAction(action: NoteDraft?) {
        if (action != null) {
            iconResData.value = null
        }
        editActionData.value = action
    }

    /**
     * Clears the nickname and password values and hides the default nickname. The defNick value
     * and inputEnabled are left as they are.
     */
    fun reset() {
        clearInput()
        clearPending()
        nickData.value = null
        pwData.value = null
        nickEnabledData.value = false
        defNickVisibleData.value = false
        actionData.value = NoteAction.NONE
    }

    /**
     * Leaves inputEnabled and the current action unchanged. The draft and icon are cleared here
     * and again by clearPending.
     */
    fun clearInput() {
        clearPending()
        inputDataLive.value = ImgNoteInputData("", 0)
        inputVisibleData.value = false
        hintVisibleData.value = false
        pwEnabledData.value = false
        loadingVisibleData.value = false
        editActionData.value = null
        iconResData.value = null
    }

    fun clearPending() {
        editActionData.value = null
        iconResData.value = null
    }

    fun getIndexRange(): Pair<Int, Int> {
        return firstIndex to lastIndex
    }

    fun setRange(first: Int, last: Int) {
        firstIndex = first
        lastIndex = last
        // Keeps the largest `last` seen so far. For example, setRange(2, 5) and then setRange(1,
        // 3) leaves limit at 5.
        limit = Math.max(last, limit)
    }

    fun startAction(type: NoteAction) {
        hideLoading()
        // Stores empty text with height equal to lastIndex, so later calls to resolveIndex are
        // capped at lastIndex whenever it is positive.
        setInputData("", lastIndex)
        clearPending()
        actionData.value = type
    }

    fun setInputFlags(inputVisible: Boolean, inputEnabled: Boolean) {
        inputEnabledData.value = inputEnabled
        inputVisibleData.value = inputVisible
    }

    fun setInputData(text: String, height: Int) {
        inputDataLive.value = ImgNoteInputData(text, height)
    }

    fun setHintVisible(visible: Boolean) {
        hintVisibleData.value = visible
    }

    fun clearAction() {
        actionData.value = NoteAction.NONE
    }

    // Upper bound is the stored input height when positive, otherwise defaultMax.
    fun resolveIndex(reverse: Boolean, fixed: Boolean, defaultMax: Int): Int {
        val input = inputDataLive.value
        val max = input?.height?.takeIf { it > 0 } ?: defaultMax
        return when {
            // The fixed case returns lastIndex without applying the cap. Example with first=1,
            // last=3, limit=10, no positive height and defaultMax=8: reverse gives min(max(3, 7),
            // 8) = 7, the default case gives min(max(3, 9), 8) = 8, and fixed gives 3.
            fixed -> lastIndex
            reverse -> minOf(maxOf(lastIndex, limit - lastIndex), max)
            else -> minOf(maxOf(lastIndex, limit - firstIndex), max)
        }
    }
}
