/*
 * Shows a note-entry panel over an image post and turns the typed content, guest name and password
 * and any captcha answer into a NoteDraft kept on an ImageNoteViewModel shared with the hosting
 * activity. The constructor inflates the layout, looks up every child view, then runs setupInput
 * and, when isLoggedIn is true, initGuestInfo, which wires the nick watcher and creates the
 * captcha manager. Drag deltas arrive through onDragMove, which resizes the guest block, the input
 * area or the captcha area and updates currentMode; toggleHideMode snaps those areas to full or
 * zero height. Closing or releasing saves the draft and text through setInputData and then
 * detaches watchers, the captcha manager and the drag helper, with the releasing flag preventing a
 * second save.
 */
package com.zenderia.app.post.fragments

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zenderia.app.R
import com.zenderia.app.base.Releasable
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.internal.truncate
import com.zenderia.app.main.login.ImageNoteBinder
import com.zenderia.app.model.PostInfo
import com.zenderia.app.post.PostContainerActivity
import com.zenderia.app.post.fragments.ImageNoteFragment.HideMode
import com.zenderia.app.read.NameMode
import com.zenderia.app.realm.DraftRepository
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.NickUtil
import com.zenderia.app.type.UserActionType
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.KeyboardUtil
import com.zenderia.app.util.Tool
import com.zenderia.app.util.AppSettings
import com.zenderia.app.view.ClearableEditText
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.view.tool.CaptchaCodeManager
import io.realm.Realm
import kotlin.math.max
import kotlin.math.min
import account.AccountTypes
import announce.AnnounceState
import note.NoteDraft

class ImageNoteInputView(context: Context) : ConstraintLayout(context), Releasable {

    /**
     * Read once at construction. It controls the drag handle, the drag helper, releasing on
     * dismiss and restoring saved text in applyInputText.
     */
    private var isCompact = Tool.isNarrowLandscape(context)
    /**
     * Captured once, so later changes to the login type are not seen. It gates guest wiring, the
     * nick container, captcha binding and the name and password checks, and it is passed to
     * calculateInputHeight.
     */
    private var isLoggedIn = AccountTypes.isLoggedIn(LoginAccount.loginType())
    /**
     * Tells onDragMove where to route a delta. It is rewritten by resizeNickHeight and
     * toggleHideMode.
     */
    var currentMode: HideMode = HideMode.HIDE_NONE
    /**
     * Full height of the guest info block. Dragging never sets it this high; snapNickHeight does.
     */
    val nickHeight: Int = ViewUtils.getDimensionPixelSize(R.dimen.image_note_item_height)
    /**
     * Full captcha height. resizeInput also uses it in place of a negative (wrap or match) layout
     * height.
     */
    private val captchaHeight: Int = ViewUtils.getDimensionPixelSize(R.dimen.image_note_captcha_height)
    /**
     * True only inside dismissInput. It makes setInputData mark the input dismissed and makes
     * releaseInput skip its own save.
     */
    private var releasing = false
    /**
     * Once cleared by typing in the nick field, it stays false until updateNickText sets it again.
     */
    private var autoShowNick = true
    /**
     * Stays null unless the context is a PostContainerActivity. Every use is null-safe, so without
     * it the view-model steps are skipped.
     */
    private var viewModel: ImageNoteViewModel? = null
    /**
     * Created only in compact mode.
     */
    private var dragHelper: ImageNoteInputScrollHelper? = null
    /**
     * Created only by initGuestInfo, so it stays null when isLoggedIn is false.
     */
    private var captchaManager: CaptchaCodeManager? = null
    private var headerLayout: ConstraintLayout? = null
    private var contentLayout: LinearLayout? = null
    var moveWrap: ConstraintLayout? = null
    var moveIcon: View? = null
    private var inputLayout: ConstraintLayout? = null
    private var contentEditText: EditText? = null
    private var noteImage: ImageView? = null
    private var noteImageLabel: TextView? = null
    private var noteImageHint: TextView? = null
    var state: StateAnnounceView? = null
    private var closeButton: TextView? = null
    private var nickContainer: LinearLayout? = null
    private var guestInfoLayout: ConstraintLayout? = null
    private var nickEditText: ClearableEditText? = null
    private var passwordEditText: ClearableEditText? = null
    private var guestNameWrap: ConstraintLayout? = null
    private var guestNameText: TextView? = null
    private var guestLoginButton: TextView? = null
    private var guestIcon: ImageView? = null
    private var nickDivider: TextView? = null
    private var captchaWrap: FrameLayout? = null
    private var captchaLayout: LinearLayout? = null
    private var captchaEditText: ClearableEditText? = null
    private var captchaImage: ImageView? = null
    private var captchaRefresh: ImageView? = null

    /**
     * Kept as a field so releaseInput can remove the same instance it added.
     */
    private val contentWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            this@ImageNoteInputView.onContentTextChanged(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Registered only in initGuestInfo, and removed in releaseInput.
     */
    private val nickWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            this@ImageNoteInputView.updateNickVisibility(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    init {
        // Inflating with this as the root attaches the layout, so the findViewById lookups below
        // resolve against its children.
        View.inflate(context, R.layout.component_image_note_input_view, this)

        headerLayout = findViewById(R.id.image_note_input_header)
        contentLayout = findViewById(R.id.image_note_input_wrap)
        moveWrap = findViewById(R.id.image_note_input_move_wrap)
        moveIcon = findViewById(R.id.image_note_input_move)
        inputLayout = findViewById(R.id.image_note_input)
        contentEditText = findViewById(R.id.image_note_edit_content)
        noteImage = findViewById(R.id.image_note_image)
        noteImageLabel = findViewById(R.id.image_note_image_label)
        noteImageHint = findViewById(R.id.image_note_text_label)
        state = findViewById(R.id.image_note_input_state)
        closeButton = findViewById(R.id.image_note_write)
        nickContainer = findViewById(R.id.image_note_guest_wrap)
        guestInfoLayout = findViewById(R.id.image_note_guest_info)
        nickEditText = findViewById(R.id.image_note_nick)
        passwordEditText = findViewById(R.id.image_note_guest_password)
        guestNameWrap = findViewById(R.id.image_note_nick_wrap)
        guestNameText = findViewById(R.id.image_note_nick_name)
        guestLoginButton = findViewById(R.id.image_note_guest_login)
        guestIcon = findViewById(R.id.image_note_nick_icon)
        nickDivider = findViewById(R.id.image_note_guest_divider)
        captchaWrap = findViewById(R.id.image_note_captcha_wrap)
        captchaLayout = findViewById(R.id.image_note_captcha)
        captchaEditText = findViewById(R.id.image_note_captcha_input)
        captchaImage = findViewById(R.id.image_note_captcha_image)
        captchaRefresh = findViewById(R.id.image_note_captcha_refresh)

        // Must run after the lookups, because it sets filters and listeners on those views.
        setupInput()

        // Runs after setupInput because initGuestInfo reads viewModel.
        if (isLoggedIn) {
            initGuestInfo()
        }
    }

    private fun setupInput() {
        // Without a PostContainerActivity, no filter, listener or hint is set and viewModel stays
        // null.
        val activity = context as? PostContainerActivity ?: return

        // The provider is scoped to the activity, so other components of the same activity get
        // this same ImageNoteViewModel.
        if (context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(activity).get(ImageNoteViewModel::class.java)
        }

        // Compact mode shows the drag handle, uses tighter padding and a rounded background, and
        // attaches the scroll helper.
        if (isCompact) {
            moveWrap?.visibility = View.VISIBLE

            val dp16 = ViewUtils.getDimensionPixelSize(R.dimen.spec_16dp)
            val dp12 = ViewUtils.getDimensionPixelSize(R.dimen.spec_12dp)
            contentLayout?.setPadding(dp12, dp16, dp12, 0)
            contentLayout?.setBackgroundResource(R.drawable.fill_r10_transparent)

            dragHelper = ImageNoteInputScrollHelper(this)
        }

        // The nick suffix is appended to the content, so it takes from the length limit
        val nickText = NickUtil.noteSuffix(viewModel?.imageNick()?.value)
        // If maxNoteLength were 100 and the suffix 5 characters long, the limit would be 94,
        // leaving room for one space plus the suffix. This matches the trimming in buildNoteData.
        val maxLength = if (TextUtils.isEmpty(nickText)) {
            AppConfig.maxNoteLength()
        } else {
            AppConfig.maxNoteLength() - (nickText.length + 1)
        }

        // Replaces any filters set by the layout.
        contentEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        contentEditText?.addTextChangedListener(contentWatcher)
        // A retry only resets the state view again, through reloadCaptcha.
        state?.applyState(AnnounceState.initial())
        state?.setOnRetryListener {
            reloadCaptcha()
        }
        closeButton?.setOnClickListener {
            onCloseClick()
        }

        // Only the hint and name image are set here. NONE leaves both as the layout defines them.
        when (AppSettings.nameMode()) {
            NameMode.NONE -> {
                return
            }
            NameMode.NICK -> {
                if (viewModel?.guestMode()?.value == true) {
                    // In guest mode, the guest label is formatted into the image_note_hint string.
                    contentEditText?.hint = context.getString(R.string.image_note_hint, context.getString(R.string.user_type_guest))
                } else {
                    // use closes the Realm. copyFromRealm detaches the account, so it can still be
                    // read after the realm is closed.
                    val account = Realm.getDefaultInstance().use { realm ->
                        LoginAccount.findCurrent(realm)?.let { realm.copyFromRealm(it) }
                    }
                    // With no current account, the hint is an empty name followed by a space and
                    // the guest label.
                    contentEditText?.hint =
                        "${(account?.nickName() ?: "").truncate(10)} ${context.getString(R.string.user_type_guest)}"
                }
            }
            NameMode.IMAGE -> {
                if (viewModel?.guestMode()?.value == true) {
                    noteImageHint?.visibility = View.VISIBLE
                } else {
                    val imageLabel = noteImageLabel ?: return
                    val image = noteImage ?: return
                    val account = Realm.getDefaultInstance().use { realm ->
                        LoginAccount.findCurrent(realm)?.let { realm.copyFromRealm(it) }
                    }
                    // With no account there is nothing to bind, so the label and image are hidden.
                    if (account == null) {
                        imageLabel.visibility = View.GONE
                        image.visibility = View.GONE
                    } else {
                        ImageNoteBinder.bindNickImage(imageLabel, image, account)
                    }
                }
            }
        }
    }

    private fun onCloseClick() {
        dismissInput()
    }

    private fun onContentTextChanged(text: CharSequence?) {
        // The close button is shown only while there is content. The height is then recomputed on
        // every edit.
        val isVisible = !text.isNullOrEmpty()
        closeButton?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Yields 0 when there is no viewModel, which falls back to WRAP_CONTENT below.
        val targetHeight = viewModel?.calculateInputHeight(
            isLoggedIn,
            captchaLayout?.visibility == View.VISIBLE,
            getInputHeight()
        ) ?: 0

        inputLayout?.layoutParams?.let { params ->
            params.height = if (targetHeight > 0) targetHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * The flag is set before saving so the draft is marked dismissed and release does not save a
     * second time. It is cleared afterwards.
     */
    private fun dismissInput() {
        releasing = true
        setInputData()
        if (isCompact) {
            release()
        }
        releasing = false
    }

    override fun release() {
        releaseInput(true)
    }

    /**
     * preserve is passed to setInputData and decides whether the keyboard is hidden. After this
     * call, content edits no longer update the close button or the height.
     */
    fun releaseInput(preserve: Boolean) {
        if (!releasing) {
            setInputData(preserve)
        }

        contentEditText?.removeTextChangedListener(contentWatcher)
        nickEditText?.removeTextChangedListener(nickWatcher)
        captchaManager?.destroy()
        captchaManager = null
        dragHelper?.detach()
        dragHelper = null
    }

    fun setNickVisible(visible: Boolean) {
        // The nick container is only wired when isLoggedIn is true.
        if (!isLoggedIn) {
            return
        }

        nickContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Driven by the nick field watcher. With an empty field and autoShowNick still set, the guest
     * name chip shows. Typing clears autoShowNick for good, so emptying the field again shows the
     * login button instead of the chip.
     */
    private fun updateNickVisibility(text: String) {
        val hasGuestName = !guestNameText?.text.isNullOrEmpty()
        val textEmpty = text.isEmpty()

        // Without a guest name there is no chip to show, so automatic naming is turned off.
        if (!hasGuestName) {
            guestNameWrap?.visibility = View.GONE
            viewModel?.setAutoNick(false)
            return
        }

        if (autoShowNick && textEmpty) {
            guestNameWrap?.visibility = View.VISIBLE
            guestIcon?.visibility = View.GONE
            guestNameText?.visibility = View.VISIBLE
            guestLoginButton?.visibility = View.GONE
            viewModel?.setAutoNick(true)
        } else {
            autoShowNick = false
            guestNameWrap?.visibility = View.GONE
            guestLoginButton?.visibility = if (textEmpty) View.VISIBLE else View.GONE
            viewModel?.setAutoNick(false)
        }
    }

    fun clearInput() {
        contentEditText?.text?.clear()
    }

    fun dropInputFocus(hideKeyboard: Boolean = true) {
        if (hideKeyboard) {
            KeyboardUtil.hideKeyboard(contentEditText)
        }
        contentEditText?.clearFocus()
    }

    /**
     * Checks run in order: captcha, guest credentials, then content. The first failure posts a
     * message and returns null, which setInputData stores as the draft.
     */
    private fun buildNoteData(): NoteDraft? {
        val draft = NoteDraft()

        // Captcha code and key are added only while a captcha is shown.
        if (captchaManager?.isCaptchaVisible() == true) {
            // While a captcha is shown, no draft is built unless isCodeEntered returns true.
            if (captchaManager?.isCodeEntered() != true) {
                viewModel?.showMessage(2132084697)
                return null
            }
            draft.captchaCode(captchaManager?.getInputText())
                .captchaKey(captchaManager?.getCaptchaToken())
        }

        if (isLoggedIn) {
            // Text typed in the nick field wins. When the field is empty, the shown guest name is
            // used instead.
            var guestName = nickEditText?.text.toString()
            if (guestName.isEmpty()) {
                guestName = guestNameText?.text.toString()
            }

            val passwordText = passwordEditText?.text.toString()

            // Name and password must each be at least two characters, and both checks post the
            // same message.
            if (guestName.length < 2) {
                viewModel?.showMessage(2132084695)
                return null
            }

            if (passwordText.length < 2) {
                viewModel?.showMessage(2132084695)
                return null
            }

            draft.name(guestName)
                .password(passwordText)

            val guestNameValue = viewModel?.guestNick()?.value
            // The draft counts as auto-named only when the name chip is visible and its text
            // equals the view model's guestNick value.
            val isAutoNick = guestNameWrap?.visibility == View.VISIBLE &&
                guestNameValue == guestNameText?.text

            draft.autoNick(isAutoNick)
        }

        // Empty content fails only after the credential checks pass.
        var content = contentEditText?.text.toString()
        if (content.isEmpty()) {
            viewModel?.showMessage(2132084696)
            return null
        }

        // Trim the content so that it still fits with the nick suffix appended
        val imageName = NickUtil.noteSuffix(viewModel?.imageNick()?.value)
        // Example: with maxNoteLength 100 and a 3-character suffix, 120 characters of content are
        // cut to 96. Adding a space and the suffix then gives exactly 100.
        if (imageName.isNotEmpty()) {
            val maxContentLength = AppConfig.maxNoteLength() - (imageName.length + 1)
            if (content.length > maxContentLength) {
                content = content.substring(0, maxContentLength)
            }
            content = "$content $imageName"
        }

        draft.memo(content)
        return draft
    }

    /**
     * Click chain: the name text reveals the icon, the icon switches to manual login, and the
     * login button switches back to nick mode.
     */
    private fun initGuestInfo() {
        guestNameText?.let {
            it.launchOnClick {
                showGuestIcon()
            }
        }
        guestLoginButton?.let {
            it.launchOnClick {
                showNickMode()
            }
        }
        guestIcon?.let {
            it.launchOnClick {
                showGuestLogin()
            }
        }

        // The watcher is added before updateNickText and updateGuestFields. Their setText calls
        // then run updateNickVisibility against a guest name that is already set.
        nickEditText?.addTextChangedListener(nickWatcher)

        updateNickText()
        updateGuestFields()

        captchaManager = CaptchaCodeManager(
            captchaLayout,
            captchaEditText,
            captchaImage,
            null,
            captchaRefresh
        )
    }

    /**
     * With the guest block hidden, a growing drag reopens it only once both input and captcha are
     * fully expanded; otherwise the input area takes the delta. With the guest block shown, it
     * takes every delta, so collapsing hides it first.
     */
    fun onDragMove(delta: Float) {
        if (currentMode == HideMode.HIDE_GUEST) {
            if (isCaptchaExpanded() && isExpandable() && delta > 0f) {
                resizeNickHeight(delta)
            } else {
                resizeInput(delta)
            }
        } else {
            resizeNickHeight(delta)
        }
    }

    /**
     * Snaps the relevant areas, hiding the keyboard if the input ended up gone. The mode is then
     * re-derived from the guest block's visibility, not flipped.
     */
    fun toggleHideMode() {
        if (currentMode == HideMode.HIDE_GUEST) {
            snapNickHeight()
            snapInputHeight()
            val layout = inputLayout
            if (layout != null && layout.visibility != View.VISIBLE) {
                KeyboardUtil.hideKeyboard(contentEditText)
            }
        } else {
            snapNickHeight()
        }

        currentMode = if (guestInfoLayout?.visibility == View.VISIBLE) {
            HideMode.HIDE_NONE
        } else {
            HideMode.HIDE_GUEST
        }
    }

    fun isCaptchaShown(): Boolean {
        // Both checks are needed, because a drag can collapse the wrap while the manager still
        // reports the captcha as visible.
        return captchaManager?.isCaptchaVisible() == true && captchaWrap?.visibility == View.VISIBLE
    }

    /**
     * A locked draft fills in and disables the fixed nick and password. Otherwise the last used
     * values are restored.
     */
    private fun updateGuestFields() {
        val draft = DraftRepository.getInstance()

        if (draft.isLocked) {
            nickEditText?.setText(draft.lockedNick)
            nickEditText?.isEnabled = false
            passwordEditText?.setText(draft.lockedPassword)
            passwordEditText?.isEnabled = false
        } else {
            val divider = nickDivider
            // The nick is refilled only while the divider is hidden. With auto nick enabled and a
            // guest name present, the field is cleared so the chip shows instead.
            if (divider != null && divider.visibility != View.VISIBLE) {
                if (AppSettings.isAutoNickEnabled() && !guestNameText?.text.isNullOrEmpty()) {
                    nickEditText?.setText(null)
                } else {
                    nickEditText?.setText(draft.lastName())
                    nickEditText?.isEnabled = true
                }
            }
            passwordEditText?.setText(draft.lastPassword())
            passwordEditText?.isEnabled = true
        }

        val imageNickLiveData = viewModel?.fixedNick()
        val guestImageNick = imageNickLiveData?.value

        // A fixed nick from the view model overrides any value set above and locks the field,
        // marked by the divider.
        if (!guestImageNick.isNullOrEmpty()) {
            nickEditText?.setText(guestImageNick)
            nickEditText?.isEnabled = false
            nickDivider?.visibility = View.VISIBLE
        } else {
            nickEditText?.isEnabled = !draft.isLocked
            nickDivider?.visibility = View.GONE
        }
    }

    private fun showGuestIcon() {
        guestIcon?.visibility = View.VISIBLE
    }

    private fun showGuestLogin() {
        nickEditText?.isEnabled = true
        guestNameWrap?.visibility = View.GONE
        guestLoginButton?.visibility = View.VISIBLE
        viewModel?.setAutoNick(false)
    }

    private fun showNickMode() {
        nickEditText?.isEnabled = false
        guestNameWrap?.visibility = View.VISIBLE
        guestNameText?.visibility = View.VISIBLE
        guestIcon?.visibility = View.GONE
        guestLoginButton?.visibility = View.GONE
        viewModel?.setAutoNick(true)
    }

    private fun reloadCaptcha() {
        state?.applyState(AnnounceState.initial())
    }

    /**
     * The delta is added to the current height, clamped at zero, and applied only below
     * nickHeight, so dragging alone never restores full height. Example: height 40 and delta -35
     * give 5, which is applied, hides the block and sets HIDE_GUEST.
     */
    private fun resizeNickHeight(delta: Float) {
        val layout = guestInfoLayout ?: return
        val params = layout.layoutParams as LinearLayout.LayoutParams
        val targetHeight = max(0, (params.height + delta).toInt())

        if (targetHeight < nickHeight) {
            params.height = targetHeight
        }

        // Visibility follows targetHeight even when the height was not applied. A target at or
        // above nickHeight keeps the block visible with HIDE_NONE.
        if (targetHeight in 0..<10) {
            guestInfoLayout?.visibility = View.GONE
            currentMode = HideMode.HIDE_GUEST
        } else {
            guestInfoLayout?.visibility = View.VISIBLE
            currentMode = HideMode.HIDE_NONE
        }

        layout.layoutParams = params
    }

    // Shrinks the captcha first while it is shown, otherwise the input and then the captcha below it
    private fun resizeInput(delta: Float) {
        if (captchaManager?.isCaptchaVisible() == true && captchaWrap?.visibility == View.VISIBLE) {
            // A negative height counts as the full captchaHeight. A new height is applied only
            // within 0 to just under captchaHeight, and the wrap stays visible if negative or at
            // least 5 px. Example: with captchaHeight 120, a height of -2 and a delta of -30 give
            // 90.
            val params = captchaWrap?.run { layoutParams as LinearLayout.LayoutParams }
            val currentHeight = params?.height
            val baseHeight = if (currentHeight != null && currentHeight < 0) captchaHeight else (currentHeight ?: 0)
            val nextHeight = (baseHeight + delta).toInt()

            if (nextHeight in 0..<captchaHeight) {
                params?.height = nextHeight
            }

            captchaWrap?.visibility = if (params?.height != null && (params.height < 0 || params.height >= 5)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            captchaWrap?.layoutParams = params
        } else {
            // Heights below getInputHeight are applied to the input. Above it, the excess is given
            // to the captcha wrap instead. Example: with an input height of 200, a captcha height
            // of 120 and a next height of 250, the captcha gets 50 and stays visible.
            val layout = inputLayout ?: return
            val params = layout.layoutParams as LinearLayout.LayoutParams
            val nextHeight = (params.height + delta).toInt()

            if (nextHeight in 0..<getInputHeight()) {
                params.height = nextHeight
            } else {
                val minimumMax = getInputHeight()
                val captchaTotalHeight = getInputHeight() + captchaHeight

                if (nextHeight < captchaTotalHeight && minimumMax <= nextHeight) {
                    val remaining = nextHeight - getInputHeight()
                    captchaWrap?.layoutParams?.height = remaining
                    captchaWrap?.visibility = if (remaining in 0..<5) View.GONE else View.VISIBLE
                }
            }

            // The input is hidden below 10 px.
            inputLayout?.visibility = if (params.height in 0..<10) {
                View.GONE
            } else {
                View.VISIBLE
            }

            layout.layoutParams = params
        }
    }

    private fun isExpandable(): Boolean {
        // Counts as full within 2 dp of the computed input height.
        val height = inputLayout?.layoutParams?.height ?: 0
        return height >= getInputHeight() - ViewUtils.dpToPx(2)
    }

    private fun isCaptchaExpanded(): Boolean {
        val manager = captchaManager
        // True when a manager exists but shows no captcha. Otherwise the wrap must be within 2 dp
        // of captchaHeight, and a negative height counts as not expanded.
        if (manager == null || manager.isCaptchaVisible()) {
            val height = captchaWrap?.layoutParams?.height ?: 0
            if (height < captchaHeight - ViewUtils.dpToPx(2)) {
                return false
            }
        }
        return true
    }

    private fun updateNickText() {
        // Re-arms automatic naming before copying guestNick into the name text.
        autoShowNick = true
        val guestName = viewModel?.guestNick()?.value
        guestNameText?.text = guestName

        // With no guest name, both the chip and the login button are hidden.
        if (guestName.isNullOrEmpty()) {
            guestLoginButton?.visibility = View.GONE
            guestNameWrap?.visibility = View.GONE
            viewModel?.setAutoNick(false)
        }
    }

    private fun snapNickHeight() {
        val layout = guestInfoLayout
        // A block that is already hidden is left alone.
        if (layout != null && layout.visibility != View.VISIBLE) {
            return
        }
        guestInfoLayout?.let { wrap ->
            val params = wrap.layoutParams as LinearLayout.LayoutParams
            // The height is converted to dp. Under 10 dp it snaps to 0 and is hidden; otherwise it
            // snaps to nickHeight.
            val currentHeight = ViewUtils.pxToDpInt(params.height)

            params.height = if (currentHeight < 10) 0 else nickHeight
            guestInfoLayout?.visibility = if (params.height < 0 || params.height >= 10) {
                View.VISIBLE
            } else {
                View.GONE
            }

            wrap.layoutParams = params
        }
    }

    private fun getInputHeight(): Int {
        // The pair is a per-line height and a minimum height, taken from the view model or,
        // failing that, from dimens.
        val pair = viewModel?.inputSizes() ?: (
            ViewUtils.getDimensionPixelSize(R.dimen.image_note_input_line_height) to
                ViewUtils.getDimensionPixelSize(R.dimen.image_note_input_default_height)
            )

        // Counts at most four lines and adds 20 dp. Example: a line height of 40 px with six lines
        // gives 160 px plus 20 dp, raised to the minimum if that is larger.
        val computedHeight = pair.first * min(contentEditText?.lineCount ?: 1, 4) +
            ViewUtils.dpToPx(20)

        return max(pair.second, computedHeight)
    }

    private fun snapInputHeight() {
        val layout = inputLayout ?: return
        val params = layout.layoutParams as LinearLayout.LayoutParams
        // Under 10 dp the input snaps to 0 and hides. Otherwise it snaps to the full input height,
        // and a visible captcha is restored to full height.
        val currentHeight = ViewUtils.pxToDpInt(params.height)

        params.height = if (currentHeight < 10) 0 else getInputHeight()
        if (currentHeight in 0..<10) {
            inputLayout?.visibility = View.GONE
        } else {
            if (captchaManager?.isCaptchaVisible() == true) {
                captchaWrap?.let {
                    val captchaParams = it.layoutParams as LinearLayout.LayoutParams
                    captchaParams.height = captchaHeight
                    captchaWrap?.visibility = View.VISIBLE
                    it.layoutParams = captchaParams
                }
            }
            inputLayout?.visibility = View.VISIBLE
        }

        layout.layoutParams = params
    }

    /**
     * Stores whatever buildNoteData returned, including null on a failed check, then saves the
     * text and current height and the captcha state. All of this is skipped without a view model.
     */
    private fun setInputData(preserve: Boolean = true) {
        val draft = buildNoteData()
        viewModel?.let {
            it.setDraft(draft)
            if (preserve) {
                KeyboardUtil.hideKeyboard(contentEditText)
            }
            it.saveInput(contentEditText?.text.toString(), getInputHeight())
            captchaManager?.saveState()
            if (releasing) {
                it.setDismissed(true)
            }
            captchaManager?.setSaved(true)
        }
    }

    fun applyInputText(focus: Boolean = true) {
        // Saved text is restored only in compact mode.
        if (isCompact) {
            contentEditText?.setText(viewModel?.inputState()?.value?.text)
        }

        if (focus) {
            contentEditText?.requestFocus()
            KeyboardUtil.showKeyboard(contentEditText)
        }
    }

    fun setCaptcha(data: PostInfo?) {
        // No captcha manager exists when isLoggedIn is false.
        if (!isLoggedIn) {
            return
        }
        captchaManager?.bind(data, UserActionType.REPLY)
    }

    /**
     * Binds the captcha, shows the nick container, then restores text and focus.
     */
    fun showCaptcha(data: PostInfo?, focus: Boolean) {
        setCaptcha(data)
        setNickVisible(true)
        applyInputText(focus)
    }
}
