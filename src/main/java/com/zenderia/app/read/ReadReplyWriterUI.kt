/*
 * Drives the reply composer under a post: the reply text field, the guest nickname controls, a
 * warning banner and a bottom module container whose first child may be a DcConPickerView. Each
 * text change goes through onInputTextChanged into updateHashSpan, which colours the first hashtag
 * and switches InputMode. In hashtag mode it either searches tags through a DcconPresenter that is
 * built on first use or lists recent tags stored in AppSettings. Opening a dccon detail inflates a
 * ViewStub once and reuses its binding for favorite toggling, which adds or removes through the
 * picker child or shows a folder grid. The flags searchActive, pendingFolder and pendingProgress
 * are set and cleared across these paths, and release() detaches listeners and resets them.
 */
package com.zenderia.app.read

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.dccon.DcconPresenter
import com.zenderia.app.dccon.FolderDragCallback
import com.zenderia.app.dccon.favorite.DcconDetailFavoriteFolderAdapter
import com.zenderia.app.dccon.setting.list.DcconListSettingActivity
import com.zenderia.app.dccon.setting.tag.DcconTagFormatter
import com.zenderia.app.realm.DraftRepository
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.launchOnClick
import com.zenderia.app.model.DcConIcon
import com.zenderia.app.model.DialogMessage
import com.zenderia.app.model.PostInfo
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.PostContainerActivity
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.realm.NickUtil
import com.zenderia.app.rx.bus.HeaderEvent
import com.zenderia.app.rx.bus.postEvent
import com.zenderia.app.util.AppConfig
import com.zenderia.app.util.AppSettings
import com.zenderia.app.util.EmbedParser
import com.zenderia.app.util.GridSpacingDecoration
import com.zenderia.app.util.ListUtils
import com.zenderia.app.util.SubscriptionUtils
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.view.StateAnnounceView
import com.zenderia.app.view.dccon.DcConPickerView
import com.zenderia.app.write.WriteUtils
import com.zenderia.rich.spans.HashSpan
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import app.binding.BetterTextBinding
import app.binding.DcconDetailBinding
import app.binding.DcconRecentTagBinding
import app.binding.DcconTagSearchBinding
import app.binding.ListScreenBinding2 as ListScreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.better.widget.BetterTextView
import rx.Subscription
import datastate.DataState
import kotlin.math.min

/**
 * Implements ModuleListener only by forwarding layoutModules to the listener passed in. The owner
 * is therefore told each time clearDcconModules or postModule changes what the module container
 * holds.
 */
class ReadReplyWriterUI(
    private val binding: ListScreenBinding,
    private val moduleListener: ModuleListener
) : ModuleListener {

    /**
     * Assigned only inside the tag search stub's inflate listener, so it stays null until the
     * first non-empty hashtag is searched. release() sets it back to null.
     */
    private var tagSearchPresenter: DcconPresenter? = null
    /**
     * True while tag search results are showing. searchTags sets it; NORMAL mode, showRecentTags
     * and release clear it.
     */
    private var searchActive = false
    /**
     * True while the recent tag strip is showing (set by showRecentTags). It is cleared when a
     * search starts, when a recent tag is picked, in NORMAL mode and by release.
     */
    private var pendingFolder = false
    /**
     * When true, an empty reply field hides the dccon and voice buttons instead of showing them.
     */
    private var textOnly = false
    /**
     * These three bindings are assigned by their ViewStub inflate listeners, because a stub can be
     * inflated only once. Methods that may run before that check isInitialized first.
     */
    private lateinit var dcconDetailBinding: DcconDetailBinding
    private lateinit var dcconTagSearchBinding: DcconTagSearchBinding
    private lateinit var dcconRecentTagBinding: DcconRecentTagBinding
    /**
     * Created on the first favorite toggle that finds several folders, then reused.
     * setFavoriteFolders and handleCautionResult do nothing to it before then.
     */
    private var folderAdapter: DcconDetailFavoriteFolderAdapter? = null
    private var subscription: Subscription? = null

    // Set once a favorite result arrived, so the delayed progress is not shown anymore.
    private var pendingProgress = false
    /**
     * Backs the horizontal recent tag list. It receives the tags through setFolders and is read
     * back by position when a tag is clicked.
     */
    private val recentTagAdapter = FolderDragCallback()

    /**
     * Reruns updateNickVisibility after every edit to the nick field. release() removes it.
     */
    private var nickWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            updateNickVisibility()
        }
    }

    /**
     * Set true by setGuestNick. updateNickVisibility sets it false as soon as the default wrap is
     * not kept, and it stays false until setGuestNick runs again.
     */
    private var defaultNick = true
    /**
     * Starts as NORMAL. setInputMode acts only when the mode actually changes.
     */
    private var inputMode: InputMode = InputMode.NORMAL
    /**
     * Nullable because release() drops it after removing it from the reply field.
     */
    private var textWatcher: TextWatcher? = null

    init {
        // Consumes taps on the reply input area.
        getReplyParent().launchOnClick { }
        // Starts the state view in its content state, and a retry puts it back into the same
        // state.
        getStateView().setState(DataState.content(Unit))
        getStateView()
            .setOnRetryListener { getStateView().setState(DataState.content(Unit)) }

        binding.includedLayout.inputReplyText.removeTextChangedListener(textWatcher)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Only onTextChanged does work here. It receives the whole new text of the reply
            // field.
            override fun onTextChanged(value: CharSequence?, p1: Int, p2: Int, p3: Int) {
                onInputTextChanged(value)
            }

            override fun afterTextChanged(text: Editable?) {}
        }
        binding.includedLayout.inputReplyText.addTextChangedListener(textWatcher)

        // The three nick controls form a cycle. Tapping the default nick reveals the delete
        // button, delete switches to manual entry (showUseDefNick), and "use default" returns to
        // the default nick (showGuestNickInput).
        getDefaultNickView().launchOnClick {
            showDeleteNick()
        }
        getDeleteNickButton().launchOnClick {
            showUseDefNick()
        }
        getUseDefNickView().launchOnClick {
            showGuestNickInput()
        }
        getNickEdit().addTextChangedListener(nickWatcher)
        // Installs the initial length filter on the reply text before any nick is known.
        applyNickFilter(null)
    }

    private fun showDeleteNick() {
        getDeleteNickButton().isVisible = true
    }

    /**
     * Worked example with default nick "abc": while the nick field is empty and defaultNick is
     * true, the default wrap shows and the delete and use-default views are hidden. When the user
     * types "x", defaultNick turns false, the wrap hides and use-default stays hidden. If the
     * field is cleared after that, the wrap stays hidden and use-default appears.
     */
    private fun updateNickVisibility() {
        // With no default nick at all, the wrap is hidden and the other nick views keep their
        // current state.
        if (binding.includedLayout.inputReplyDefGuestNick.text.isNullOrEmpty()) {
            binding.includedLayout.inputReplyDefGuestWrap.isGone = true
        } else {
            if (defaultNick && binding.includedLayout.inputReplyNick.text?.toString()
                    .isNullOrEmpty()
            ) {
                binding.includedLayout.inputReplyDefGuestWrap.isVisible = true
                getDeleteNickButton().isGone = true
                getDefaultNickView().isVisible = true
                getUseDefNickView().isGone = true
            } else {
                // Once false, only setGuestNick makes it true again. That is why clearing the
                // field later shows the use-default link rather than the default wrap.
                defaultNick = false
                binding.includedLayout.inputReplyDefGuestWrap.isGone = true
                getUseDefNickView().isVisible =
                    binding.includedLayout.inputReplyNick.text?.toString().isNullOrEmpty()
            }
        }
    }

    /**
     * Switches to manual entry: the nick field is enabled, the default wrap hides, and a link is
     * offered to go back to the default nick.
     */
    private fun showUseDefNick() {
        binding.includedLayout.inputReplyNick.isEnabled = true
        binding.includedLayout.inputReplyDefGuestWrap.isGone = true
        getUseDefNickView().isVisible = true
    }

    /**
     * Disabling the nick field is what makes isFixedNameChecked() report true while the default
     * nick wrap is shown.
     */
    private fun showGuestNickInput() {
        binding.includedLayout.inputReplyNick.isEnabled = false
        binding.includedLayout.inputReplyDefGuestWrap.isVisible = true
        getDefaultNickView().isVisible = true
        getDeleteNickButton().isGone = true
        getUseDefNickView().isGone = true
    }

    /**
     * The HASH branch does nothing here because updateHashSpan applies the span and starts the
     * search itself. NORMAL restores the primary text colour, hides both tag views and clears both
     * flags. Setting isGone on a ViewStub that is already inflated hides the inflated view, and on
     * one that is not inflated it leaves the stub uninflated.
     */
    private fun setInputMode(inputMode: InputMode) {
        if (this.inputMode != inputMode) {
            this.inputMode = inputMode
            val context = binding.root.context
            when (this.inputMode) {
                InputMode.HASH -> {
                }

                InputMode.NORMAL -> {
                    val color =
                        ThemeUtils.getColor(context, android.R.attr.textColorPrimary)
                    binding.includedLayout.inputReplyText.setTextColor(color)
                    getTagSearchStub().isGone = true
                    getRecentTagStub().isGone = true
                    pendingFolder = false
                    searchActive = false
                }
            }
        }
    }

    /**
     * Re-arms defaultNick on every call. With no nick it hides the use-default link and the wrap.
     * Otherwise, when AppSettings asks for it and the nick field is editable, it clears the typed
     * nick, and that change reaches nickWatcher.
     */
    fun setGuestNick(nick: String?) {
        defaultNick = true
        binding.includedLayout.inputReplyDefGuestNick.text = nick
        if (nick.isNullOrEmpty()) {
            getUseDefNickView().isGone = true
            binding.includedLayout.inputReplyDefGuestWrap.isGone = true
        } else if (AppSettings.shouldClearNick()
            && binding.includedLayout.inputReplyNick.isEnabled
        ) {
            binding.includedLayout.inputReplyNick.setText(null)
        }
    }

    /**
     * True only when a default nick exists and its wrap is exactly VISIBLE.
     */
    fun hasNickInput(): Boolean {
        return hasDefaultNick() && binding.includedLayout.inputReplyDefGuestWrap.visibility == View.VISIBLE
    }

    fun hasDefaultNick(): Boolean {
        return binding.includedLayout.inputReplyDefGuestNick.text.length > 0
    }

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    /**
     * Shows the guide only when all of these hold: the wrap is visible, a default nick exists, the
     * guide flag is unset, the nick field is empty and DraftRepository has no guest nick. The flag
     * is stored before inflating, so the guide is not triggered again while the flag stays set.
     */
    fun showGuestNickGuide() {
        val defaultNick = binding.includedLayout.inputReplyDefGuestNick.text
        if (binding.includedLayout.inputReplyDefGuestWrap.isVisible &&
            !defaultNick.isNullOrEmpty() &&
            !AppSettings.isGuideShown()
        ) {
            val nick = binding.includedLayout.inputReplyNick.text?.toString()
            if (nick.isNullOrEmpty() && DraftRepository.getInstance().guestNick.isNullOrEmpty()) {
                AppSettings.setGuideShown(true)
                val context = binding.root.context
                val guideNick = binding.includedLayout.inputReplyDefGuestNick.text?.toString() ?: ""
                getNickGuideStub().setOnInflateListener { _, inflated ->
                    val bind = BetterTextBinding.bind(inflated)
                    bindNickGuide(context, guideNick, inflated, bind.textView)
                }
                // Making an uninflated ViewStub visible inflates it, which runs the listener set
                // just above. For that reason the listener has to be set before this line.
                getNickGuideStub().isVisible = true
            }
        }
    }

    private fun bindNickGuide(context: Context, defaultNick: String, view: View, textView: BetterTextView) {
        WriteUtils.setExpandedVisibility(context, defaultNick, view, textView)
    }

    /**
     * Setting pendingProgress first stops a spinner that showDelayedProgress scheduled but has not
     * shown yet. RESULT_OK clears the folder grid selection, result code 1 closes the detail, and
     * any other code only hides the progress.
     */
    fun handleCautionResult(resultCode: Int) {
        pendingProgress = true
        setDetailProgress(false)
        when (resultCode) {
            Activity.RESULT_OK -> {
                folderAdapter?.clearSelection()
            }

            1 -> {
                hideDetail()
            }
        }
    }

    /**
     * Nothing is scheduled if the view tree has no lifecycle owner. Example: if the result arrives
     * at 300 ms, no spinner appears. If it arrives at 700 ms, the spinner shows from 500 ms until
     * handleCautionResult hides it.
     */
    private fun showDelayedProgress() {
        pendingProgress = false
        binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(
            Dispatchers.Main
        ) {
            delay(500)
            if (pendingProgress) return@launch
            setDetailProgress(true)
        }
    }

    /**
     * INVISIBLE keeps the progress view's layout space, and the folder adapter's selection mode
     * follows the spinner.
     */
    private fun setDetailProgress(isShowProgress: Boolean) {
        if (!::dcconDetailBinding.isInitialized) return
        dcconDetailBinding.dcconPickerDetailProgress.visibility =
            if (isShowProgress) View.VISIBLE else View.INVISIBLE
        folderAdapter?.setSelectionMode(isShowProgress)
    }

    /**
     * Also collapses the folder grid back to the default wrap. The selected state uses the
     * themeRed attribute and the unselected state uses a fixed colour resource.
     */
    private fun setFavoriteTint(context: Context, selected: Boolean) {
        if (!::dcconDetailBinding.isInitialized) return
        setFavoriteFolderVisible(false)
        if (selected) {
            val accent = ThemeUtils.getColor(context, R.attr.themeRed)
            dcconDetailBinding.dcconPickerDetailFavorite.imageTintList = ColorStateList.valueOf(accent)
        } else {
            val accent = ContextCompat.getColor(context, R.color.outatime)
            dcconDetailBinding.dcconPickerDetailFavorite.imageTintList = ColorStateList.valueOf(accent)
        }
    }

    /**
     * Resets the detail to its default wrap so the next open starts clean. It then hides the stub,
     * which hides the inflated view once the stub has been inflated, and clears the detail icon on
     * the picker.
     */
    fun hideDetail() {
        if (::dcconDetailBinding.isInitialized) {
            setDetailProgress(false)
            dcconDetailBinding.root.isVisible = false
            dcconDetailBinding.dcconPickerDetailDefaultWrap.isVisible = true
            dcconDetailBinding.dcconPickerDetailFavoriteFolderWrap.isGone = true
        }
        getDetailStub().isGone = true
        (binding.postReadRepliesBottomContainer.getChildAt(0) as? DcConPickerView)?.setDcconOnDetail(
            null
        )
    }

    /**
     * Runs only after dcconDetailBinding is assigned; openDcconDetail guarantees this. The click
     * listeners are set again on every open, replacing the previous icon's listeners.
     */
    private fun showDcconDetail(icon: DcConIcon) {
        val context = binding.root.context
        ImageLoader.load(dcconDetailBinding.dcconPickerDetailImg, icon.getImageUrlValue())
            .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .start()
        val name = icon.getTitleValue() ?: ""
        val tagText = DcconTagFormatter.formatTag(icon.getPackageIndexValue(), icon.getDetailIndexValue())

        if (tagText != null) {
            // Example: name "abc" (3 chars) with tag "#1234" (5 chars) uses the multiline format.
            // Name "ab" with the same tag uses the single-line format. A null tag shows the name
            // alone.
            if (name.length > 2 && tagText.length > 3) {
                dcconDetailBinding.text.text = context.getString(
                    R.string.dccon_detail_name_tag_format_multiline,
                    name,
                    tagText
                )
            } else {
                dcconDetailBinding.text.text = context.getString(
                    R.string.dccon_detail_name_tag_format,
                    name,
                    tagText
                )
            }
        } else {
            dcconDetailBinding.text.text =
                context.getString(R.string.dccon_detail_name_format, name)
        }

        dcconDetailBinding.dcconPickerDetailClose.launchOnClick {
            hideDetail()
        }

        // Without a logged-in user, the favorite toggle is not set up. Only the picker is told
        // which icon is open.
        if (LoginAccount.currentUserId() == null) {
            (binding.postReadRepliesBottomContainer.getChildAt(0) as? DcConPickerView)?.setDcconOnDetail(
                icon
            )
            return
        }

        // fav is captured by the click lambda and replaced with each return value, so the next
        // click asks for the opposite of the returned state. Example: starting from false, a click
        // that ends in the settings dialog returns false, so the next click tries to add again.
        var fav = DcConIcon.isFavorite(icon.favValue)
        setFavoriteTint(context, fav)
        dcconDetailBinding.dcconPickerDetailFavorite.isVisible = true
        dcconDetailBinding.dcconPickerDetailFavorite.launchOnClick {
            fav = handleFavoriteToggle(!fav, icon)
        }
        (binding.postReadRepliesBottomContainer.getChildAt(0) as? DcConPickerView)?.setDcconOnDetail(
            icon
        )
    }

    /**
     * Does nothing for a null message or when the context is not an AppCompatActivity. The dialog
     * is instantiated through the fragment factory by class name, and that name is also used as
     * the fragment tag.
     */
    private fun showCaution(detail: DialogMessage?) {
        if (detail == null) return
        val activity = binding.root.context as? AppCompatActivity ?: return
        val args = bundleOf(
            "KEY_DETAIL_MESSAGE" to detail.detail,
            "KEY_LINK" to detail.link,
            "KEY_HYPER_LINK" to detail.hyperlinks
        )
        val tag = CautionDialog::class.java.name
        val fragmentManager = activity.supportFragmentManager
        val dialog = fragmentManager.fragmentFactory.instantiate(
            CautionDialog::class.java.classLoader!!,
            tag
        ) as CautionDialog
        dialog.arguments = args
        dialog.show(fragmentManager, tag)
    }

    /**
     * location is the requested state, true to add and false to remove. Example with three folders
     * and location true: the grid is shown and true is returned even though nothing has been added
     * yet. The adapter callback does the actual add or remove per folder.
     */
    private fun handleFavoriteToggle(location: Boolean, icon: DcConIcon): Boolean {
        val folders = (binding.postReadRepliesBottomContainer.getChildAt(0) as? DcConPickerView)
            ?.getFavoriteFolders().orEmpty()
        // With no folders the user is sent toward the settings dialog, and false tells the caller
        // the icon is not a favorite.
        if (folders.isEmpty()) {
            showDcconSettingDialog()
            return false
        }
        if (folders.size == 1) {
            val info = folders.first()
            // Adding to a single folder that already holds 50 or more entries is refused through
            // the settings dialog. Removing from it is still allowed.
            if (location && info.list.size >= 50) {
                showDcconSettingDialog()
                return false
            }
            addDcconToPicker(location, info.info.name, icon)
            hideDetail()
        } else {
            // Returning !location leaves the caller's fav unchanged.
            if (!::dcconDetailBinding.isInitialized) return !location
            val detail = dcconDetailBinding
            // The grid adapter, outline clipping and spacing decoration are set up only once;
            // later toggles just hand in new folders.
            if (folderAdapter == null) {
                detail.folderWrapFrame.clipToOutline = true
                val adapter = DcconDetailFavoriteFolderAdapter()
                folderAdapter = adapter
                detail.folderList.adapter = adapter
                val spacing = ViewUtils.getDimensionPixelSize(R.dimen.margin_12)
                val verticalSpacing = ViewUtils.getDimensionPixelSize(R.dimen.margin_6)
                detail.folderList.addItemDecoration(
                    GridSpacingDecoration(
                        5,
                        spacing,
                        verticalSpacing
                    )
                )
                // Five spans, which must match the 5 columns given to GridSpacingDecoration above.
                detail.folderList.layoutManager = GridLayoutManager(binding.root.context, 5)
            }
            folderAdapter?.setFolders(folders, icon) { favorite, folder ->
                addDcconToPicker(favorite, folder, icon)
            }
            detail.folderImage.controller = Fresco.newDraweeControllerBuilder()
                .setUri(icon.getImageUrlValue())
                .setAutoPlayAnimations(true)
                .build()
            setFavoriteFolderVisible(true)
        }
        return location
    }

    /**
     * The delayed spinner is started before the picker is asked to change favorites. It appears
     * only if handleCautionResult does not arrive within 500 ms.
     */
    private fun addDcconToPicker(add: Boolean, name: String, icon: DcConIcon) {
        if (!::dcconDetailBinding.isInitialized) return
        showDelayedProgress()
        val child = binding.postReadRepliesBottomContainer.let {
            it.getChildAt(0) as? DcConPickerView
        } ?: return
        if (add) {
            child.addFavoriteDccon(name, icon)
        } else {
            child.removeFavoriteDccon(name, icon)
        }
    }

    /**
     * The default wrap and the folder wrap are shown one at a time. There is no isInitialized
     * check here, so callers must ensure the detail binding exists.
     */
    private fun setFavoriteFolderVisible(isVisible: Boolean) {
        if (isVisible) {
            dcconDetailBinding.dcconPickerDetailDefaultWrap.isGone = true
            dcconDetailBinding.dcconPickerDetailFavoriteFolderWrap.isVisible = true
        } else {
            dcconDetailBinding.dcconPickerDetailDefaultWrap.isVisible = true
            dcconDetailBinding.dcconPickerDetailFavoriteFolderWrap.isGone = true
        }
    }

    fun hideModeWarning() {
        binding.includedLayout.inputReplyModeWarningWrap.isGone = true
    }

    /**
     * A null message hides the banner. Otherwise it fills the message and button texts and hides
     * each one when empty, but it does not show the wrap itself; updateModeWarning decides that
     * from the message length. The button opens the caution dialog for this same message.
     */
    fun applyCautionMessage(message: DialogMessage?) {
        if (message == null) {
            hideModeWarning()
            return
        }

        binding.includedLayout.inputReplyModeWarningMsg.text = message.message
        binding.includedLayout.inputReplyModeWarningDetail.text = message.button

        binding.includedLayout.inputReplyModeWarningMsg.isVisible = !message.message.isNullOrEmpty()
        binding.includedLayout.inputReplyModeWarningDetail.isGone = message.button.isNullOrEmpty()

        binding.includedLayout.inputReplyModeWarningDetail.launchOnClick {
            showCaution(message)
        }
    }

    fun applyWarningMessage(galleryId: String) {
        // Uses the first prompt entry whose ids list contains this gallery id. Entries with null
        // ids never match.
        val info = AppConfig.getPromptInfos().firstOrNull {
            it.ids?.contains(galleryId) == true
        }
        if (info != null && !info.text.isNullOrEmpty()) {
            binding.includedLayout.inputReplyModeWarningMsg.text =
                ToastUtils.toHtml(info.text)
            binding.includedLayout.inputReplyModeWarningDetail.setText(R.string.prompt_dialog_tip)

            binding.includedLayout.inputReplyModeWarningMsg.isVisible = !info.text.isNullOrEmpty()
            binding.includedLayout.inputReplyModeWarningDetail.isVisible = true

            binding.includedLayout.inputReplyModeWarningDetail.launchOnClick {
                val postActivity = binding.root.context as? PostContainerActivity ?: return@launchOnClick
                // Example: on a 1080 px wide screen at density 3, 75 dp is 225 px and 1080 / 5 is
                // 216, so the prompt gets 216 px.
                val width = min(ViewUtils.dpToPx(75), ViewUtils.getScreenWidth() / 5)
                postActivity.openPrompt(info.shortText.orEmpty(), width, null)
            }
        } else {
            hideModeWarning()
        }
    }

    fun getBinding(): ListScreenBinding {
        return binding
    }

    // The names ReadReplyWriter and PostSubmitPresenter use for the views and calls above.
    val overlay: View get() = getClickHijack()
    val writerLayout: View get() = getReplyParent()
    val inputText: EditText get() = getTextEdit()
    val nickInput: EditText get() = getNickEdit()
    val passwordInput: EditText get() = getPwEdit()
    val captchaLayout: View get() = getCodeLayout()
    val captchaImage: ImageView get() = getCodeImage()
    val captchaInput: TextView get() = getCodeInput()
    val captchaRefresh: View get() = getCodeRefresh()
    /**
     * JvmName keeps the JVM getter names of these properties from clashing with the
     * getDcconButton() and getVoiceButton() functions declared below.
     */
    @get:JvmName("dcconButtonView") val dcconButton: ImageView get() = getDcconButton()
    @get:JvmName("voiceButtonView") val voiceButton: ImageView get() = getVoiceButton()
    val sendButton: View get() = getConfirmView()
    val inputBlocker: View get() = getStateView()
    val guestLayout: View get() = getUserLayout()
    val fixedNickIcon: View get() = getAnonymousNickView()
    val toolsLayout: View get() = getTextContainer()
    val optionLayout: View get() = getAdultCheck()
    val targetLayout: View get() = getModeWrap()
    val targetText: TextView get() = getModeName()
    val targetCancel: View get() = binding.includedLayout.inputReplyModeClose
    val modules: ViewGroup get() = getModuleContainer()
    val modulePanel: ViewGroup get() = getModuleContainer()
    val dcconPresenter: DcconPresenter? get() = getTagSearchPresenter()

    fun nameInput(): EditText = getNickEdit()
    fun passwordInput(): EditText = getPwEdit()
    fun contentInput(): EditText = getTextEdit()
    fun container(): View = getReplyParent()
    fun bottomView(): View = getModuleContainer()

    /** A fixed nick of the post replaces the guest nick; it is shown by the anonymous marker. */
    fun hasFixedName(): Boolean = getAnonymousNickView().isVisible
    /**
     * True after showGuestNickInput disables the nick field.
     */
    fun isFixedNameChecked(): Boolean = !getNickEdit().isEnabled

    /**
     * Counts as active while the reply field has focus or any module sits in the container.
     */
    fun isActive(): Boolean = getTextEdit().hasFocus() || getModuleContainer().childCount != 0
    fun isInputFocused(): Boolean = getTextEdit().isFocused
    /**
     * A null gallery id leaves the banner as it is.
     */
    fun setGalleryId(galleryId: String?) = galleryId?.let { applyWarningMessage(it) }
    fun bindPost(post: PostInfo?) = updateModeWarning(post)
    fun expand() { getUnderline().isVisible = true }
    fun collapse() { getUnderline().isGone = true }
    fun showModule(module: View, height: Int) = postModule(module, height)
    /**
     * Returns whether anything was removed, which lets callers know whether a panel was open.
     */
    fun removeModule(): Boolean = clearDcconModules()
    fun closeDcconDetail() = hideDetail()
    fun onDcconFavoriteChanged(folders: List<DcconFavoriteFolder>) = setFavoriteFolders(folders)
    fun showNotice(message: DialogMessage?) = applyCautionMessage(message)
    fun hideNotice() = hideModeWarning()
    fun loadNotice(galleryId: String) = applyWarningMessage(galleryId)
    /**
     * A blocked composer only disables the reply field; the other controls are left as they are.
     */
    fun updateBlocked(blocked: Boolean) { getTextEdit().isEnabled = !blocked }
    /**
     * setText goes through textWatcher, so the button visibility and hashtag handling update right
     * away.
     */
    fun setDefaultText(text: String?) = getTextEdit().setText(text)

    /**
     * The banner shows for head-manager-only posts, or whenever a message is already set by
     * applyCautionMessage or applyWarningMessage. clearWarnings empties that message, so
     * afterwards only the first case keeps the banner visible.
     */
    fun updateModeWarning(info: PostInfo?) {
        if (info != null && info.isHeadManagerOnly) {
            binding.includedLayout.inputReplyModeWarningWrap.isVisible = true
        } else if (binding.includedLayout.inputReplyModeWarningMsg.length() > 0) {
            binding.includedLayout.inputReplyModeWarningWrap.isVisible = true
        } else {
            hideModeWarning()
        }
    }

    /**
     * Posts a HeaderEvent through the app's event bus on the root view's context after each
     * refresh of the strip.
     */
    private fun showRecentTags(tags: List<String>) {
        recentTagAdapter.setFolders(tags)
        pendingFolder = true
        searchActive = false
        binding.root.context.postEvent(HeaderEvent())
    }

    /**
     * An empty tag falls back to recent tags and hides the search view. A non-empty tag hides the
     * recent strip and searches. The first non-empty tag inflates the search stub and builds the
     * presenter with its preview, progress and empty views attached.
     */
    private fun searchTags(tag: String?) {
        if (::dcconTagSearchBinding.isInitialized) {
            if (tag.isNullOrEmpty()) {
                loadRecentTags()
                val visible = dcconTagSearchBinding.root
                visible.isGone = true
                binding.root.context.postEvent(HeaderEvent())
            } else {
                pendingFolder = false
                searchActive = true
                getRecentTagStub().isGone = true
                val visible = dcconTagSearchBinding.root
                visible.isVisible = true
                tagSearchPresenter?.search(tag)
            }
        } else {
            // When the stub is not inflated yet and the tag is empty, only recent tags are loaded
            // and the stub stays uninflated.
            if (tag.isNullOrEmpty()) {
                loadRecentTags()
                return
            }
            getTagSearchStub().setOnInflateListener { _, inflated ->
                dcconTagSearchBinding = DcconTagSearchBinding.bind(inflated)
                dcconTagSearchBinding = DcconTagSearchBinding.bind(inflated)
                val context = binding.root.context
                val presenter = DcconPresenter(context)
                tagSearchPresenter = presenter
                presenter.attachPreview(dcconTagSearchBinding.dcconTagPreview)
                tagSearchPresenter?.attachProgress(dcconTagSearchBinding.dcconTagPreviewProgress)
                tagSearchPresenter?.attachEmpty(dcconTagSearchBinding.dcconTagTextEmpty)
                tagSearchPresenter?.search(tag)
                pendingFolder = false
                searchActive = true
                getRecentTagStub().isGone = true
                binding.root.context.postEvent(HeaderEvent())
            }
            // ViewStub.inflate() calls the inflate listener before it returns, so the binding and
            // presenter exist right after this line.
            getTagSearchStub().inflate()
        }
    }

    /**
     * The first call inflates the stub and binds it. Later calls only make the existing root
     * visible again and refill it with the new icon.
     */
    fun openDcconDetail(icon: DcConIcon) {
        if (::dcconDetailBinding.isInitialized) {
            dcconDetailBinding.root.isVisible = true
            showDcconDetail(icon)
        } else {
            getDetailStub().setOnInflateListener { _, inflated ->
                dcconDetailBinding = DcconDetailBinding.bind(inflated)
                showDcconDetail(icon)
            }
            getDetailStub().inflate()
        }
    }

    /**
     * Detaches click and focus listeners from views that are wired outside this class, and removes
     * both text watchers. It then hides the tag views, resets the flags and drops the presenter.
     * After this, typing no longer updates the buttons or hashtags.
     */
    fun release() {
        binding.postReadClickHijack.setOnClickListener(null)
        binding.includedLayout.inputReplyNick.setOnClickListener(null)
        binding.includedLayout.inputReplyNick.onFocusChangeListener = null
        binding.includedLayout.inputReplyNick.removeTextChangedListener(nickWatcher)
        binding.includedLayout.inputReplyPw.setOnClickListener(null)
        binding.includedLayout.inputReplyPw.onFocusChangeListener = null
        binding.includedLayout.inputReplyText.setOnClickListener(null)
        binding.includedLayout.inputReplyText.onFocusChangeListener = null
        binding.includedLayout.inputReplyText.removeTextChangedListener(textWatcher)
        textWatcher = null
        binding.includedLayout.inputReplyModeName.setOnClickListener(null)
        binding.includedLayout.inputReplyTypeDccon.setOnClickListener(null)
        binding.includedLayout.inputReplyTypeVoice.setOnClickListener(null)
        binding.postReadInputRepliesParent.setOnClickListener(null)
        binding.includedLayout.inputReplyConfirm.setOnClickListener(null)
        binding.includedLayout.inputReplyCodeInput.onFocusChangeListener = null
        binding.includedLayout.inputReplyCodeInput.setOnClickListener(null)
        getTagSearchStub().isGone = true
        getRecentTagStub().isGone = true
        pendingFolder = false
        searchActive = false
        tagSearchPresenter = null
        SubscriptionUtils.unsubscribeAll(subscription)
    }

    private fun loadRecentTags() {
        // Recent tags are stored per user id, with "guest" used when nobody is logged in. Example:
        // a stored value of "cat#dog" becomes the tags cat and dog. A null or empty value shows
        // nothing.
        val userId = LoginAccount.currentUserId() ?: "guest"
        val recent = AppSettings.getRecentTagText(userId)
        if (!recent.isNullOrEmpty()) {
            val tags = recent.split("#")
            if (::dcconRecentTagBinding.isInitialized) {
                dcconRecentTagBinding.root.isVisible = true
                showRecentTags(tags)
            } else {
                getRecentTagStub().setOnInflateListener { _, inflated ->
                    dcconRecentTagBinding = DcconRecentTagBinding.bind(inflated)
                    val context = dcconRecentTagBinding.root.context
                    dcconRecentTagBinding.dcconRecentTagView.layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    dcconRecentTagBinding.dcconRecentTagView.adapter = recentTagAdapter
                    // On a tag click, everything from the first '#' to the end of the reply text
                    // is replaced with '#' plus the tag. Example: "hi #ca" with tag "cat" becomes
                    // "hi #cat". Both the replace and setText go through textWatcher, which starts
                    // a search for the full tag. The caret is then moved to the end and the strip
                    // is hidden.
                    ListUtils.builder.setOnItemClick(
                        dcconRecentTagBinding.dcconRecentTagView
                    ) { _, position ->
                        val editable = binding.includedLayout.inputReplyText.text ?: return@setOnItemClick false
                        val index = editable.indexOf("#")
                        if (index > -1) {
                            val adapter = dcconRecentTagBinding.dcconRecentTagView.adapter as? FolderDragCallback
                                ?: return@setOnItemClick false
                            val item = adapter.getItem(position)
                            editable.replace(index, binding.includedLayout.inputReplyText.length(), "#$item")
                        }
                        binding.includedLayout.inputReplyText.setText(editable)
                        binding.includedLayout.inputReplyText.setSelection(binding.includedLayout.inputReplyText.text.length)
                        getRecentTagStub().isGone = true
                        pendingFolder = false
                        true
                    }
                    showRecentTags(tags)
                }
                getRecentTagStub().inflate()
            }
        }
    }

    /**
     * Empty text hides send and shows the dccon and voice buttons unless textOnly is set. Any text
     * shows send and hides both. Hashtag processing then runs on every change.
     */
    private fun onInputTextChanged(value: CharSequence?) {
        if (TextUtils.isEmpty(value)) {
            binding.includedLayout.inputReplyConfirm.isGone = true
            if (textOnly) {
                binding.includedLayout.inputReplyTypeDccon.isGone = true
                binding.includedLayout.inputReplyTypeVoice.isGone = true
            } else {
                binding.includedLayout.inputReplyTypeDccon.isVisible = true
                binding.includedLayout.inputReplyTypeVoice.isVisible = true
            }
        } else {
            binding.includedLayout.inputReplyConfirm.isVisible = true
            binding.includedLayout.inputReplyTypeDccon.isGone = true
            binding.includedLayout.inputReplyTypeVoice.isGone = true
        }
        updateHashSpan(value.toString())
    }

    /**
     * Every old HashSpan is removed first, and only the first match is marked. Example: in "hi
     * #cat #dog", only the first hashtag is coloured, and that match's group(1) is searched.
     * Adding a span does not change the text, so it does not re-enter onTextChanged.
     */
    private fun updateHashSpan(text: String) {
        val editable = binding.includedLayout.inputReplyText.text ?: return
        editable.getSpans(0, editable.length.coerceAtLeast(0), HashSpan::class.java).forEach {
            editable.removeSpan(it)
        }
        val matcher = EmbedParser.hashtagPattern.matcher(text)
        if (matcher.find()) {
            val accent = ThemeUtils.getColor(
                binding.root.context, R.attr.textColorPrimaryInverse
            )
            binding.includedLayout.inputReplyText.text
                .setSpan(HashSpan(accent), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setInputMode(InputMode.HASH)
            searchTags(matcher.group(1))
        } else {
            setInputMode(InputMode.NORMAL)
        }
    }

    enum class InputMode {
        NORMAL, HASH
    }

    /**
     * Empties both banner texts. updateModeWarning then hides the banner unless the post is
     * head-manager-only.
     */
    fun clearWarnings() {
        binding.includedLayout.inputReplyModeWarningMsg.text = null
        binding.includedLayout.inputReplyModeWarningDetail.text = null
    }

    /**
     * Does nothing unless the context is a PostContainerActivity. The settings list screen opens
     * only when the dialog emits the code -1.
     */
    private fun showDcconSettingDialog() {
        val activity = binding.root.context as? PostContainerActivity ?: return
        DialogFactory.create(activity)
            .content { it.message(R.string.ensure_dccon_settings) }
            .negative(2132083608)
            .positive(R.string.settings)
            .choose()
            .subscribe { code: Int? ->
                if (code == -1) {
                    activity.startActivity(Intent(activity, DcconListSettingActivity::class.java))
                }
            }
    }

    override fun layoutModules(modules: ViewGroup) {
        moduleListener.layoutModules(modules)
    }

    /**
     * Removes every module and notifies the listener only when something was actually there. An
     * empty container returns false and sends no notification.
     */
    fun clearDcconModules(): Boolean {
        val moduleContainer = getModuleContainer()
        if (moduleContainer.childCount != 0) {
            moduleContainer.removeAllViews()
            layoutModules(moduleContainer)
            return true
        }
        return false
    }

    /**
     * Runs 100 ms later on the container's message queue. It replaces all of the container's
     * content with this one module, bottom-aligned at the given pixel height; for example, 600
     * gives a 600 px panel at the bottom. The module is hidden while it is added and laid out, and
     * shown only after the listener has been notified.
     */
    fun postModule(module: View, height: Int) {
        getModuleContainer().postDelayed({
            val moduleContainer = getModuleContainer()
            moduleContainer.removeAllViews()
            module.isGone = true
            moduleContainer.addView(
                module,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM)
            )
            layoutModules(moduleContainer)
            module.isVisible = true
            // removeModule() hid the panel when the text field was tapped
            moduleContainer.isVisible = true
        }, 100)
    }

    fun getTagSearchPresenter(): DcconPresenter? {
        return tagSearchPresenter
    }

    fun getModeWrap(): View {
        return binding.includedLayout.inputReplyModeWrap
    }

    fun getCodeImage(): ImageView {
        return binding.includedLayout.inputReplyCodeImage
    }

    fun getCodeRefresh(): View {
        return binding.includedLayout.inputReplyCodeRefresh
    }

    fun getCodeLayout(): View {
        return binding.includedLayout.inputReplyCode
    }

    fun getCodeInput(): TextView {
        return binding.includedLayout.inputReplyCodeInput
    }

    fun getNickEdit(): EditText {
        return binding.includedLayout.inputReplyNick
    }

    fun getDefaultNickView(): TextView {
        return binding.includedLayout.inputReplyDefGuestNick
    }

    private fun getDeleteNickButton(): View {
        return binding.includedLayout.inputReplyDeleteDefNick
    }

    private fun getUseDefNickView(): View {
        return binding.includedLayout.inputReplyUseDefNick
    }

    fun getAnonymousNickView(): TextView {
        return binding.includedLayout.inputReplyGuestAnonymous
    }

    fun getPwEdit(): EditText {
        return binding.includedLayout.inputReplyPw
    }

    fun getTextEdit(): EditText {
        return binding.includedLayout.inputReplyText
    }

    fun getUnderline(): View {
        return binding.includedLayout.inputReplyUnder
    }

    fun getAdultCheck(): View {
        return binding.includedLayout.inputReplyCheckAdult
    }

    fun getDcconButton(): ImageView {
        return binding.includedLayout.inputReplyTypeDccon
    }

    fun getVoiceButton(): ImageView {
        return binding.includedLayout.inputReplyTypeVoice
    }

    fun getUserLayout(): View {
        return binding.includedLayout.inputReplyUser
    }

    fun getReplyParent(): View {
        return binding.postReadInputRepliesParent
    }

    fun getModeName(): TextView {
        return binding.includedLayout.inputReplyModeName
    }

    fun getClickHijack(): View {
        return binding.postReadClickHijack
    }

    fun getTextContainer(): View {
        return binding.includedLayout.inputReplyTextContainer
    }

    fun getStateView(): StateAnnounceView {
        return binding.includedLayout.inputReplyState
    }

    fun getConfirmView(): View {
        return binding.includedLayout.inputReplyConfirm
    }

    fun getModuleContainer(): ViewGroup {
        return binding.postReadRepliesBottomContainer
    }

    /**
     * Returns null when the container is empty or when its first child is not a T. Reified T lets
     * the cast check the real runtime type.
     */
    inline fun <reified T : View> getPickerChild(): T? {
        val moduleContainer = getModuleContainer()
        if (moduleContainer.childCount == 0) return null
        return moduleContainer.getChildAt(0) as? T
    }

    inline fun <reified T : View> hasPickerChild(): Boolean {
        return getPickerChild<T>() != null
    }

    private fun getRecentTagStub(): ViewStub {
        return binding.includedLayout.dcconPickerRecentTagStub
    }

    private fun getTagSearchStub(): ViewStub {
        return binding.includedLayout.dcconTagSearchStub
    }

    fun getDetailStub(): ViewStub {
        return binding.includedLayout.dcconPickerDetailViewStub
    }

    fun getNickGuideStub(): ViewStub {
        return binding.includedLayout.inputReplyDefNickGuide
    }

    fun setTextOnly(it: Boolean) {
        textOnly = it
    }

    fun isTextOnly(): Boolean {
        return textOnly
    }

    fun isSearchActive(): Boolean {
        return searchActive
    }

    fun isPendingFolder(): Boolean {
        return pendingFolder
    }

    fun setPendingFolder(value: Boolean) {
        pendingFolder = value
    }

    /**
     * Limits the length of the reply text, not the nick. The limit is the configured maximum,
     * minus the found nick's length plus one. Example: with a maximum of 100 and nick "abcd", the
     * limit is 100 - 5 = 95. This replaces every filter already on the reply field.
     */
    fun applyNickFilter(name: String?) {
        val nick = NickUtil.findNick(name)
        val maxLen = if (nick.isNullOrEmpty()) {
            AppConfig.getNickMaxLength()
        } else {
            AppConfig.getNickMaxLength() - (nick.length + 1)
        }
        binding.includedLayout.inputReplyText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLen)
        )
    }

    /**
     * Does nothing until handleFavoriteToggle has created the folder adapter.
     */
    fun setFavoriteFolders(value: List<DcconFavoriteFolder>) {
        folderAdapter?.setFolders(value)
    }
}
