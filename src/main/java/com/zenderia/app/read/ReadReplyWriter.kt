/*
 * Runs the comment composer under a post: it wires the input, the guest nick and password fields,
 * the captcha and the dccon and voice buttons, and reacts to bus events, focus, keyboard and
 * module changes. Focus, keyboard, ViewIdEvent and layoutModules events all lead to
 * delayedEnterChange, which picks one of five enter states from the module area and the keyboard;
 * changeEnterState then sets the overlay, guest and tool layouts and tells the fragment. The
 * writer passes itself to a PostSubmitPresenter as both listeners and implements its callbacks,
 * which lead to onSubmitResult, clear and the fragment. The fragment is held weakly, so most
 * methods return early once it is gone, and release cancels jobs, subscriptions and helpers.
 */
package com.zenderia.app.read

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.zenderia.app.internal.truncate
import com.zenderia.app.internal.WeakRef
import com.zenderia.app.internal.onClick
import com.zenderia.app.internal.onFocusChange
import com.zenderia.app.main.login.ImageNoteBinder
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.DialogMessage
import com.zenderia.app.model.PostInfo
import com.zenderia.app.model.ReplyContent
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.fragments.ImageNoteViewModel
import com.zenderia.app.post.fragments.PostDetailFragment
import com.zenderia.app.realm.DraftRepository
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.response.ReplyItem
import com.zenderia.app.rx.bus.ListChange as DcconEvent
import com.zenderia.app.rx.bus.HeaderEvent
import com.zenderia.app.rx.bus.ListChange
import com.zenderia.app.rx.bus.MessageEvent
import com.zenderia.app.rx.bus.SharedFlowEventBus
import com.zenderia.app.rx.bus.ViewIdEvent
import com.zenderia.app.rx.bus.observe
import com.zenderia.app.rx.bus.CommentModifiedEvent
import com.zenderia.app.view.ReplyModifyView
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.span.ManagerSpanFactory
import com.zenderia.app.type.AppFeatureFlags
import com.zenderia.app.type.ReplyTextBuilder
import com.zenderia.app.type.UserActionType
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.view.dccon.DcConPickerView
import com.zenderia.app.view.tool.CaptchaCodeManager
import com.zenderia.app.voice.VoiceResult
import app.binding.ListScreenBinding2
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Observable
import rx.subscriptions.CompositeSubscription
import app.text.StringUtils

class ReadReplyWriter(fragment: PostDetailFragment, binding: ListScreenBinding2) : ModuleListener, PostSubmitListener {

    /**
     * Every use calls get() and returns early on null, so methods do nothing once the fragment is
     * gone.
     */
    private val fragmentRef = WeakRef(fragment)
    /**
     * Holds the ViewIdEvent and CommentModifiedEvent subscriptions; release unsubscribes them.
     */
    private var subscriptions = CompositeSubscription()
    /**
     * Nullable so release can drop it; every call goes through ?., so submit calls after release
     * do nothing.
     */
    private var submitter: PostSubmitPresenter? = PostSubmitPresenter(this, this)

    /**
     * Chooses the input hint and whether the target row shows in updateInputState; mention,
     * replyUnder and modify set it, and resetMode puts it back to NORMAL.
     */
    var mode = ReplyMode.NORMAL
        private set

    /**
     * The callback sends keyboard visibility changes to onKeyboardVisibilityChanged; release sets
     * this to null, after which delayedEnterChange always picks STATE_TEXT.
     */
    var fullscreen: FullscreenHelper? = FullscreenHelper { onKeyboardVisibilityChanged(it) }

    val ui = ReadReplyWriterUI(binding, this)

    /**
     * Height cap in pixels for the dccon picker module; it starts at 290dp and setModuleMaxHeight
     * can only lower it.
     */
    private var moduleMaxHeight = ViewUtils.dpToPx(290)

    private var loginAccount: LoginAccount? = null
    private var resultJob: Job? = null
    private var enterChangeJob: Job? = null
    /**
     * updateInputState sets this to true only in the branches that show the account's nick or
     * image profile.
     */
    private var profileShown = false
    /**
     * Holds the ListChange subscription; release unsubscribes it.
     */
    private var eventSubscriptions: CompositeSubscription? = CompositeSubscription()

    /**
     * The comment being answered, mentioned or edited; updateInputState reads its name, id, ip and
     * memo for the target label.
     */
    var targetReply: ReplyItem? = null
        private set

    /**
     * When true, STATE_REPLY leaves the overlay hidden; the picker and voice states show it
     * regardless.
     */
    var overlaySuppressed = false

    /**
     * Id of the field last focused or clicked; delayedEnterChange maps three particular ids to
     * STATE_HIDDEN even while the keyboard is up.
     */
    private var focusedViewId = 0

    var captchaManager: CaptchaCodeManager? = null
        private set

    private var imageNoteViewModel: ImageNoteViewModel? = null

    init {
        // The account is loaded before anything else, so later state updates can read it.
        loadLoginAccount()

        // Another view announcing its id takes over the focus id, and the enter state is worked
        // out again.
        subscriptions.add(observe(binding.root.context, ViewIdEvent::class.java).subscribe { event ->
            focusedViewId = event.viewId
            delayedEnterChange()
        })

        captchaManager = CaptchaCodeManager(ui.captchaLayout, ui.captchaInput, ui.captchaImage, null, ui.captchaRefresh)
        ui.overlay.onClick { onOverlayClick() }
        // The overlay starts hidden and unclickable until a state asks for it.
        ui.overlay.isVisible = false
        ui.overlay.isClickable = false
        ui.targetCancel.onClick { cancelWithConfirm() }
        ui.dcconButton.onClick { openDcconPicker() }
        ui.voiceButton.onClick { openVoiceRecorder() }
        ui.sendButton.onClick { sendReply() }
        // Focus on the main input and on each guest field goes to separate handlers, because guest
        // fields react only while their layout is visible.
        ui.inputText.onFocusChange { view, hasFocus ->
            if (hasFocus) onInputFocused(view)
        }
        ui.nickInput.onFocusChange { view, hasFocus ->
            if (hasFocus) onGuestFieldFocused(view)
        }
        ui.passwordInput.onFocusChange { view, hasFocus ->
            if (hasFocus) onGuestFieldFocused(view)
        }
        ui.captchaInput.onFocusChange { view, hasFocus ->
            if (hasFocus) onGuestFieldFocused(view)
        }
        // Clicks repeat the focus work and also show the keyboard, since tapping a field that
        // already has focus raises no new focus event.
        ui.inputText.onClick { view -> onInputClick(view) }
        ui.nickInput.onClick { view -> onGuestFieldClick(view) }
        ui.passwordInput.onClick { view -> onGuestFieldClick(view) }
        ui.captchaInput.onClick { view -> onGuestFieldClick(view) }
        // Explains why writing a reply is not allowed
        ui.inputBlocker.onClick {
            // Both the post and the activity must still exist; the message is built from the
            // post's minor flag and gallery id.
            val post = fragmentRef.get()?.postInfo ?: return@onClick
            val activity = fragmentRef.get()?.activity as? AppCompatActivity ?: return@onClick
            activity.postEvent(MessageEvent(ReplyTextBuilder.blockMessage(post.isMinor, post.galleryId)))
        }
        // Guest nick and password are filled from the draft store before any state is applied.
        bindGuestInfo(ui)

        val listChanges = observe(binding.root.context, ListChange::class.java).subscribe { event ->
            onListChange(event)
        }
        eventSubscriptions?.add(listChanges)

        // The ViewModel is scoped to the host activity, so other screens of that activity get the
        // same instance.
        val host = fragmentRef.get()?.activity as? AppCompatActivity
        if (host != null) {
            imageNoteViewModel = ViewModelProvider(host).get(ImageNoteViewModel::class.java)
        }

        // The collection runs in the fragment's view lifecycle scope, so it needs the fragment to
        // exist at construction.
        subscribeDcconEvents()
        // An edited comment is read again with the others.
        subscriptions.add(observe(binding.root.context, CommentModifiedEvent::class.java).subscribe {
            // An edit reports a write result with no draft.
            fragmentRef.get()?.onWriteResult(null)
        })
    }

    /**
     * A missing post gives -9, so it counts as not blocked; any blockLevel of 1 or more blocks.
     * Example: blockLevel 0 gives false, 2 gives true.
     */
    private fun isReplyBlocked(): Boolean {
        return (getPost()?.blockLevel ?: -9) > 0
    }

    private fun onListChange(event: ListChange) {
        // Cancels any pending dccon presenter work.
        ui.dcconPresenter?.cancel()
        // A change of the dccon lists sends nothing; a picked dccon comes through the picker's listener.
    }

    /**
     * The picker hands over a pair of a content and an optional second content; this forwards it
     * unchanged.
     */
    private fun submit(contents: Observable<Pair<ReplyContent, ReplyContent?>>) {
        submitter?.submit(contents)
    }

    /**
     * Focus moves to the guest field, the keyboard opens on it, and any open module closes so the
     * keyboard takes its place.
     */
    private fun onGuestFieldClick(view: View) {
        focusedViewId = view.id
        fullscreen?.showKeyboard(view)
        removeModule()
    }

    /**
     * Taps are ignored while the post is blocked; otherwise the gallery id is set, the view is
     * focused, the keyboard is shown and any module is closed.
     */
    private fun onInputClick(view: View) {
        if (isReplyBlocked()) return
        ui.setGalleryId(getPost()?.galleryId)
        focusView(view)
        focusedViewId = view.id
        fullscreen?.showKeyboard(view)
        removeModule()
    }

    /**
     * The send button always goes through the captcha path of the presenter.
     */
    private fun sendReply() {
        submitter?.submitWithCaptcha()
    }

    /**
     * The keyboard is hidden before the recording is passed on, together with whether the user
     * confirmed it.
     */
    private fun sendVoice(voice: VoiceResult, confirmed: Boolean) {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.activity ?: return
        fullscreen?.hideKeyboard(activity)
        submitter?.submitVoice(voice, confirmed)
    }

    /**
     * Needs the fragment and an unblocked post. It refreshes the input state and notifies the
     * fragment before branching, and every branch then sets the overlay, the button alphas (0.6
     * marks the open tool), the guest and tool rows, expand or collapse, the replyWriterState
     * flag, and posts a HeaderEvent. HIDDEN and TEXT mark the writer inactive; the other three
     * mark it active.
     */
    private fun changeEnterState(state: Int) {
        val fragment = fragmentRef.get() ?: return
        if (isReplyBlocked()) return
        val post = fragment.postInfo
        updateInputState()
        fragment.onReplyWriterChanged()
        when (state) {
            // Keyboard up on one of the three special fields: everything but the input row is
            // hidden.
            STATE_HIDDEN -> {
                setOverlayVisible(false)
                ui.dcconButton.alpha = 1.0f
                ui.voiceButton.alpha = 1.0f
                ui.guestLayout.isVisible = false
                ui.toolsLayout.isVisible = false
                ui.collapse()
                fragment.replyWriterState.update(false)
                fragment.activity?.postEvent(HeaderEvent())
            }
            // Keyboard gone and no module: the tool row stays and the option row hides.
            STATE_TEXT -> {
                setOverlayVisible(false)
                ui.dcconButton.alpha = 1.0f
                ui.voiceButton.alpha = 1.0f
                ui.guestLayout.isVisible = false
                ui.optionLayout.isVisible = false
                ui.toolsLayout.isVisible = true
                ui.collapse()
                fragment.replyWriterState.update(false)
                fragment.activity?.postEvent(HeaderEvent())
            }
            // Keyboard up on the main input: the only state that expands the writer and binds the
            // post; guest fields show only for guests outside compact mode.
            STATE_REPLY -> {
                if (!overlaySuppressed) {
                    setOverlayVisible(true)
                }
                ui.dcconButton.alpha = 1.0f
                ui.voiceButton.alpha = 1.0f
                captchaManager?.updateHint(post, UserActionType.REPLY)
                ui.bindPost(post)
                ui.guestLayout.isVisible = isGuestInputEnabled() && !fragment.isCompactMode()
                ui.expand()
                ui.toolsLayout.isVisible = !fragment.isCompactMode()
                fragment.replyWriterState.update(true)
                fragment.activity?.postEvent(HeaderEvent())
            }
            // The dccon picker is open: its button is dimmed and guest fields show for guests.
            STATE_PICKER -> {
                setOverlayVisible(true)
                captchaManager?.updateHint(post, UserActionType.REPLY)
                ui.guestLayout.isVisible = isGuestInputEnabled()
                ui.toolsLayout.isVisible = true
                ui.dcconButton.alpha = 0.6f
                ui.voiceButton.alpha = 1.0f
                ui.collapse()
                fragment.replyWriterState.update(true)
                fragment.activity?.postEvent(HeaderEvent())
            }
            // Voice recorder or another module open: guest and tool rows hide and the voice button
            // is dimmed.
            STATE_VOICE -> {
                setOverlayVisible(true)
                ui.guestLayout.isVisible = false
                ui.toolsLayout.isVisible = false
                ui.dcconButton.alpha = 1.0f
                ui.voiceButton.alpha = 0.6f
                ui.collapse()
                fragment.replyWriterState.update(true)
                fragment.activity?.postEvent(HeaderEvent())
            }
        }
    }

    /**
     * With the voice recorder open, a tap asks the recorder to close itself instead of removing it
     * directly; with no module or any other module, the writer is dismissed.
     */
    private fun onOverlayClick() {
        if (hasModule()) {
            val voice = ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? VoiceResult
            if (voice == null) {
                dismiss()
            } else {
                voice.close()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Guest fields react only while their layout is visible; otherwise just the focus id is kept.
     */
    private fun onGuestFieldFocused(view: View) {
        focusedViewId = view.id
        if (ui.guestLayout.isVisible) {
            fullscreen?.showKeyboard(view)
            removeModule()
        }
    }

    /**
     * The fragment's isOverlayDisabled overrides the request. Visibility and clickability always
     * change together, so a hidden overlay never catches taps.
     */
    private fun setOverlayVisible(visible: Boolean) {
        val fragment = fragmentRef.get() ?: return
        if (fragment.isOverlayDisabled()) {
            ui.overlay.isVisible = false
            ui.overlay.isClickable = false
            return
        }
        if (visible) {
            ui.overlay.isVisible = true
            ui.overlay.isClickable = true
        } else {
            ui.overlay.isVisible = false
            ui.overlay.isClickable = false
        }
    }

    /**
     * The module closes only while the tool row is visible, so a focus change in the hidden state
     * leaves the module area alone.
     */
    private fun onInputFocused(view: View) {
        ui.setGalleryId(getPost()?.galleryId)
        focusedViewId = view.id
        if (ui.toolsLayout.isVisible) {
            removeModule()
        }
    }

    /**
     * Focus is cleared only when the keyboard is gone, because clearInputFocus returns early while
     * it is shown; then the state is worked out again.
     */
    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        clearInputFocus()
        delayedEnterChange()
    }

    /**
     * The detail opens only when a presenter exists and buildPostForm(false) gives a non-null
     * form.
     */
    private fun previewDccon(dccon: DcConIcon) {
        val current = submitter
        if (current != null && current.buildPostForm(false) != null) {
            ui.openDcconDetail(dccon)
        }
    }

    /**
     * The bus key comes from resolveKey; a null or blank key falls back to the event's simple
     * class name. The collection lives as long as the fragment's view lifecycle.
     */
    private fun subscribeDcconEvents() {
        val fragment = fragmentRef.get() ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val bus = SharedFlowEventBus
            val eventKey = bus.resolveKey(DcconEvent::class.java)?.takeUnless { it.isBlank() }
                ?: DcconEvent::class.java.simpleName
            bus.getOrCreateFlow(eventKey).filterIsInstance<DcconEvent>().collect {
                // Reloads the picker when it is open
                val picker = ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? DcConPickerView
                picker?.loadDccons()
            }
        }
    }

    /**
     * Every trigger lands here. Only one job is kept at a time, so a burst of focus and keyboard
     * events ends up applying the newest result.
     */
    private fun delayedEnterChange() {
        val fragment = fragmentRef.get() ?: return
        try {
            // Any exception from cancelling the old job is swallowed so the new request still
            // runs.
            enterChangeJob?.cancel()
        } catch (e: Exception) {
        }
        // Nothing happens unless the fragment has a view that is at least STARTED.
        if (fragment.view != null && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The state is worked out and applied on Main. Cancelling the
            // previous job first means only the newest request changes the UI.
            enterChangeJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val modules = ui.modules
                val helper = fullscreen
                // A picker as first module gives STATE_PICKER, and any other module, including the
                // edit form, gives STATE_VOICE. With no module, a shown or requested keyboard
                // gives STATE_REPLY, or STATE_HIDDEN for the three ids below. Otherwise, or with
                // no helper, the result is STATE_TEXT.
                val state = if (helper != null) {
                    if (modules.childCount != 0) {
                        if (modules[0] is DcConPickerView) STATE_PICKER else STATE_VOICE
                    } else if (helper.isKeyboardShown() || helper.isKeyboardRequested()) {
                        when (focusedViewId) {
                            2131429117, 2131429118, 2131430762 -> STATE_HIDDEN
                            else -> STATE_REPLY
                        }
                    } else {
                        STATE_TEXT
                    }
                } else {
                    STATE_TEXT
                }
                withContext(Dispatchers.Main) {
                    changeEnterState(state)
                }
            }
        }
    }

    /**
     * Sets whether input is allowed, the hint, the target row, the nick and password fields and
     * the profile views, using the post, mode, targetReply, the draft store and the account.
     */
    private fun updateInputState() {
        val context = ui.inputText.context
        val post = getPost()
        val blocked = isReplyBlocked()
        var hasFixedNick = false
        val hint: String
        // A blocked post disables the input, erases its text, hides the target row and the blocker
        // view, and uses the blocked hint.
        if (blocked) {
            ui.targetLayout.isVisible = false
            ui.targetText.text = null
            ui.inputText.isEnabled = false
            ui.inputText.isFocusable = false
            ui.inputText.isFocusableInTouchMode = false
            ui.inputText.setText(null)
            ui.inputBlocker.isVisible = false
            hint = context.getString(2132084528)
        } else {
            // Writing needs a post and an empty block message; only here is the account's stype
            // passed when building that message.
            val writable = post != null &&
                ReplyTextBuilder.blockMessage(post.isMinor, post.galleryId, loginAccount?.stype).isEmpty()
            ui.inputBlocker.isVisible = !writable
            ui.inputText.isEnabled = writable
            ui.inputText.isFocusable = writable
            ui.inputText.isFocusableInTouchMode = writable
            // Each target field falls back to empty text when there is no target.
            val name = targetReply?.name ?: ""
            val userId = targetReply?.userId ?: ""
            val memo: CharSequence = targetReply?.memo ?: ""
            val ip = targetReply?.ip ?: ""
            // UNDER and MENTION show a target label built from the target's fields, with a flag
            // for whether it has a memo; the other modes hide and clear it.
            hint = when (mode) {
                ReplyMode.UNDER, ReplyMode.MENTION -> {
                    ui.targetLayout.isVisible = true
                    ui.targetText.text = ManagerSpanFactory.replyTarget(context, mode, name, userId, ip, memo.isNotEmpty())
                    context.getString(2132085007)
                }
                ReplyMode.NORMAL, ReplyMode.IMAGE, ReplyMode.MODIFY -> {
                    ui.targetLayout.isVisible = false
                    ui.targetText.text = null
                    context.getString(2132085008)
                }
            }
            // A nickname given by the post overrides the nick field and locks it; otherwise the
            // field follows the draft lock, as does the password field.
            val draft = DraftRepository.getInstance()
            val fixedNick = post?.fixedNick
            hasFixedNick = fixedNick != null && fixedNick.isNotEmpty()
            if (hasFixedNick) {
                ui.nickInput.setText(fixedNick)
                ui.nickInput.isEnabled = false
                ui.fixedNickIcon.isVisible = true
            } else {
                ui.nickInput.isEnabled = !draft.isLocked
                ui.fixedNickIcon.isVisible = false
            }
            ui.passwordInput.isEnabled = !draft.isLocked
        }
        // The cancel button follows whether the target label has text, so the blocked path and the
        // target-free modes hide it.
        val hasTarget = ui.targetText.text.isNotEmpty()
        if (ui.targetCancel.isVisible != hasTarget) {
            ui.targetCancel.isVisible = hasTarget
        }

        // No post hides all profile views and clears the hint. A logged-in account on an unblocked
        // post with a profile type other than NONE picks one of four layouts. Everything else gets
        // the plain hint.
        val profileType = AppSettings.replyProfileType
        val account = loginAccount
        val profile = ui.getBinding().includedLayout
        if (post == null) {
            profileShown = false
            profile.inputReplyProfileAnonymous.isVisible = false
            profile.inputReplyProfileIcon.isVisible = false
            profile.inputReplyProfileName.isVisible = false
            ui.inputText.hint = null
        } else if (!blocked && profileType != ReplyProfileType.NONE && account != null) {
            // With a fixed nick, the NICK type shows no profile and wraps the hint in a format
            // string.
            if (profileType == ReplyProfileType.NICK && hasFixedNick) {
                profileShown = false
                profile.inputReplyProfileAnonymous.isVisible = false
                profile.inputReplyProfileIcon.isVisible = false
                profile.inputReplyProfileName.isVisible = false
                ui.inputText.hint = context.getString(2132082885, hint)
            } else if (profileType == ReplyProfileType.NICK) {
                profileShown = true
                profile.inputReplyProfileAnonymous.isVisible = false
                profile.inputReplyProfileIcon.isVisible = false
                profile.inputReplyProfileName.isVisible = false
                // The account name, empty if null, passes through truncate(10) and is put before
                // the hint with a space.
                ui.inputText.hint = (account.name ?: "").truncate(10) + " " + hint
            } else if (profileType == ReplyProfileType.IMAGE && hasFixedNick) {
                profileShown = false
                profile.inputReplyProfileAnonymous.isVisible = true
                profile.inputReplyProfileIcon.isVisible = false
                profile.inputReplyProfileName.isVisible = false
                ui.inputText.hint = hint
            } else if (profileType == ReplyProfileType.IMAGE) {
                profileShown = true
                profile.inputReplyProfileAnonymous.isVisible = false
                val iconView = profile.inputReplyProfileIcon
                val nameView = profile.inputReplyProfileName
                ui.inputText.hint = hint
                ImageNoteBinder.bindProfile(nameView, iconView, account)
            }
        } else {
            profileShown = false
            profile.inputReplyProfileAnonymous.isVisible = false
            profile.inputReplyProfileIcon.isVisible = false
            profile.inputReplyProfileName.isVisible = false
            ui.inputText.hint = hint
        }
    }

    /**
     * Focus stays while the keyboard is up, so the user can keep typing.
     */
    private fun clearInputFocus() {
        if (isKeyboardShown()) return
        ui.inputText.clearFocus()
    }

    /**
     * The cap never exceeds 290dp. Example: if dpToPx(290) is 870 and 600 is passed, the cap
     * becomes 600.
     */
    private fun setModuleMaxHeight(height: Int) {
        moduleMaxHeight = Math.min(ViewUtils.dpToPx(290), height)
    }

    /**
     * A locked draft fills both fields and disables them. Otherwise the nick is left alone while
     * the fixed-nick icon shows; it is cleared when the clear-on-open setting is on and the writer
     * is active, or else filled from the draft and enabled. The password comes from the draft.
     */
    private fun bindGuestInfo(writerUi: ReadReplyWriterUI) {
        val draft = DraftRepository.getInstance()
        if (draft.isLocked) {
            writerUi.nickInput.setText(draft.lockedNick)
            writerUi.nickInput.isEnabled = false
            writerUi.passwordInput.setText(draft.lockedPassword)
            writerUi.passwordInput.isEnabled = false
        } else {
            if (!ui.fixedNickIcon.isVisible) {
                if (AppSettings.isNickClearOnOpen && ui.isActive()) {
                    writerUi.nickInput.setText(null)
                } else {
                    writerUi.nickInput.setText(draft.guestNick)
                    writerUi.nickInput.isEnabled = true
                }
            }
            writerUi.passwordInput.setText(draft.guestPassword)
        }
    }

    /**
     * Focus is requested in every case; the visibility toggle happens only with no module and a
     * hidden keyboard.
     */
    private fun focusView(view: View) {
        if (!hasModule()) {
            val helper = fullscreen
            if (helper != null && !helper.isKeyboardShown()) {
                // Re-showing the view lets the keyboard attach to it again
                view.visibility = View.INVISIBLE
                view.visibility = View.VISIBLE
            }
        }
        view.requestFocus()
    }

    /**
     * A voice recorder hands its nick and password back to the writer's fields before its
     * listeners are dropped, and a picker's listeners are also detached. The result of
     * ui.removeModule is returned, and dismiss uses it to decide whether to refresh state itself.
     */
    private fun removeModule(): Boolean {
        val voice = ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? VoiceResult
        if (voice != null) {
            ui.nickInput.setText(voice.nick)
            ui.passwordInput.setText(voice.password)
            voice.setOnVoiceRecordCloseListener(null)
            voice.setOnVoiceRecordConfirmListener(null)
            voice.setOnArchiveOpenLauncher(null)
        }
        ui.modulePanel.isVisible = false
        val picker = ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? DcConPickerView
        picker?.setOnSelectedListener(null)
        picker?.setOnLongSelectedListener(null)
        picker?.setOnFavoriteChangedListener(null)
        picker?.setOnCloseDcconOnDetail(null)
        return ui.removeModule()
    }

    /**
     * Does nothing if a picker is already the first module. Otherwise the keyboard is hidden, and
     * a non-empty block message is shown instead of opening the picker.
     */
    private fun openDcconPicker() {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.activity as? AppCompatActivity ?: return
        if ((ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? DcConPickerView) != null) return
        fullscreen?.hideKeyboard(activity)
        val minor = getPost()?.isMinor == true
        val message = ReplyTextBuilder.blockMessage(minor, getPost()?.galleryId)
        if (message.isNotEmpty()) {
            activity.postEvent(MessageEvent(message))
            return
        }
        val picker = DcConPickerView(activity)
        picker.loadDccons()
        picker.attachScope(fragment.viewLifecycleOwner.lifecycleScope)
        // A chosen dccon is submitted at once; a long press opens its detail through previewDccon.
        picker.setOnSelectedListener { submit(it) }
        picker.setOnLongSelectedListener { previewDccon(it) }
        picker.setOnFavoriteChangedListener { ui.onDcconFavoriteChanged(it) }
        picker.setOnCloseDcconOnDetail { ui.closeDcconDetail() }
        // The picker is capped at moduleMaxHeight, which follows the window insets.
        ui.showModule(picker, moduleMaxHeight)
    }

    /**
     * Needs a post, and does nothing if a recorder is already open. The recorder shares the
     * writer's guest fields, requires a guest password of at least 2 characters, dismisses the
     * writer on close and sends through sendVoice on confirm.
     */
    private fun openVoiceRecorder() {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.activity as? AppCompatActivity ?: return
        val post = fragment.postInfo ?: return
        if ((ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? VoiceResult) != null) return
        fullscreen?.hideKeyboard(activity)
        val minor = getPost()?.isMinor == true
        val message = ReplyTextBuilder.blockMessage(minor, getPost()?.galleryId)
        if (message.isNotEmpty()) {
            activity.postEvent(MessageEvent(message))
            return
        }
        val voice = VoiceResult(activity)
        voice.setEnableGuestInput(isGuestInputEnabled())
        voice.bindGuestInputs(ui.nickInput, ui.passwordInput, post.voiceRecordOption)
        voice.setGuestPwInputMin(2)
        voice.setOnVoiceRecordCloseListener { dismiss() }
        voice.setOnVoiceRecordConfirmListener { view, confirmed -> sendVoice(view, confirmed) }
        voice.setOnArchiveOpenLauncher { intent -> fragment.archiveLauncher.launch(intent) }
        voice.setCaptchaCodeInfo(post)
        voice.start()
        ui.showModule(voice, -2)
    }

    /**
     * Empty input clears at once. Otherwise a dialog asks first, an error counts as a cancel, and
     * clear runs only on confirmation while the fragment is still added.
     */
    fun cancelWithConfirm() {
        val text = ui.inputText.text
        if (!text.isNullOrEmpty()) {
            val fragment = fragmentRef.get() ?: return
            val activity = fragment.activity as? AppCompatActivity ?: return
            DialogFactory.create(activity)
                .content { it.message(2132084996) }
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .onErrorReturn { false }
                .filter { confirmed -> confirmed && fragmentRef.get()?.isAdded == true }
                .subscribe { clear() }
        } else {
            clear()
        }
    }

    /**
     * Posts marked for the default notice show the configured reply-write message; otherwise the
     * notice is hidden and loaded for the gallery.
     */
    fun updateNotice() {
        val post = getPost() ?: return
        if (post.useDefaultNotice) {
            val message = AppConfig.getDialogMessage(DialogMessage.ReplyAction.REPLY_WRITE)
            ui.showNotice(message)
        } else {
            ui.hideNotice()
            ui.loadNotice(post.galleryId)
        }
    }

    /**
     * Example: if the screen is 2400px, the bars take 100 and 150, dpToPx(130) is 390 and
     * dpToPx(290) is 870, the 1760 result is capped to 870.
     */
    fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val offset = ViewUtils.dpToPx(130)
        setModuleMaxHeight(ViewUtils.getScreenHeight() - systemInsets.top - systemInsets.bottom - offset)
    }

    fun isActive(): Boolean = ui.isActive()

    /**
     * INVISIBLE keeps the writer's layout space; hiding also dismisses any module without touching
     * the keyboard.
     */
    fun setWriterVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        ui.writerLayout.visibility = visibility
        if (!visible) {
            dismiss(false)
        }
    }

    fun updateBlockedState() {
        ui.updateBlocked(isReplyBlocked())
    }

    /**
     * If removeModule reports false, the input state and fragment are refreshed here; otherwise
     * the refresh is left to the module change.
     */
    fun dismiss(hideKeyboard: Boolean = true) {
        val fragment = fragmentRef.get() ?: return
        val activity = fragment.activity ?: return
        if (hideKeyboard) {
            fullscreen?.hideKeyboard(activity)
        }
        if (!removeModule()) {
            updateInputState()
            fragment.onReplyWriterChanged()
        }
    }

    /**
     * Sets the mention target before opening input, so updateInputState shows its label.
     */
    fun mention(reply: ReplyItem) {
        mode = ReplyMode.MENTION
        targetReply = reply
        openInput()
    }

    /**
     * Like mention, but marks the new comment as a reply under the target.
     */
    fun replyUnder(reply: ReplyItem) {
        mode = ReplyMode.UNDER
        targetReply = reply
        openInput()
    }

    /** Opens the edit form of the user's own comment [reply] in the module area; it closes itself when saved or cancelled. */
    fun modify(reply: ReplyItem) {
        val activity = fragmentRef.get()?.activity ?: return
        val post = getPost() ?: return
        mode = ReplyMode.MODIFY
        targetReply = reply
        val form = ReplyModifyView(activity)
        form.setOnCloseListener { clear() }
        // The last argument is true when the comment has no user id.
        form.startModify(post, reply, reply.userId.isNullOrEmpty())
        ui.showModule(form, -2)
    }

    /**
     * Text reaches the recorder only when it is the first module.
     */
    fun setVoiceInputText(text: String?) {
        val voice = ui.modules.takeIf { it.childCount != 0 }?.getChildAt(0) as? VoiceResult
        voice?.setInputText(text)
    }

    /**
     * The mode is reset before dismiss, so the state refresh there already shows no target. Then
     * guest fields are refilled, text and focus cleared, the captcha cleared and the state
     * refreshed again.
     */
    fun clear() {
        resetMode()
        dismiss()
        bindGuestInfo(ui)
        ui.inputText.setText(null)
        clearInputFocus()
        captchaManager?.clearCaptcha()
        updateInputState()
    }

    /**
     * Any earlier result job is cancelled first. Work runs only while the view is at least
     * STARTED: success clears the writer, and failure posts the error's message if it has one.
     */
    fun onSubmitResult(success: Boolean, error: Throwable?) {
        resultJob?.cancel()
        val fragment = fragmentRef.get() ?: return
        if (fragment.view != null && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            resultJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    clear()
                } else {
                    error?.message?.let { message ->
                        fragmentRef.get()?.activity?.postEvent(MessageEvent(message))
                    }
                }
            }
        }
    }

    /**
     * Removes the module, cancels both jobs and the presenter request, and releases and drops the
     * helpers.
     */
    fun release() {
        removeModule()
        subscriptions.unsubscribe()
        resultJob?.cancel()
        resultJob = null
        enterChangeJob?.cancel()
        enterChangeJob = null
        submitter?.cancelRequest()
        submitter = null
        fullscreen?.release()
        fullscreen = null
        captchaManager?.release()
        captchaManager = null
        ui.release()
        eventSubscriptions?.unsubscribe()
    }

    override fun currentPost(): PostInfo? = getPost()

    override fun onReset() = clear()

    /**
     * A finished submit counts as a success.
     */
    override fun onFinished() = onSubmitResult(true, null)

    /**
     * Only the end of loading with an error counts as a failure; the end of loading without an
     * error does nothing here.
     */
    override fun onLoadingChanged(loading: Boolean, error: Throwable?) {
        if (!loading && error != null) onSubmitResult(false, error)
    }

    fun inputPanel(): ReadReplyWriterUI = ui

    // This writer has no private-mode toggle.
    fun isPrivateMode(): Boolean = false

    fun hasPrivateModeToggle(): Boolean = false

    /**
     * Read fresh from the fragment each time, so it turns null once the fragment is gone.
     */
    fun getPost(): PostInfo? {
        return fragmentRef.get()?.postInfo
    }

    fun resetMode() {
        mode = ReplyMode.NORMAL
        targetReply = null
    }

    /**
     * A non-empty block message is shown and input stays closed, and a blocked post returns
     * silently. Otherwise the click runs the onInputClick path before the keyboard is requested.
     */
    fun openInput() {
        val fragment = fragmentRef.get() ?: return
        val minor = getPost()?.isMinor == true
        val message = ReplyTextBuilder.blockMessage(minor, getPost()?.galleryId)
        if (message.isNotEmpty()) {
            val activity = fragment.activity as? AppCompatActivity ?: return
            activity.postEvent(MessageEvent(message))
            return
        }
        if (isReplyBlocked()) return
        focusedViewId = ui.inputText.id
        ui.inputText.callOnClick()
        fullscreen?.showKeyboard(ui.inputText)
    }

    override fun onSubmitted(result: ReplyRequest.NoteDraft?) {
        val fragment = fragmentRef.get() ?: return
        fragment.onWriteResult(result)
    }

    /**
     * Any change in the module area works out the enter state again.
     */
    override fun layoutModules(modules: ViewGroup) {
        delayedEnterChange()
    }

    fun setDefaultText(text: String?) {
        ui.setDefaultText(text)
    }

    /**
     * Unlike setOverlayVisible, this does not check the fragment.
     */
    fun hideOverlay() {
        ui.overlay.isVisible = false
        ui.overlay.isClickable = false
    }

    /**
     * True only while the writer is active and the input has focus.
     */
    fun isEditing(): Boolean {
        return isActive() && ui.isInputFocused()
    }

    /**
     * The feature flag is read once per call. When the note shows, the writer is dismissed without
     * hiding the keyboard and the overlay is shown. When it closes, the fragment is told, the
     * overlay hides and the stored action is acted on; with no action it returns before
     * clearAction and reset.
     */
    fun observeImageNote(owner: LifecycleOwner) {
        val viewModel = imageNoteViewModel ?: return
        val blockOnClose = AppFeatureFlags.isBlockOnCloseEnabled()
        viewModel.showing.distinctUntilChanged().observe(owner) { shown ->
            val fragment = fragmentRef.get() ?: return@observe
            fragment.activity?.postEvent(HeaderEvent())
            if (shown) {
                dismiss(false)
                setOverlayVisible(true)
            } else {
                fragment.onImageNoteClosed()
                setOverlayVisible(false)
                val action = viewModel.action.value ?: return@observe
                if (action == ImageNoteViewModel.NoteAction.WRITE) {
                    clear()
                } else if (blockOnClose && action == ImageNoteViewModel.NoteAction.BLOCK) {
                    fragment.blockUser()
                }
                viewModel.clearAction()
                viewModel.reset()
            }
        }
    }

    /**
     * The Realm instance is closed by use; copyFromRealm gives an unmanaged copy that stays
     * readable after the close.
     */
    fun loadLoginAccount() {
        loginAccount = Realm.getDefaultInstance().use { realm ->
            val account = LoginAccount.findCurrent(realm)
            if (account == null) null else realm.copyFromRealm(account)
        }
    }

    fun isKeyboardShown(): Boolean {
        val helper = fullscreen
        return helper != null && helper.isKeyboardShown()
    }

    fun hasModule(): Boolean {
        return ui.modules.childCount != 0
    }

    /**
     * A guest is anyone without a current user id.
     */
    fun isGuestInputEnabled(): Boolean {
        return StringUtils.isEmpty(LoginAccount.currentUserId())
    }

    /**
     * Enter states chosen by delayedEnterChange and applied by changeEnterState.
     */
    companion object {
        private const val STATE_HIDDEN = 0
        private const val STATE_TEXT = 1
        private const val STATE_REPLY = 2
        private const val STATE_PICKER = 3
        private const val STATE_VOICE = 4
    }
}
