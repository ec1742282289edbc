/*
 * Shows the information page for a single gallery inside MinorMoreActivity, which supplies the
 * gallery id, the gallery type and the loadInfo observable. onViewCreated wires the click handlers
 * and starts refreshInfo, whose result goes to bindInfo. bindInfo then fills the common fields and
 * branches by GalleryType into bindMiniInfo or bindPersonInfo. One shared subscription carries the
 * current network call, and the loaded minorInfo gates the link, favorite, shortcut and transfer
 * actions. The member role is worked out from the "isMember" and "canAccessList" arguments, which
 * resetRoleAndRefresh rewrites after a transfer request succeeds.
 */
package com.zenderia.app.gallery.info

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AnyRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.binding.MinorInfoBinding
import com.zenderia.app.R
import com.zenderia.app.bookmark.FavoriteBasket
import com.zenderia.app.bookmark.OnItemsLoadedListener
import com.zenderia.app.gallery.history.ManageHistoryActivity
import com.zenderia.app.image.ImageLoader
import com.zenderia.app.internal.setImageRes
import com.zenderia.app.internal.applyTextAppearance
import com.zenderia.app.internal.onClick
import com.zenderia.app.util.navigate.ActivityNavigator
import com.zenderia.app.model.ManagerItem
import com.zenderia.app.model.MinorInfo
import com.zenderia.app.perform.DialogFactory
import com.zenderia.app.post.fragments.AddGalleryShortcutFragment
import com.zenderia.app.realm.LoginAccount
import com.zenderia.app.span.AlignSuperscriptSpan
import com.zenderia.app.span.ManagerSpanFactory
import com.zenderia.app.type.GalleryType
import com.zenderia.app.type.MemberLevel
import com.zenderia.app.util.AnalyticsManager
import com.zenderia.app.util.Clipboards
import com.zenderia.app.util.ViewUtils
import com.zenderia.app.util.GalleryApi
import com.zenderia.app.util.ThemeUtils
import com.zenderia.app.util.ToastUtils
import com.facebook.drawee.drawable.ScalingUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MinorMoreInfoFragment : Fragment() {

    /**
     * Backing field for the view binding. It holds a value only between onCreateView and
     * onDestroyView, so the binding getter throws if any callback touches views outside that
     * window.
     */
    private var _binding: MinorInfoBinding? = null
    private val binding get() = _binding!!

    /**
     * One slot shared by refreshInfo, reloadGalleryInfo and requestTransfer. Each of them
     * unsubscribes the previous call before storing its own, so only the newest request's
     * callbacks reach the views.
     */
    private var subscription: Subscription? = null

    /**
     * Set only by bindInfo, so it stays null until the first load delivers a non-null result.
     * copyLink, toggleFavorite, showShortcutDialog, updateFavoriteButton and requestTransfer all
     * return early while it is null.
     */
    private var minorInfo: MinorInfo? = null

    private var shortcutDialog: DialogFragment? = null

    /**
     * Recomputed only in bindMiniInfo. For every other gallery type it keeps its last value,
     * NON_MEMBER unless a MINI load has set it.
     */
    private var memberRole: MemberLevel = MemberLevel.NON_MEMBER

    private var favoriteBasket: FavoriteBasket? = null

    /**
     * Ignores what the basket reports and just redraws the favorite button from the basket's
     * current contents.
     */
    private val favoriteListener = OnItemsLoadedListener { _, _, _ -> updateFavoriteButton() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MinorInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the basket and cancels the pending call before the binding is cleared, so no
        // late callback reaches binding after _binding becomes null.
        favoriteBasket?.release()
        favoriteBasket = null

        subscription?.unsubscribe()
        subscription = null

        // Dismisses with state loss allowed, so tearing down the view does not throw if the state
        // has already been saved.
        shortcutDialog?.dismissAllowingStateLoss()
        shortcutDialog = null

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        AnalyticsManager.trackPageView(context, AnalyticsManager.AnalyticsInfo("갤러리 정보", "GalleryInfo"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not MinorMoreActivity, the method returns before any click handler,
        // favorite basket or load is set up, and the view stays empty.
        val moreActivity = activity as? MinorMoreActivity ?: return

        // The when is used as a value without an else branch, so it has to cover all four
        // GalleryType values. A new type will not compile until it is added here.
        moreActivity.setTitle(when (moreActivity.galleryType) {
            GalleryType.MAJOR -> {
                R.string.drawer_open_major_gallery
            }
            GalleryType.MINOR -> {
                R.string.drawer_open_minor_gallery
            }
            GalleryType.MINI -> {
                R.string.drawer_open_mini_gallery
            }
            GalleryType.PERSON -> {
                R.string.drawer_open_person_gallery
            }
        })

        binding.minorHotRank.onClick { openManagerPage() }
        binding.minorHotAll.onClick { openManagerPage() }

        binding.minorUrlCopy.onClick { copyLink() }
        binding.minorAddShortCutParent.onClick { showShortcutDialog() }
        binding.minorAddFavorParent.onClick { toggleFavorite() }
        binding.minorActionText.onClick { onManageClicked() }
        binding.minorActionText.text = ToastUtils.toHtml(getString(R.string.manager_info_action))

        // A new basket is made each time the view is created. The old one is released first, so it
        // cannot keep calling favoriteListener.
        favoriteBasket?.release()
        favoriteBasket = FavoriteBasket(null, favoriteListener)

        refreshInfo()
    }

    /**
     * Runs when the reload text is clicked. It calls GalleryApi.checkAvoid for the current gallery
     * and, on success, opens ManageHistoryActivity. A failed result shows its cause in a dialog,
     * and a thrown error shows its message. Both paths hide the spinner first.
     */
    private fun reloadGalleryInfo() {
        val moreActivity = activity as? MinorMoreActivity ?: return
        val galleryId = moreActivity.galleryId ?: return
        val context = context ?: return

        setLoadingVisible(true)
        subscription?.unsubscribe()

        subscription = GalleryApi.checkAvoid(galleryId, null, 0, false, null)
            .subscribe({ historyResult ->
                setLoadingVisible(false)

                if (historyResult.isSuccess) {
                    ManageHistoryActivity.open(context, galleryId)
                } else {
                    // The dialog's result is subscribed only so that the dialog runs. ignoredValue
                    // and ignoredError throw away what the user picks.
                    DialogFactory.create(moreActivity)
                        .content {
                            it.message(historyResult.cause)
                        }
                        .positive(R.string.result_ok)
                        .show()
                        .subscribe(::ignoredValue, ::ignoredError)
                }
            }, { error ->
                setLoadingVisible(false)
                DialogFactory.create(moreActivity)
                    .content {
                        it.message(error.message)
                    }
                    .positive(R.string.result_ok)
                    .show()
                    .subscribe(::ignoredValue, ::ignoredError)
            })
    }

    /**
     * No-op handler that satisfies the Boolean result of the dialog subscriptions.
     */
    private fun ignoredValue(ignored: Boolean) = Unit

    private fun ignoredError(ignored: Throwable) = Unit

    /**
     * Called only for MINI galleries. It sets memberRole from the arguments and the current login,
     * then chooses which limit and member rows to show. It also formats the member count line.
     */
    private fun bindMiniInfo(info: MinorInfo) {
        val isMember = arguments?.getBoolean("isMember", false)
        val canAccessList = arguments?.getBoolean("canAccessList", false)

        // Role order: no "isMember" flag gives NON_MEMBER, the owner id gives MANAGER, an id in
        // the managers list gives SUB_MANAGER, and any other member gives MEMBER. A null managers
        // list also gives MEMBER. Example: isMember true with a user id that is in the managers
        // list but is not the owner gives SUB_MANAGER.
        memberRole = when {
            isMember != true -> MemberLevel.NON_MEMBER
            else -> {
                val currentUserId = LoginAccount.currentUserId()
                when {
                    currentUserId == info.ownerId -> MemberLevel.MANAGER
                    else -> {
                        info.managers?.map(ManagerItem::userId)?.run {
                            if (contains(currentUserId)) {
                                MemberLevel.SUB_MANAGER
                            } else {
                                MemberLevel.MEMBER
                            }
                        } ?: MemberLevel.MEMBER
                    }
                }
            }
        }

        val mini = info.miniInfo
        // A missing miniInfo counts as zero members, so isShown is false and the member rows are
        // hidden.
        val isShown = (mini?.totalMember ?: 0) > 0

        // Only isLimited equal to 1 takes the limited layout. Any other value, and a null
        // miniInfo, falls through to the else branch.
        if (mini?.isLimited == 1) {
            binding.run {
                // Missing arguments make canAccessList null, which hides the stats block just like
                // false does.
                minorStatsLayout.visibility = if (canAccessList == true) View.VISIBLE else View.GONE
                minorLimitLayout.visibility = View.VISIBLE
                minorLimitRow.visibility = View.VISIBLE

                minorListScope.text = getString(R.string.manager_info_limit, mini.listScope)
                minorReadScope.text = getString(R.string.manager_info_limit, mini.viewScope)
                minorWriteScope.text = getString(R.string.manager_info_limit, mini.writeScope)

                minorMemberRow.visibility = View.VISIBLE
                minorTotalMemberBar.visibility = View.VISIBLE

                // The three cases: with no members, the count and the action are hidden. A
                // non-member sees only the count. Any member role also sees the action icon and
                // text that lead to onManageClicked.
                when {
                    !isShown -> {
                        minorTotalMember.visibility = View.GONE
                        minorActionIcon.visibility = View.GONE
                        minorActionText.visibility = View.GONE
                        // The member bar was made visible just above and is hidden again here, so
                        // it only appears when there are members to count.
                        minorTotalMemberBar.visibility = View.GONE
                    }
                    memberRole === MemberLevel.NON_MEMBER -> {
                        minorTotalMember.visibility = View.VISIBLE
                        minorActionIcon.visibility = View.GONE
                        minorActionText.visibility = View.GONE
                    }
                    else -> {
                        minorTotalMember.visibility = View.VISIBLE
                        minorActionIcon.visibility = View.VISIBLE
                        minorActionText.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.run {
                minorLimitLayout.visibility = View.GONE
                minorLimitRow.visibility = View.GONE

                when {
                    !isShown -> {
                        minorMemberRow.visibility = View.GONE
                        minorTotalMember.visibility = View.GONE
                        minorActionIcon.visibility = View.GONE
                        minorActionText.visibility = View.GONE
                    }
                    memberRole === MemberLevel.NON_MEMBER -> {
                        minorMemberRow.visibility = View.VISIBLE
                        minorTotalMember.visibility = View.VISIBLE
                        minorActionIcon.visibility = View.GONE
                        minorActionText.visibility = View.GONE
                    }
                    else -> {
                        minorMemberRow.visibility = View.VISIBLE
                        minorTotalMember.visibility = View.VISIBLE
                        minorActionIcon.visibility = View.VISIBLE
                        minorActionText.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The count falls back to a formatted zero when miniInfo is missing.
        val totalMember = mini?.totalMember ?: ToastUtils.numberFormat.format(0)
        val memberLimit = mini?.memberLimit ?: 0
        // Example: 12 members with memberLimit 0 uses the short string with just 12. With
        // memberLimit 50, the full string gets both 12 and 50.
        val totalMemberText = when {
            memberLimit <= 0 -> {
                getString(R.string.manager_info_mini_count_short, totalMember)
            }
            else -> {
                getString(R.string.manager_info_mini_count, totalMember, mini?.memberLimit ?: ToastUtils.numberFormat.format(0))
            }
        }

        binding.minorTotalMember.text = totalMemberText
    }

    /**
     * Called only for PERSON galleries. It hides the per-gallery fields, offers a transfer-request
     * link to anyone but the owner, and rebuilds the manager record list.
     */
    private fun bindPersonInfo(info: MinorInfo?) {
        info ?: return

        // The container is shown while the fields inside it that the person layout does not use
        // are hidden.
        binding.run {
            minorPersonContainer.visibility = View.VISIBLE
            minorPersonBadge.visibility = View.GONE
            minorManagers.visibility = View.GONE
            minorPersonName.visibility = View.GONE
            minorPersonDesc.visibility = View.GONE
            minorPersonId.visibility = View.GONE
            minorRules.visibility = View.GONE
            minorPersonMemo.visibility = View.GONE
            minorImg.visibility = View.GONE
        }

        val currentUserId = LoginAccount.currentUserId()
        val isMine = info.ownerId == currentUserId

        binding.minorPersonRequestTransfer.visibility = when {
            isMine -> View.GONE
            else -> View.VISIBLE
        }

        // For a non-owner, the link is built once and kept in the view's tag. The click handler
        // uses that saved string, so a later click opens the link as it was built at bind time.
        if (!isMine) {
            // These early returns also skip the manager record list below, so that list is only
            // rebuilt for a non-owner when the host and gallery type are present.
            val moreActivity = activity as? MinorMoreActivity ?: return
            val galleryType = moreActivity.galleryType ?: return

            binding.minorPersonRequestTransfer.tag = GalleryApi.buildLink(info.galleryId, galleryType)

            val tagUrl = binding.minorPersonRequestTransfer.tag.toString()
            val activity = activity as AppCompatActivity
            // The URL opens only when the confirm dialog gives true; the filter drops a cancel.
            binding.minorPersonRequestTransfer.onClick {
                DialogFactory.create(activity)
                    .content {
                        it.message(activity.getString(R.string.manager_info_request_invite))
                    }
                    .positive(R.string.result_ok)
                    .negative(R.string.result_cancel)
                    .show()
                    .filter { it }
                    .subscribe { ActivityNavigator.openUrl(activity, tagUrl) }
            }
        }

        val context = context ?: return

        // A missing managerRecord hides both the list and its title. The placeholder row is still
        // added to the hidden list.
        val existsListRecord = info.managerRecord != null

        // Old rows are cleared first, so binding again does not stack duplicate rows.
        binding.minorPersonManagerList.removeAllViews()
        binding.minorPersonManagerList.visibility = if (existsListRecord) View.VISIBLE else View.GONE
        binding.minorPersonManagerListTitle.visibility = if (existsListRecord) View.VISIBLE else View.GONE

        val managerRecords = info.managerRecord?.records
        val margin = ViewUtils.getDimensionPixelSize(R.dimen.content_padding_tiny)
        val textColor = ThemeUtils.getColor(context, android.R.attr.textColorSecondary)
        val highlightColor = ContextCompat.getColor(context, R.color.colorSeventh)

        // Each record becomes one row. A null or empty record list gets a single placeholder row
        // instead.
        if (!managerRecords.isNullOrEmpty()) {
            for (data in managerRecords) {
                val textView = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                    applyTextAppearance(R.attr.textAppearanceBodyMedium)

                    includeFontPadding = false
                    setLineSpacing(0f, 0.8f)
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(textColor)
                }
                val textBuilder = SpannableStringBuilder()

                textBuilder.append(data.name?.let { ToastUtils.toHtml(it) })

                // Each row reads name, separator, title, separator, status. The separator is a '|'
                // with two non-breaking spaces on each side, so the parts stay together on one
                // line.
                textBuilder.append('\u00A0')
                textBuilder.append('\u00A0')
                textBuilder.append('|')
                // Both spans cover only the '|' just appended, from length - 1 to length. The two
                // separators differ only in the second AlignSuperscriptSpan argument.
                textBuilder.setSpan(AlignSuperscriptSpan(0.8f, 0f), textBuilder.length - 1, textBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textBuilder.setSpan(ForegroundColorSpan(highlightColor), textBuilder.length - 1, textBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textBuilder.append('\u00A0')
                textBuilder.append('\u00A0')

                textBuilder.append(data.title?.let { ToastUtils.toHtml(it) })

                textBuilder.append('\u00A0')
                textBuilder.append('\u00A0')
                textBuilder.append('|')
                textBuilder.setSpan(AlignSuperscriptSpan(0.8f, 0.5f), textBuilder.length - 1, textBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textBuilder.setSpan(ForegroundColorSpan(highlightColor), textBuilder.length - 1, textBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textBuilder.append('\u00A0')
                textBuilder.append('\u00A0')

                textBuilder.append(data.status?.let { ToastUtils.toHtml(it) })

                textView.text = textBuilder

                binding.minorPersonManagerList.addView(textView)
                (textView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    topMargin = margin
                    textView.layoutParams = this
                }
            }
        } else {
            // Placeholder row with the "no manager list" string and the same text appearance and
            // color as record rows.
            val textView = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)

                applyTextAppearance(R.attr.textAppearanceBodyMedium)
                setTextColor(textColor)

                text = getString(R.string.manager_info_no_manager_list)
            }

            binding.minorPersonManagerList.addView(textView)
        }
    }

    /**
     * Shows the spinner and replaces any pending call with the host's loadInfo. The result goes to
     * bindInfo and an error to showLoadError, and each of them hides the spinner.
     */
    private fun refreshInfo() {
        val moreActivity = activity as? MinorMoreActivity ?: return

        setLoadingVisible(true)

        subscription?.unsubscribe()

        subscription = moreActivity
            .loadInfo()
            .subscribe({ bindInfo(it) }, { showLoadError(it) })
    }

    /**
     * Copies the gallery's export URL to the clipboard, labelled with the gallery name. Nothing
     * happens until info has loaded, or if the name or the host's gallery type is missing.
     */
    private fun copyLink() {
        val info = minorInfo ?: return
        val gallName = info.galleryName ?: return
        val activity = activity as? MinorMoreActivity ?: return
        val galleryType = activity.galleryType ?: return
        val urlText = GalleryApi.exportUrl(info.galleryId, galleryType)
        Clipboards.copyToClipboard(R.string.common_copy_to_clipboard, gallName, urlText)
    }

    /**
     * The button is not redrawn here. It only changes through favoriteListener or the next
     * bindInfo.
     */
    private fun toggleFavorite() {
        val info = minorInfo ?: return
        favoriteBasket?.toggle(activity, info.galleryName, info.galleryId)
    }

    private fun openManagerPage() {
        val moreActivity = activity as? MinorMoreActivity ?: return
        moreActivity.openManager(moreActivity.galleryType)
    }

    /**
     * Only one shortcut dialog is kept. Any earlier one is dismissed before a new one gets the
     * gallery id, name and cover URL.
     */
    private fun showShortcutDialog() {
        val minorInfo = minorInfo ?: return

        shortcutDialog?.dismissAllowingStateLoss()

        val arguments = bundleOf(
            "AddGalleryShortcutFragment_EXTRA_GALL_ID" to minorInfo.galleryId,
            "AddGalleryShortcutFragment_EXTRA_GALL_NAME" to minorInfo.galleryName,
            "AddGalleryShortcutFragment_EXTRA_COVER_URL" to minorInfo.coverUrl

        )

        val shortcut = AddGalleryShortcutFragment::class.java.name

        // Created through the child fragment manager's fragment factory, so the dialog belongs to
        // this fragment. The class name serves as its tag.
        shortcutDialog = (childFragmentManager.fragmentFactory
            .instantiate(requireNotNull(AddGalleryShortcutFragment::class.java.classLoader), shortcut) as AddGalleryShortcutFragment).apply {
            this.arguments = arguments
            show(childFragmentManager, shortcut)
        }
    }

    /**
     * NON_MEMBER does nothing. MEMBER and SUB_MANAGER confirm with OK and Cancel, then call
     * requestTransfer. MANAGER sees an OK-only notice that runs no action.
     */
    private fun onManageClicked() {
        when (memberRole) {
            MemberLevel.NON_MEMBER -> Unit
            MemberLevel.MEMBER -> {
                showConfirmDialog(R.string.manager_info_member_action, true) { requestTransfer() }
            }
            MemberLevel.SUB_MANAGER -> {
                showConfirmDialog(R.string.manager_info_sub_action, true) { requestTransfer() }
            }
            MemberLevel.MANAGER -> {
                showConfirmDialog(R.string.manager_info_manager_action, false, null)
            }
        }
    }

    /**
     * Sets the bookmark icon, tint and label from whether the basket holds this gallery id. It
     * does nothing until minorInfo and a context exist.
     */
    private fun updateFavoriteButton() {
        val gallInfo = minorInfo ?: return
        val context = context ?: return

        val textView = binding.minorFavoriteLabel

        // A null basket counts as not a favorite.
        val isFavorite = favoriteBasket?.contains(gallInfo.galleryId) == true

        if (isFavorite) {
            binding.minorAddFavorIcon.setImageRes(R.drawable.iconmonstr_bookmark_8)
            ThemeUtils.applyTint(R.attr.colorHighlight, binding.minorAddFavorIcon)
            textView.text = getString(R.string.common_favorite)
        } else {
            binding.minorAddFavorIcon.setImageRes(R.drawable.iconmonstr_bookmark_1)
            ThemeUtils.applyTint(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent_color_folder)), binding.minorAddFavorIcon)
            textView.text = getString(R.string.bookmark_action_add_to_favorite)
        }
    }

    /**
     * Receives the loaded info. It stores it, fills the shared header, cover and URL, and then
     * branches by gallery type.
     */
    private fun bindInfo(info: MinorInfo?) {
        setLoadingVisible(false)

        // A null result only hides the spinner. The views keep what they showed before, and
        // minorInfo is not cleared.
        info ?: return

        binding.minorReload.text = ToastUtils.toHtml(getString(R.string.common_reset))
        // The reload handler is attached only after a successful load, so clicking before the
        // first load does nothing.
        binding.minorReload.onClick { reloadGalleryInfo() }

        this.minorInfo = info

        val rank = info.rank
        val moreActivity = activity as? MinorMoreActivity
        // With no MinorMoreActivity host, the type falls back to MAJOR, which hides the
        // per-gallery fields.
        val galleryType = moreActivity?.galleryType ?: GalleryType.MAJOR

        // "안흥한갤" contains "흥한갤", so it is checked first
        val rankIcon = when (galleryType) {
            // A resource id of 0 means no drawable in setCompoundDrawablesWithIntrinsicBounds.
            // MAJOR galleries never show a rank icon, whatever the rank text is.
            GalleryType.MAJOR -> 0
            else -> when {
                rank == null -> 0
                rank.contains("대흥갤") -> R.drawable.barchart_rank4_n
                rank.contains("안흥한갤") || rank.contains("흔한갤") -> R.drawable.barchart_rank2_n
                rank.contains("흥한갤") -> R.drawable.barchart_rank3_n
                rank.contains("정전갤") -> R.drawable.barchart_rank1_n
                rank.contains("신규갤") -> R.drawable.barchart_rank5_n
                else -> 0
            }
        }

        // The hot section depends only on rank being non-null, even when no icon matched.
        val showHotStats = rank != null
        binding.minorHotContainer.visibility = if (showHotStats) View.VISIBLE else View.GONE

        binding.minorAddShortCutParent.visibility = View.VISIBLE
        binding.minorAddFavorParent.visibility = View.VISIBLE
        binding.minorHotRank.setCompoundDrawablesWithIntrinsicBounds(rankIcon, 0, 0, 0)
        binding.minorHotRank.text = info.rank
        binding.minorTitle.text = info.galleryName

        // The placeholder and error image depend on whether miniInfo is present.
        val defaultCover = when (info.miniInfo) {
            null -> R.drawable.img_dcicon_end
            else -> R.drawable.img_dcicon_cert
        }

        ImageLoader.load(binding.minorImg, info.coverUrl)
            .fadeIn(true)
            .scaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .placeholder(defaultCover)
            .error(defaultCover)
            .start()

        val galleryUrl = GalleryApi.exportUrl(info.galleryId, galleryType)
        binding.minorUrl.text = galleryUrl.removePrefix("https://")

        // Shown before the type's binding, as bindMiniInfo hides it again when the list is restricted.
        binding.minorStatsLayout.visibility = View.VISIBLE
        // MINOR, MINI and PERSON share the owner, manager, description and memo fields. MINI then
        // adds the member rows, PERSON adds the person container, and the other types hide these.
        when (galleryType) {
            GalleryType.MINOR,
            GalleryType.MINI,
            GalleryType.PERSON -> {
                binding.run {
                    minorPersonDesc.text = info.typeName
                    minorOwnerId.text = ManagerSpanFactory.build(minorOwnerId, -1, ManagerItem(info.ownerId, info.ownerName))
                    minorManagers.text = ManagerSpanFactory.build(minorManagers, -1, *info.managers.orEmpty().toTypedArray())
                    minorPersonMemo.text = ToastUtils.toHtml(info.summary)

                    if (galleryType == GalleryType.MINI) {
                        bindMiniInfo(info)
                    } else {
                        minorLimitRow.visibility = View.GONE
                        minorMemberRow.visibility = View.GONE
                    }

                    if (galleryType == GalleryType.PERSON) {
                        bindPersonInfo(info)
                    } else {
                        minorPersonContainer.visibility = View.GONE
                    }

                    minorReload.visibility = View.VISIBLE
                }
            }

            // MAJOR hides every per-gallery field, the stats and the reload text.
            GalleryType.MAJOR -> {
                binding.run {
                    minorOwnerId.visibility = View.GONE
                    minorPersonBadge.visibility = View.GONE
                    minorManagers.visibility = View.GONE
                    minorPersonName.visibility = View.GONE
                    minorPersonDesc.visibility = View.GONE
                    minorPersonMemo.visibility = View.GONE

                    minorHotStats.visibility = View.GONE

                    minorLimitRow.visibility = View.GONE
                    minorMemberRow.visibility = View.GONE

                    minorReload.visibility = View.GONE
                }
            }
        }

        binding.minorRules.text = info.rules
        binding.minorOperator.text = info.operator

        // Runs after minorInfo is set. Before that, updateFavoriteButton returns early, so this
        // call draws the button for the first time.
        updateFavoriteButton()
    }

    /**
     * Hides the spinner and offers Retry or Cancel. Retry runs refreshInfo again. Cancel, or an
     * error from the dialog itself, sends a back press to the host.
     */
    private fun showLoadError(error: Throwable) {
        setLoadingVisible(false)

        val activity = activity as? AppCompatActivity ?: return

        DialogFactory.create(activity)
            .content {
                it.message(error.message)
            }
            .positive(R.string.common_retry)
            .negative(android.R.string.cancel)
            .show()
            .subscribe({ isSelected ->
                when {
                    isSelected -> refreshInfo()
                    else -> this@MinorMoreInfoFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }, {
                this@MinorMoreInfoFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            })
    }

    /**
     * Runs after a successful transfer request. It clears the host's filters and state, rewrites
     * the arguments so the next bindMiniInfo sees a non-member, and loads the info again.
     */
    private fun resetRoleAndRefresh() {
        val moreActivity = activity as? MinorMoreActivity ?: return

        moreActivity.clearFilters()
        moreActivity.refreshState()

        val listScope = minorInfo?.miniInfo?.listScope
        val totalMember = minorInfo?.miniInfo?.totalMember ?: 0

        // The list stays hidden only when it is restricted to members
        arguments?.run {
            putBoolean("isMember", false)
            // Example: with 0 members, canAccessList becomes true. With 5 members and listScope
            // equal to "멤버", it becomes false. Missing arguments leave both flags unwritten.
            putBoolean("canAccessList", totalMember <= 0 || listScope != "멤버")
        }

        refreshInfo()
    }

    /**
     * Sends the transfer request for the loaded gallery and replaces any pending call. Success
     * shows the 24-hour status toast and resets the role. Failure shows the error's message.
     */
    private fun requestTransfer() {
        val info = minorInfo ?: return
        val galleryId = info.galleryId ?: return

        setLoadingVisible(true)

        subscription?.unsubscribe()

        subscription = GalleryApi.submitTransfer(galleryId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setLoadingVisible(false)
                ToastUtils.showToast(context, R.string.manager_info_status_24hr)
                resetRoleAndRefresh()
            }, { error ->
                setLoadingVisible(false)
                // An error without a message falls back to the generic inner-error string.
                val message = error.message ?: getString(R.string.error_inner_error)
                ToastUtils.showToast(context, message)
            })
    }

    /**
     * Goes through the binding getter, so calling this after onDestroyView throws.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding.minorProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows a titled confirm dialog and runs onResult only when the user picks OK. A null onResult
     * makes OK just close the dialog.
     */
    private fun showConfirmDialog(@AnyRes message: Int, needOption: Boolean, onResult: (() -> Unit)?) {
        val activity = activity as? AppCompatActivity ?: return
        val previousAction = DialogFactory.create(activity)
        previousAction
            .content {
                it.title(message)
            }
            .positive(R.string.result_ok)
            .run {
                // Without needOption, the builder is passed on unchanged, so the dialog has only
                // the OK button.
                when {
                    needOption -> negative(R.string.result_cancel)
                    else -> return@run this
                }
            }
            .show()
            .filter { it }
            .subscribe { onResult?.invoke() }
    }

}
