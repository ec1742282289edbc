/*
 * Runs a bottom panel where the user writes a text emoticon reply to a post, picks its background
 * and font colours, and can attach a second emoticon or image emoticon shown in a two-part
 * preview. bind() must be called first: it stores the post and reply target, builds the colour
 * chips, wires every listener, fills the guest nickname and password fields and loads the
 * recent-entry row after layout. On confirm, buildWriteData() validates the captcha, guest
 * details, texts, colours and blocked word, then submitWrite() sends the data through TconWriter.
 * onWriteResult() saves guest details, colours and the recent list to preferences and then
 * notifies the success and close listeners. resizePanel(), togglePanelHeight() and collapsePanel()
 * handle dragging and closing, and release() runs on detach to drop listeners, jobs, dialogs and
 * the subscription.
 */
package com.zenderia.app.tcon

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.android.R
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.TconInfo
import com.zenderia.app.util.Save
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.view.StateAnnounceView
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AccountInfo
import unnamed.AdLogger
import com.zenderia.app.util.AppConfig
import com.zenderia.app.base.BaseActivity
import unnamed.BlockedWordData
import unnamed.ConfirmDialog
import unnamed.Dccon
import unnamed.DcconPickerDialog
import unnamed.DialogContent
import unnamed.Dimens
import unnamed.Interpolators
import unnamed.JsonUtil
import com.zenderia.app.util.KeyboardUtil
import unnamed.PostDoubleTconGuideBinding
import unnamed.PostSync
import unnamed.RecyclerViewExt
import unnamed.ReplyCodeHelper
import unnamed.ReplyCodeType
import unnamed.ReplyMode
import unnamed.ReplyModeText
import unnamed.ReplyTarget
import unnamed.RxUtils
import unnamed.SessionManager
import unnamed.StateAnnounce
import unnamed.TconColorChip
import unnamed.TconItem
import unnamed.TconPickerScrollHelper
import unnamed.TconRecentAdapter
import unnamed.TconTextUtil
import unnamed.TconType
import unnamed.TconWriteData
import unnamed.TconWriter
import unnamed.TextUtil
import unnamed.ToastUtil
import unnamed.UserPrefs
import com.zenderia.app.internal.onClick
import unnamed.ViewTconPickerBinding

class TconPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Built in init from the inflated layout, so every later method can use its views without null
     * checks.
     */
    var binding: ViewTconPickerBinding

    init {
        // Inflated with attachToRoot false and added by hand so that bindPickerViews receives the
        // layout's own root view.
        val root = LayoutInflater.from(context).inflate(R.layout.view_tcon_picker, this, false)
        addView(root)
        binding = bindPickerViews(root)
    }

    private var postInfo: PostInfo? = null
    private var writeMode: ReplyMode = ReplyMode.NORMAL
    private var writerInfo: ReplyTarget? = null
    /**
     * Coroutine that switches the state view between loading and hidden; each showError call
     * cancels and replaces it.
     */
    private var loadJob: Job? = null

    /**
     * Subscription of the pending write; submitWrite checks it so that only one write runs at a
     * time.
     */
    private var disposable: Disposable? = null
    /**
     * Set only once the guide stub is inflated, which is why the code checks isInitialized before
     * using it.
     */
    private lateinit var postDoubleTconGuideBinding: PostDoubleTconGuideBinding

    private var writeSuccessListener: ((TconWriteData) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    /**
     * Created in bind and released and set to null in release, so buildWriteData skips captcha
     * checks when it is null.
     */
    private var captchaHelper: ReplyCodeHelper? = null

    /**
     * Chosen colour hex strings, set through the chip listeners; buildWriteData refuses to build
     * data while either is null or empty.
     */
    private var bgColor: String? = null
    private var fontColor: String? = null

    /**
     * Height of the panel when measured at its natural size; resizePanel uses it as the upper
     * bound of a drag and togglePanelHeight uses half of it as the collapse threshold.
     */
    private var dragBaseHeight: Int = 0

    /**
     * Both helpers are lazy so they are created on first use, after binding exists.
     */
    private val recentAdapter: TconRecentAdapter by lazy { TconRecentAdapter() }
    private val scrollHelper: TconPickerScrollHelper by lazy { TconPickerScrollHelper(this) }

    /**
     * Any edit of the emoticon text re-evaluates whether the confirm button may be pressed.
     */
    private val replyTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Any edit of the nickname field re-evaluates which gallery-nickname controls are shown.
     */
    private val nickTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            refreshNickVisibility()
        }
    }

    /**
     * Measured height of the reply-mode row, taken after layout by measureInputHeight.
     */
    private var previewHeight: Int = 0

    /**
     * Set by setGalleryNickname and cleared by refreshNickVisibility on its next run, so that the
     * first empty nickname after a gallery nickname is set shows the nickname label instead of the
     * "use default" button.
     */
    private var nickEdited: Boolean = false
    var blockedWordData: BlockedWordData? = null
    /**
     * Created on the first showDoubleGuideDialog call and reused after that; release dismisses it
     * and sets it to null.
     */
    private var dialog: DcconPickerDialog? = null

    private fun bindPickerViews(root: View): ViewTconPickerBinding {
        // Fails the same way a generated view binding does when a required child is absent
        fun required(id: Int): View =
            AdLogger.findChildViewById(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Some views are only looked up and cast, which still fails early when an ID is missing or
        // has the wrong type, even though the binding does not keep them.
        required(R.id.input_reply_mode_close) as ImageView
        val inputReplyModeName = required(R.id.input_reply_mode_name) as TextView
        required(R.id.tcon_picker_bg_color_title) as TextView
        val bgColors = required(R.id.tcon_picker_bg_colors) as GridLayout
        required(R.id.tcon_picker_color_wrap) as HorizontalScrollView
        val confirm = required(R.id.tcon_picker_confirm) as TextView
        val container = required(R.id.tcon_picker_container) as LinearLayout
        val doubleTcon = required(R.id.tcon_picker_double) as FrameLayout
        required(R.id.tcon_picker_font_color_title) as TextView
        val fontColors = required(R.id.tcon_picker_font_colors) as GridLayout
        val input = required(R.id.tcon_picker_input) as EditText
        val move = required(R.id.tcon_picker_move) as ConstraintLayout
        val moveIcon = required(R.id.tcon_picker_move_icon)
        val parent = root as FrameLayout
        val preview = required(R.id.tcon_picker_preview) as DoubleTconPreviewView
        val recent = required(R.id.tcon_picker_recent) as RecyclerView
        val recentDelete = required(R.id.tcon_picker_recent_delete) as TextView
        val recentWrap = required(R.id.tcon_picker_recent_wrap) as LinearLayout
        val replyCode = required(R.id.tcon_picker_reply_code) as LinearLayout
        val replyCodeImage = required(R.id.tcon_picker_reply_code_image) as ImageView
        val replyCodeInput = required(R.id.tcon_picker_reply_code_input) as ClearableEditText
        val replyCodeRefresh = required(R.id.tcon_picker_reply_code_refresh) as ImageView
        val defGuestNick = required(R.id.tcon_picker_reply_def_guest_nick) as TextView
        val defGuestWrap = required(R.id.tcon_picker_reply_def_guest_wrap) as ConstraintLayout
        val deleteDefNick = required(R.id.tcon_picker_reply_delete_def_nick) as ImageView
        val guestAnonymous = required(R.id.tcon_picker_reply_guest_anonymous) as TextView
        val modeDivider = required(R.id.tcon_picker_reply_mode_divider)
        required(R.id.tcon_picker_reply_mode_reply_text) as TextView
        val modeWrap = required(R.id.tcon_picker_reply_mode_wrap) as ConstraintLayout
        val replyNick = required(R.id.tcon_picker_reply_nick) as ClearableEditText
        required(R.id.tcon_picker_reply_nick_wrap) as ConstraintLayout
        val replyPw = required(R.id.tcon_picker_reply_pw) as ClearableEditText
        val useDefNick = required(R.id.tcon_picker_reply_use_def_nick) as TextView
        val replyUser = required(R.id.tcon_picker_reply_user) as ConstraintLayout
        val state = required(R.id.tcon_picker_state) as StateAnnounceView
        val wrap = required(R.id.tcon_picker_wrap) as LinearLayout
        val guideStub = required(R.id.view_stub_read_double_tcon_guide) as ViewStub

        // The layout root is passed in two argument positions, so the binding's root view and its
        // parent slot are the same FrameLayout.
        return ViewTconPickerBinding(
            parent, inputReplyModeName, bgColors, confirm,
            container, doubleTcon, fontColors, input,
            move, moveIcon, parent, preview, recent,
            recentDelete, recentWrap, replyCode, replyCodeImage, replyCodeInput,
            replyCodeRefresh, defGuestNick, defGuestWrap, deleteDefNick, guestAnonymous,
            modeDivider, modeWrap, replyNick, replyPw, useDefNick,
            replyUser, state, wrap, guideStub,
        )
    }

    /**
     * Slides the panel down by its own height and reports closing when the slide ends.
     */
    fun collapsePanel() {
        val height = binding.tconPickerWrap.height
        var fallback: Runnable? = null
        val animator = binding.tconPickerWrap.animate()
            ?.translationY(height.toFloat())
            ?.setInterpolator(Interpolators.standard())
            ?.setDuration(DURATION_SHORT)
            ?.withEndAction {
                fallback?.let { binding.tconPickerWrap.removeCallbacks(it) }
                notifyClose()
            }
        // When no animator is available the close listener runs at once and nothing is animated.
        if (animator == null) {
            closeListener?.invoke()
            return
        }
        animator.start()
        // After 300 ms the animator is cancelled and the close listener is called directly, so
        // closing still happens if the 200 ms end action never runs.
        fallback = Runnable { cancelAndClose(animator) }.also { binding.tconPickerWrap.postDelayed(it, DURATION_LONG) }
    }

    /**
     * Must be called before the panel is used, because most listeners, the input filter, the
     * captcha helper and the guest fields are set up here; later calls replace the stored post and
     * reply target.
     */
    fun bind(postInfo: PostInfo, writeMode: ReplyMode, writerInfo: ReplyTarget?, blockedWordData: BlockedWordData?) {
        this.postInfo = postInfo
        this.writeMode = writeMode
        this.writerInfo = writerInfo
        this.blockedWordData = blockedWordData

        // The guide shows until hideDoubleGuide stores the "doubleTconGuideShown" flag; the stub
        // is inflated only on the first bind, and later binds just make it visible again.
        if (!Save.prefs.getBoolean("doubleTconGuideShown", false)) {
            if (::postDoubleTconGuideBinding.isInitialized) {
                postDoubleTconGuideBinding.root.visibility = View.VISIBLE
            } else {
                binding.viewStubReadDoubleTconGuide.setOnInflateListener { _, inflated -> bindDoubleGuide(inflated) }
                binding.viewStubReadDoubleTconGuide.inflate()
            }
        }
        binding.tconPickerState.setState(StateAnnounce.loading())
        binding.tconPickerState.setOnRetryListener { showState() }

        // Each palette is built only when it has entries; otherwise no chips are added and the
        // colour fields stay null until a colour is chosen.
        val cb = AppConfig.getTconColors()
        val bgColors = cb.bgColors.takeIf { it.isNotEmpty() }
        if (bgColors != null) {
            val recentBg = Save.prefs.getString("tconRecentBgColor", null)
            // The last used colour is kept only if the current palette still contains it; for
            // example, with a stored "#111" and a palette of ["#222","#333"], "#222" is selected.
            val selectedBg = recentBg.takeIf { it in bgColors } ?: bgColors.first()
            // addColorChips calls the listener for the preselected chip, so bgColor and fontColor
            // are already set when the preview below reads them.
            addColorChips(binding.tconPickerBgColors, bgColors, selectedBg) { onBgColorSelected(it) }
        }
        val fontColors = cb.fontColors.takeIf { it.isNotEmpty() }
        if (fontColors != null) {
            val recentFont = Save.prefs.getString("tconRecentFontColor", null)
            val selectedFont = recentFont.takeIf { it in fontColors } ?: fontColors.first()
            addColorChips(binding.tconPickerFontColors, fontColors, selectedFont) { onFontColorSelected(it) }
        }

        binding.tconPickerPreview.apply {
            setPrimaryValues(bgColor, fontColor)
            setClearListener { showPickerArea() }
            setSelectionListener { applySelection(it) }
        }

        binding.tconPickerDouble.onClick { showDoubleGuideDialog() }

        val recent = binding.tconPickerRecent
        // Posted so that the list has been measured; setupRecentList needs its measuredWidth to
        // decide how many entries fit.
        recent.post { setupRecentList(recent) }

        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            filterInput(source, start, end, dest, dstart, dend)
        }
        // Falls back to 20 characters when the post has no limit or the limit is not a number.
        val limit = this.postInfo?.tconLimit?.toIntOrNull() ?: 20

        binding.tconPickerInput.apply {
            hint = context.getString(R.string.tcon_edit_info, limit)
            filters = arrayOf(inputFilter)
            addTextChangedListener(replyTextWatcher)
        }

        // Focus and keyboard are requested after the current layout pass, when the input is
        // attached.
        binding.tconPickerInput.post { focusInput() }

        binding.tconPickerConfirm.onClick { buildWriteData()?.let { submitWrite(it) } }
        binding.tconPickerRecentDelete.onClick { clearRecentTcons() }

        // The guest rows are shown only when SessionManager has no user ID.
        binding.tconPickerReplyUser.apply {
            val isNeedCode = TextUtil.isEmpty(SessionManager.getUserId())
            visibility = if (isNeedCode) View.VISIBLE else View.GONE
        }

        // Done before the nickname watcher is added, so on a first bind the clearing below does
        // not trigger refreshNickVisibility.
        setGalleryNickname(this.postInfo?.galleryNick)
        binding.tconPickerReplyNick.addTextChangedListener(nickTextWatcher)

        captchaHelper = ReplyCodeHelper(
            binding.tconPickerReplyCode,
            binding.tconPickerReplyCodeInput,
            binding.tconPickerReplyCodeImage,
            null,
            binding.tconPickerReplyCodeRefresh,
        ).apply {
            bind(this@TconPickerView.postInfo, ReplyCodeType.REPLY)
        }

        val userPref = AccountInfo.get()
        val isLogin = userPref.isLogin
        // Logged-in accounts reuse their stored name and password, and both fields are locked.
        if (isLogin) {
            binding.tconPickerReplyNick.setText(userPref.loginName)
            binding.tconPickerReplyNick.isEnabled = false
            binding.tconPickerReplyPw.setText(userPref.loginPassword)
            binding.tconPickerReplyPw.isEnabled = false
        } else {
            // This visibility was set by an earlier bind, since the anonymous label is only
            // updated further down; when it is shown, the anonymous name fills the field instead.
            if (binding.tconPickerReplyGuestAnonymous.visibility != View.VISIBLE) {
                // When the gallery nickname is in use and exists, the field is cleared so the
                // nickname label stands in for it; otherwise the saved guest nickname is filled in
                // and left editable.
                if (UserPrefs.isUseGalleryNick() && hasNickname()) {
                    binding.tconPickerReplyNick.setText(null)
                } else {
                    binding.tconPickerReplyNick.setText(userPref.guestNickname)
                    binding.tconPickerReplyNick.isEnabled = true
                }
            }

            binding.tconPickerReplyPw.setText(userPref.guestPassword)
        }

        binding.tconPickerReplyDefGuestNick.onClick { showNickInfo() }
        binding.tconPickerReplyDeleteDefNick.onClick { showNickEditor() }
        binding.tconPickerReplyUseDefNick.onClick { showNickLabel() }

        // The -9 default keeps a missing needMember on the normal path; only a positive value
        // switches the hint to the membership notice.
        if ((this.postInfo?.needMember ?: -9) > 0) {
            binding.tconPickerInput.hint = context.getString(R.string.need_membership_write_reply)
        } else {
            val nick = this.writerInfo?.name.orEmpty()
            val ip = this.writerInfo?.ip.orEmpty()
            val time = this.writerInfo?.time.orEmpty()
            val uid = this.writerInfo?.uid.orEmpty()
            // A non-empty time on the reply target is passed to ReplyModeText as the isBlockGuest
            // flag.
            val isBlockGuest = time.isNotEmpty()
            // Only replies aimed at someone (under, mention, modify) get a target label; the other
            // modes set null, which a TextView shows as empty text.
            binding.inputReplyModeName.text = when (this.writeMode) {
                ReplyMode.UNDER, ReplyMode.MENTION, ReplyMode.MODIFY ->
                    ReplyModeText.build(context, this.writeMode, nick, ip, uid, isBlockGuest, false)
                ReplyMode.NORMAL, ReplyMode.IMAGE -> null
            }

            val userPref2 = AccountInfo.get()
            val anonymousNickname = this.postInfo?.anonymousNickname
            // A post-level anonymous nickname overrides whatever the guest field held and locks
            // it; without one, only logged-in accounts keep the field locked.
            if (!anonymousNickname.isNullOrEmpty()) {
                binding.tconPickerReplyNick.setText(anonymousNickname)
                binding.tconPickerReplyNick.isEnabled = false
                binding.tconPickerReplyGuestAnonymous.visibility = View.VISIBLE
            } else {
                binding.tconPickerReplyNick.isEnabled = !userPref2.isLogin
                binding.tconPickerReplyGuestAnonymous.visibility = View.GONE
            }

            binding.tconPickerReplyPw.isEnabled = !userPref2.isLogin
            binding.tconPickerInput.hint =
                context.getString(R.string.tcon_edit_info, this.postInfo?.tconLimit?.toIntOrNull() ?: 20)
        }

        // The reply-mode row is shown only when a target label was set above, and its visibility
        // is changed only when it differs.
        val hasWriter = binding.inputReplyModeName.text.isNotEmpty()
        binding.tconPickerReplyModeWrap.apply {
            val isShown = visibility == View.VISIBLE
            if (isShown != hasWriter) {
                visibility = if (hasWriter) View.VISIBLE else View.GONE
            }
        }

        // Measured after layout, when the row's visibility change has been applied.
        binding.tconPickerReplyModeWrap.post { measureInputHeight() }

        binding.tconPickerReplyModeWrap.onClick { collapsePanel() }
    }

    /**
     * Rebuilds the chip grid from hexList and marks the chip equal to selectedHex; a click checks
     * only the clicked chip and passes its hex to selectListener.
     */
    fun addColorChips(holder: GridLayout, hexList: List<String>, selectedHex: String, selectListener: (String) -> Unit) {
        holder.removeAllViews()

        for (hex in hexList) {
            val colorChip = TconColorChip(context!!)
            colorChip.layoutParams = GridLayout.LayoutParams().apply {
                width = 0
                // Each chip has zero width and a weight of 1 in an unplaced column, so chips share
                // each row equally; -2 is WRAP_CONTENT for the height.
                height = -2
                columnSpec = GridLayout.spec(
                    Int.MIN_VALUE,
                    1,
                    GridLayout.p0,
                    1f,
                )
            }

            val checked = hex == selectedHex
            colorChip.setColor(hex, checked)
            if (checked) {
                // The listener runs during construction for the preselected chip, so the caller's
                // colour state matches the checked chip without a click.
                selectListener.invoke(hex)
            }

            colorChip.onClick {
                for (child in holder.children) {
                    if (child is TconColorChip) {
                        child.setChecked(child == colorChip)
                    }
                }
                selectListener.invoke(hex)
            }
            holder.addView(colorChip)
        }
    }

    /**
     * Confirm is disabled only when the main text is empty and the second slot is empty or an
     * image emoticon; an empty main text with a second text emoticon still enables it, and
     * buildWriteData then catches the empty text.
     */
    fun updateSubmitButton() {
        val (first, second) = binding.tconPickerPreview.getTcons(false)

        val isEmptyChar = first.text.isNullOrEmpty()

        val isDcTcon = second == null || second.type == TconType.DCCON

        binding.tconPickerConfirm.isSelected = !(isEmptyChar && isDcTcon)
        binding.tconPickerConfirm.isEnabled = !(isEmptyChar && isDcTcon)
    }

    /**
     * Lets a drag inside the panel stop the parent from taking over the touch stream;
     * togglePanelHeight turns this off again.
     */
    fun setInterceptDisabled(disabled: Boolean) {
        binding.tconPickerParent.requestDisallowInterceptTouchEvent(disabled)
    }

    /**
     * Shows the gallery nickname label and arms nickEdited; with an empty nickname both the label
     * and the "use default" button are hidden.
     */
    private fun setGalleryNickname(nickname: String?) {
        nickEdited = true
        binding.tconPickerReplyDefGuestNick.text = nickname
        if (!nickname.isNullOrEmpty()) {
            // The field is cleared only when it is editable, so a logged-in or anonymous name
            // already placed there is kept.
            if (UserPrefs.isUseGalleryNick() && binding.tconPickerReplyNick.isEnabled) {
                binding.tconPickerReplyNick.setText(null)
            }
            return
        }
        binding.tconPickerReplyUseDefNick.visibility = View.GONE
        binding.tconPickerReplyDefGuestWrap.visibility = View.GONE
    }

    /**
     * Reveals the delete control next to the nickname label.
     */
    fun showNickInfo() {
        binding.tconPickerReplyDeleteDefNick.visibility = View.VISIBLE
    }

    /**
     * Switches from the label to the editable field, offering a button to go back to the label.
     */
    fun showNickEditor() {
        binding.tconPickerReplyNick.isEnabled = true
        binding.tconPickerReplyDefGuestWrap.visibility = View.GONE
        binding.tconPickerReplyUseDefNick.visibility = View.VISIBLE
    }

    /**
     * Focus moves to the emoticon input first so that it does not stay on a field that is about to
     * be disabled.
     */
    fun showNickLabel() {
        if (binding.tconPickerReplyNick.hasFocus()) {
            binding.tconPickerInput.requestFocus()
        }
        binding.tconPickerReplyNick.isEnabled = false

        binding.tconPickerReplyDefGuestWrap.visibility = View.VISIBLE
        binding.tconPickerReplyDefGuestNick.visibility = View.VISIBLE
        binding.tconPickerReplyDeleteDefNick.visibility = View.GONE
        binding.tconPickerReplyUseDefNick.visibility = View.GONE
    }

    /**
     * True while the gallery nickname label is what will be submitted; buildWriteData and
     * onWriteResult both rely on this.
     */
    fun isGuestNickShown(): Boolean {
        return hasNickname() && binding.tconPickerReplyDefGuestWrap.visibility == View.VISIBLE
    }

    fun hasNickname(): Boolean {
        return binding.tconPickerReplyDefGuestNick.text.isNotEmpty()
    }

    /**
     * Keeps the label and the "use default" button consistent with the field: label after a
     * gallery nickname was just set and the field is empty, otherwise the button shows only while
     * the field is empty.
     */
    fun refreshNickVisibility() {
        val hasNick = !binding.tconPickerReplyDefGuestNick.text.isNullOrEmpty()
        if (!hasNick) {
            binding.tconPickerReplyDefGuestWrap.visibility = View.GONE
            binding.tconPickerReplyUseDefNick.visibility = View.GONE
            return
        }

        val isEmpty = binding.tconPickerReplyNick.text?.toString().isNullOrEmpty()

        if (nickEdited && isEmpty) {
            nickEdited = false
            binding.tconPickerReplyDefGuestWrap.visibility = View.VISIBLE
            binding.tconPickerReplyDeleteDefNick.visibility = View.GONE
            binding.tconPickerReplyDefGuestNick.visibility = View.VISIBLE

            binding.tconPickerReplyUseDefNick.visibility = View.GONE
            return
        }
        nickEdited = false
        binding.tconPickerReplyDefGuestWrap.visibility = View.GONE

        binding.tconPickerReplyUseDefNick.visibility = if (isEmpty) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Returns null after showing a toast or dialog when any check fails; the checks run in order:
     * captcha, guest name and password, main text, second text, colours, then blocked word.
     */
    fun buildWriteData(): TconWriteData? {
        val writeData = TconWriteData()

        captchaHelper?.let { helper ->
            if (helper.isRequired()) {
                if (helper.hasInput()) {
                    writeData.codeKey = helper.getCodeKey()
                    writeData.code = helper.getCodeValue()
                } else {
                    ToastUtil.show(context, R.string.please_code_input)
                    return null
                }
            }
        }

        val needInfo = TextUtil.isEmpty(SessionManager.getUserId())
        if (needInfo) {
            var nickname = binding.tconPickerReplyNick.text.toString()
            // While the nickname label is shown, the gallery nickname is used even if the field
            // holds other text, so a one-letter field with a two-letter gallery nickname passes.
            if (hasNickname() && isGuestNickShown()) {
                nickname = postInfo?.galleryNick.orEmpty()
            }
            val password = binding.tconPickerReplyPw.text.toString()

            // Guest nickname and password must both have at least two characters; for example, "a"
            // fails.
            if (nickname.length < 2) {
                ToastUtil.show(context, R.string.please_check_guest_info)
                return null
            }

            if (password.length < 2) {
                ToastUtil.show(context, R.string.please_check_guest_info)
                return null
            }

            writeData.nickname = nickname
            writeData.password = password
            writeData.useGalleryNick = hasNickname() && isGuestNickShown()
        }

        // Passing true here, unlike updateSubmitButton's false, asks the preview for the data to
        // submit.
        val (postTcon, memoTcon) = binding.tconPickerPreview.getTcons(true)

        if (postTcon.text.isNullOrEmpty()) {
            showAlert(context.getString(R.string.tcon_check_memo))
            return null
        }

        // A second slot holding a text emoticon must have text, while an image emoticon needs
        // none.
        if (memoTcon != null && memoTcon.type == TconType.TCON && memoTcon.text.isNullOrEmpty()) {
            showAlert(context.getString(R.string.tcon_check_memo))
            return null
        }

        if (bgColor.isNullOrEmpty() || fontColor.isNullOrEmpty()) {
            ToastUtil.show(context, R.string.tcon_check_color)
            return null
        }

        val regWord = blockedWordData?.word.orEmpty()
        // The blocked word is matched case-sensitively against the main text only; a match opens
        // the blocked-word dialog instead of returning data.
        if (regWord.isNotEmpty()) {
            val tconMemo = postTcon.text
            if (tconMemo != null && tconMemo.contains(regWord, false)) {
                showBlockedWordDialog()
                return null
            }
        }

        if (memoTcon != null) {
            writeData.doubleTcon = memoTcon
        }
        writeData.replyMode = writeMode
        writeData.replyTarget = writerInfo
        writeData.postInfo = postInfo
        // The colours come from the preview's main emoticon, not from the bgColor and fontColor
        // fields checked above.
        writeData.tconInfo = TconInfo(postTcon.bgColor, postTcon.fontColor)
        val blockData = blockedWordData?.id.orEmpty()
        writeData.blockedKey = blockData
        writeData.text = postTcon.text
        return writeData
    }

    /**
     * Only called from showBlockedWordDialog, which returns early when blockedWordData is null.
     */
    private fun applyBlockedWords(content: DialogContent) {
        val blocked = blockedWordData!!.message
        content.setMessage(blocked)
    }

    /**
     * Runs when the blocked-word dialog is confirmed and marks the offending word in the input.
     */
    private fun copyBlockedText() {
        val blocked = blockedWordData?.word
        if (!blocked.isNullOrEmpty()) {
            ViewExt.highlightText(binding.tconPickerInput, blocked)
        }
    }

    // Caps the input at three line breaks and at the post's character limit (a surrogate pair counts as two)
    private fun filterInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): String? {
        // An empty source is a deletion and is always accepted unchanged.
        if (source.isEmpty()) {
            return null
        }

        val sourceText = source.subSequence(start, end)
        // Counts the newlines that stay in dest after the replaced range is removed; with
        // "a\nb\nc" and an insert at the end, 2 remain and 0 are replaced.
        val existingBeforeCount = dest.count { it == '\n' }

        val remainingEnd = if (dend > dest.length) dest.length else dend
        val existingAfterCount = (dstart until remainingEnd).count { dest[it] == '\n' }

        // Free line breaks out of three: with 2 kept, the slot count is 1, so "x\ny\nz" becomes
        // "x\ny". At 0 only the text before the first newline is kept, and below 0 all newlines
        // are removed but the rest of the text stays.
        val sourceLineSlots = 3 - (existingBeforeCount - existingAfterCount)
        val normalized = if (sourceLineSlots < -1) -1 else sourceLineSlots

        val normalizedText = if (normalized < 0) {
            sourceText.replace("\n".toRegex(), "")
        } else {
            sourceText.split('\n').take(normalized + 1).joinToString("\n")
        }

        val limit = postInfo?.tconLimit?.toIntOrNull() ?: 20

        val targetNonNewlineCount = dest.count { it != '\n' }
        val replacedNonNewline = dest.subSequence(dstart, dend).count { it != '\n' }
        // Characters still allowed after the replacement, newlines excluded; for example, with a
        // limit of 20, 18 kept characters and "abc" inserted, 2 are left and "ab" is returned.
        val available = limit - (targetNonNewlineCount - replacedNonNewline)

        val filtered = if (available <= 0) {
            ""
        } else {
            buildString {
                var charsLeft = available
                var pendingLowSurrogate = false
                for (char in normalizedText) {
                    // Newlines and the low half of a pair whose high half was already counted are
                    // free, so a pair uses two slots in total.
                    if (char == '\n' || (Character.isLowSurrogate(char) && pendingLowSurrogate)) {
                        append(char)
                        pendingLowSurrogate = false
                        continue
                    }

                    val cost = if (Character.isHighSurrogate(char)) 2 else 1
                    // Stops at the first character that does not fit, so a pair with only one slot
                    // left is dropped whole rather than split.
                    if (charsLeft < cost) {
                        break
                    }
                    append(char)
                    pendingLowSurrogate = Character.isHighSurrogate(char)
                    charsLeft -= cost
                }
            }
        }

        val original = source.subSequence(start, end).toString()

        // Returning null tells the InputFilter to accept the source as typed; any other string
        // replaces it.
        return if (filtered != original) filtered else null
    }

    /**
     * Stores the colour, recolours the preview and rechecks the confirm button; it is called
     * through the chip listener, both on click and during chip construction.
     */
    private fun onBgColorSelected(color: String) {
        this.bgColor = color
        binding.tconPickerPreview.setBgColorChanged(color)
        updateSubmitButton()
    }

    private fun onFontColorSelected(color: String) {
        this.fontColor = color
        binding.tconPickerPreview.setTextColorChanged(color)
        updateSubmitButton()
    }

    /**
     * Puts the emoticon picked in the dialog into the preview's second slot with the current
     * colours and hides the button that opens the dialog, so only one second emoticon can be
     * added.
     */
    private fun applyTconSelection(type: TconType, dccon: Dccon?) {
        binding.tconPickerPreview.setDoubleTcon(type, bgColor, fontColor, dccon)
        binding.tconPickerDouble.visibility = View.GONE
        updateSubmitButton()
    }

    private fun focusInput() {
        binding.tconPickerInput.requestFocus()
        KeyboardUtil.showKeyboard(binding.tconPickerInput)
    }

    /**
     * Runs when the picker dialog is dismissed and puts focus and keyboard back on the input after
     * the preview is reset.
     */
    private fun resetPreview() {
        binding.tconPickerPreview.reset()
        binding.tconPickerInput.post { focusInput() }
    }

    /**
     * Called when the preview clears its second slot, so the add button returns.
     */
    private fun showPickerArea() {
        binding.tconPickerDouble.visibility = View.VISIBLE
        updateSubmitButton()
    }

    private fun measureInputHeight() {
        previewHeight = binding.tconPickerReplyModeWrap.measuredHeight
    }

    /**
     * A picked image emoticon reopens the picker dialog; a text emoticon copies its text into the
     * input with the cursor at the end and checks the chips whose hex matches its colours.
     */
    private fun applySelection(picked: TconItem) {
        when (picked.type) {
            TconType.DCCON -> showDoubleGuideDialog()
            TconType.TCON -> {
                val pick = picked.text ?: ""
                binding.tconPickerInput.setText(pick)
                binding.tconPickerInput.setSelection(pick.length)

                val newBgColor = picked.bgColor ?: ""
                val newFontColor = picked.fontColor ?: ""
                for (child in binding.tconPickerBgColors.children) {
                    if (child is TconColorChip) {
                        child.setChecked(child.hex == newBgColor)
                    }
                }
                for (child in binding.tconPickerFontColors.children) {
                    if (child is TconColorChip) {
                        child.setChecked(child.hex == newFontColor)
                    }
                }
            }
        }
    }

    /**
     * Runs after layout, so holder.measuredWidth and the panel height are known; it also records
     * dragBaseHeight before the scroll helper starts.
     */
    private fun setupRecentList(holder: RecyclerView) {
        holder.adapter = recentAdapter
        holder.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        RecyclerViewExt.setOnItemClickListener(holder) { position -> onRecentItemClick(position) }

        val padding = Dimens.dp(20)
        val paint = Paint().apply {
            this.textSize = Dimens.sp(13f)
        }

        var width = 0f
        val list = ArrayList<String>()

        // Only the recent entries that fit in one row are shown
        for (str in UserPrefs.getTconRecentList() ?: emptyList()) {
            val itemWidth = paint.measureText(TconTextUtil.toDisplay(str))
            width += itemWidth + padding
            if (width > holder.measuredWidth) {
                break
            }
            list.add(str)
        }
        // The whole recent row is hidden when nothing fits or nothing is stored.
        binding.tconPickerRecentWrap.visibility = if (list.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        recentAdapter.setItems(list)

        dragBaseHeight = binding.tconPickerWrap.measuredHeight
        scrollHelper.attach()
    }

    /**
     * Grows or shrinks the panel by dy pixels while keeping the height in [10, dragBaseHeight);
     * steps outside that range are ignored.
     */
    fun resizePanel(dy: Float) {
        val lp = binding.tconPickerWrap.layoutParams as FrameLayout.LayoutParams
        // A non-positive height means wrap or match content, so the measured height is used and
        // also becomes the new drag limit.
        val currentHeight = if (lp.height > 0) {
            lp.height
        } else {
            binding.tconPickerWrap.measuredHeight.also {
                dragBaseHeight = it
            }
        }

        val nextHeight = (currentHeight + dy).toInt()
        val minHeight = 10
        val maxHeight = if (dragBaseHeight < minHeight) minHeight else dragBaseHeight
        // For example, with a base of 600 and a current height of 600, dy -50 gives 550, which is
        // applied; from 595, dy +10 gives 605, which is ignored.
        if (nextHeight in minHeight until maxHeight) {
            lp.height = nextHeight
            binding.tconPickerWrap.layoutParams = lp
        }
    }

    /**
     * Called when a drag ends: below half the base height the panel closes, otherwise it snaps
     * back to wrap content; for example, with a base of 600, 250 collapses and 350 restores.
     */
    fun togglePanelHeight() {
        setInterceptDisabled(false)

        val lp = binding.tconPickerWrap.layoutParams as FrameLayout.LayoutParams
        val height = lp.height.takeIf { it > 0 } ?: binding.tconPickerWrap.measuredHeight

        if (height < (dragBaseHeight / 2)) {
            collapsePanel()
            return
        }

        // -2 is WRAP_CONTENT, which drops the height set by resizePanel.
        lp.height = -2
        binding.tconPickerWrap.layoutParams = lp
    }

    private fun onRecentItemClick(position: Int) {
        val tcon = recentAdapter.getItem(position) ?: return
        binding.tconPickerInput.apply {
            setText(tcon)
            setSelection(tcon.length)
        }
    }

    /**
     * Stores an empty JSON list under the same key that onWriteResult writes, so the cleared list
     * persists.
     */
    private fun clearRecentTcons() {
        val emptyList = ArrayList<String>()
        val json = JsonUtil.serializer.toJson(emptyList)
        Save.prefs.edit().putString("tconRecentList", json).apply()

        recentAdapter.clear()
        binding.tconPickerRecentWrap.visibility = View.GONE
    }

    fun setOnCloseListener(value: () -> Unit) {
        closeListener = value
    }

    fun setOnWriteSuccessListener(value: (TconWriteData) -> Unit) {
        writeSuccessListener = value
    }

    private fun notifyClose() {
        closeListener?.invoke()
    }

    /**
     * Runs only after TconWriter emits a value: it refreshes the post, saves guest and emoticon
     * preferences, then calls the success listener before the close listener.
     */
    private fun onWriteResult(data: TconWriteData) {
        val info = data.postInfo
        var nick = data.nickname
        val pw = data.password
        if (info != null) {
            PostSync.refresh(info) { }
        }

        // Guest details are saved only when both nickname and password are present; any exception
        // while saving is ignored so that the rest still runs.
        if (!TextUtil.isAnyEmpty(nick, pw)) {
            try {
                val anonymousNickname = info?.anonymousNickname
                // An anonymous or gallery nickname is not the user's own guest name, so the
                // nickname is saved as null and only the password is kept.
                if (anonymousNickname != null && anonymousNickname.isNotEmpty() || isGuestNickShown()) {
                    nick = null
                }
                AccountInfo.saveGuest(nick, pw)
                if (hasNickname()) {
                    UserPrefs.setUseGalleryNick(isGuestNickShown())
                }
            } catch (e: Exception) {
            }
        }

        val tconInfo = data.tconInfo
        val doubleTcon = data.doubleTcon
        // The second emoticon's colours take precedence when one was attached; otherwise the main
        // emoticon's colours are saved as the next defaults.
        Save.prefs.edit().putString("tconRecentBgColor", doubleTcon?.bgColor ?: tconInfo?.bgColor).apply()
        Save.prefs.edit().putString("tconRecentFontColor", doubleTcon?.fontColor ?: tconInfo?.fontColor).apply()

        val list = UserPrefs.getTconRecentList() ?: ArrayList()

        // Entries are moved to the front without duplicates, the second text ahead of the main
        // one; for example, [a,b] with text "b" and second text "c" becomes [c,b,a], and the list
        // is cut to 10.
        val tcon = data.text?.trim() ?: ""
        list.remove(tcon)
        list.add(0, tcon)

        val memo = doubleTcon?.text?.trim()
        if (memo != null) {
            list.remove(memo)
            list.add(0, memo)
        }

        while (list.size > 10) {
            list.removeLast()
        }
        val json = JsonUtil.serializer.toJson(list)
        Save.prefs.edit().putString("tconRecentList", json).apply()

        blockedWordData = null

        writeSuccessListener?.invoke(data)
        closeListener?.invoke()
    }

    fun showAlert(message: String) {
        val activity = context as? BaseActivity ?: return

        val builder = ConfirmDialog.with(activity).content { it.setMessage(message) }
        builder.positiveText(R.string.filter_apply)
        val dialog = builder.build()

        dialog.subscribe { }
    }

    /**
     * Updates the state view on the main dispatcher of this view's lifecycle owner, cancelling any
     * earlier update first; with no owner nothing happens. shouldRetry shows loading; otherwise
     * the state view is hidden and a non-null error message is shown as a toast.
     */
    fun showError(error: Throwable?, shouldRetry: Boolean) {
        val activity = context as? BaseActivity ?: return
        val stateView = binding.tconPickerState
        loadJob?.cancel(null)

        loadJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            if (shouldRetry) {
                stateView.setState(StateAnnounce.loading())
            } else {
                stateView.visibility = View.GONE
                error?.message?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Undoes what bind and showDoubleGuideDialog set up; it runs from onDetachedFromWindow, so a
     * panel reused after detach needs bind again.
     */
    fun release() {
        captchaHelper?.release()
        captchaHelper = null

        scrollHelper.detach()

        binding.tconPickerInput.removeTextChangedListener(replyTextWatcher)
        binding.tconPickerReplyNick.removeTextChangedListener(nickTextWatcher)

        loadJob?.cancel(null)
        loadJob = null

        // Dismissing may throw when the window is already gone; the error is ignored so that the
        // subscription below is still disposed.
        try {
            dialog?.dismiss()
            dialog = null
        } catch (e: Exception) {
        }

        RxUtils.dispose(disposable)
    }

    /**
     * Returns early unless RxUtils reports the previous write disposed, so repeated taps while a
     * write is pending are ignored.
     */
    fun submitWrite(writeData: TconWriteData) {
        if (!RxUtils.isDisposed(disposable)) {
            return
        }

        // Shows loading until the Maybe ends: a value calls onWriteResult, an error hides the
        // state with a toast, and completion without a value just hides it.
        showError(null, true)

        disposable = Maybe.just(writeData).flatMap { TconWriter.write(it) }.subscribe(
            { onWriteResult(writeData) },
            { showError(it, false) },
            { showError(null, false) },
        )
    }

    /**
     * Reuses one dialog: a selection fills the second slot and a dismissal resets the preview;
     * opening it also hides the first-time guide.
     */
    fun showDoubleGuideDialog() {
        dialog?.dismiss()
        if (dialog == null) {
            dialog = DcconPickerDialog(context!!).apply {
                setOnSelectListener { type, dccon -> applyTconSelection(type, dccon) }
                setOnDismissListener { resetPreview() }
            }
        }
        dialog?.show()
        hideDoubleGuide()
    }

    /**
     * Does nothing without blocked word data; confirming the dialog highlights the word in the
     * input.
     */
    fun showBlockedWordDialog() {
        if (blockedWordData == null) {
            return
        }

        val activity = context as? BaseActivity ?: return

        val builder = ConfirmDialog.with(activity).content { applyBlockedWords(it) }
        builder.positiveText(android.R.string.ok)
        val dialog = builder.build()

        dialog.subscribe { copyBlockedText() }
    }

    /**
     * The "doubleTconGuideShown" flag is stored only when the guide was actually inflated, so a
     * panel that never showed it keeps showing it on later binds.
     */
    fun hideDoubleGuide() {
        if (!Save.prefs.getBoolean("doubleTconGuideShown", false)) {
            if (::postDoubleTconGuideBinding.isInitialized) {
                postDoubleTconGuideBinding.root.visibility = View.GONE
                Save.prefs.edit().putBoolean("doubleTconGuideShown", true).apply()
            }
        }
    }

    private fun showState() {
        binding.tconPickerState.setState(StateAnnounce.loading())
    }

    /**
     * Closes even if the slide did not finish; collapsePanel schedules it 300 ms after the
     * animation starts.
     */
    private fun cancelAndClose(it: ViewPropertyAnimator) {
        it.cancel()
        closeListener?.invoke()
    }

    /**
     * Called from the stub's inflate listener; it checks the three required children the way
     * bindPickerViews does before wrapping the root, then makes a tap on the guide dismiss it for
     * good.
     */
    private fun bindDoubleGuide(holder: View) {
        val missingId = when {
            AdLogger.findChildViewById(R.id.double_tcon_exit, holder) as ImageView? == null -> R.id.double_tcon_exit
            AdLogger.findChildViewById(R.id.double_tcon_guide, holder) as TextView? == null -> R.id.double_tcon_guide
            AdLogger.findChildViewById(R.id.double_tcon_guide_tip, holder) as ImageView? == null -> R.id.double_tcon_guide_tip
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + holder.resources.getResourceName(missingId))
        }

        val root = holder as ConstraintLayout
        postDoubleTconGuideBinding = PostDoubleTconGuideBinding(root)
        root.visibility = View.VISIBLE

        postDoubleTconGuideBinding.root.onClick { hideDoubleGuide() }
    }

    /**
     * Releasing here ties the captcha helper, listeners, coroutine, dialog and write subscription
     * to the view's time in a window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    companion object {
        /**
         * Slide duration and the fallback delay for collapsePanel, in milliseconds; the fallback
         * is longer so the end action normally runs first.
         */
        private const val DURATION_SHORT = 200L
        private const val DURATION_LONG = 300L
    }
}
