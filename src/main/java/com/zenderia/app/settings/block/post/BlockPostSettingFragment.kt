/*
 * Shows and edits two post block lists: one for the gallery named in the fragment arguments and
 * one global list. onViewCreated loads or creates both Block records from Realm and subscribes to
 * their changes. It then calls bindListeners, which fills the views and wires the handlers.
 * Tapping a row flips its switch, and the switch's listener writes isEnabled or isStrict in a
 * Realm transaction. Realm then reports the change, and updateGalleryCounts or updateGlobalCounts
 * redraws the views. Add rows open BlockItemAddActivity with a type string and either the gallery
 * id or the global id. onDestroyView detaches the Realm listeners and clears every reference.
 */
package com.zenderia.app.settings.block.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import binding.FragmentBlockPostSettingBinding
import com.zenderia.app.backup.BackupActivity
import com.zenderia.app.base.BaseFragment
import com.zenderia.app.realm.Block
import com.zenderia.app.settings.hate.HateWordSettingActivity
import com.zenderia.app.util.ToastUtils
import io.realm.ObjectChangeSet
import io.realm.Realm
import app.text.StringUtils

/**
 * Companion helpers receive the fragment explicitly and reach its private members, and the fields
 * below are set only between onViewCreated and onDestroyView.
 */
class BlockPostSettingFragment : BaseFragment() {
    /**
     * Null outside the view lifecycle; the update methods check for that, while getBinding assumes
     * a live view.
     */
    private var binding: FragmentBlockPostSettingBinding? = null
    /**
     * Managed Realm objects, so any write to them must run inside a transaction, which the
     * on...Toggled helpers open.
     */
    private var globalBlockList: Block? = null
    private var galleryBlockList: Block? = null
    private var galleryId: String? = null
    private var galleryName: String? = null

    /**
     * Throws once onDestroyView has cleared binding, so only call it from handlers that run while
     * the views exist.
     */
    private fun getBinding(): FragmentBlockPostSettingBinding = binding!!

    // A global entry is stored under the empty gallery id
    private fun openBlockItemAdd(type: String, global: Boolean = false) {
        val context = context ?: return
        // galleryName is still passed for global rows.
        val targetGalleryId = if (global) "" else galleryId
        BlockItemAddActivity.start(context, targetGalleryId, galleryName, type)
    }

    private fun updateGalleryCounts() {
        if (binding == null) return

        // A deleted object or a closed Realm fails isValid, and the method then leaves the views
        // as they are instead of reading the object.
        val block = galleryBlockList?.takeIf { it.isValid } ?: return

        binding?.apply {
            gallerySwitch.isChecked = block.isEnabled
            // An empty or null list shows blank text rather than "0": three user ids show "3",
            // none show "".
            galleryUserIdCount.text = block.userIds?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            galleryDomainCount.text = block.domains?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            galleryNicknameCount.text = block.nicknames?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            galleryIpPrefixCount.text = block.ipPrefixes?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            galleryStrictSwitch.isChecked = block.isStrict
            // A disabled list dims its container to 30 percent opacity, but its rows stay
            // clickable.
            galleryBlockContainer.alpha = if (block.isEnabled) 1.0f else 0.3f
        }
    }

    /**
     * Same as updateGalleryCounts but for the global list, whose enable switch is switchFirst.
     */
    private fun updateGlobalCounts() {
        if (binding == null) return

        val block = globalBlockList?.takeIf { it.isValid } ?: return

        binding?.apply {
            switchFirst.isChecked = block.isEnabled
            globalUserIdCount.text = block.userIds?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            globalDomainCount.text = block.domains?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            globalNicknameCount.text = block.nicknames?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            globalIpPrefixCount.text = block.ipPrefixes?.takeIf { !it.isEmpty() }?.size?.toString() ?: ""
            globalStrictSwitch.isChecked = block.isStrict
            globalBlockContainer.alpha = if (block.isEnabled) 1.0f else 0.3f
        }
    }

    private fun bindListeners(realm: Realm) {
        // Views are filled before any checked-change listener is attached, so these first
        // isChecked assignments do not write back to Realm.
        updateGalleryCounts()
        updateGlobalCounts()

        val binding = getBinding()

        // Row taps only flip a switch, and the write happens in that switch's own listener, so
        // taps and direct switch changes follow one path.
        binding.galleryBlockRow.setOnClickListener { toggleGalleryBlockOnClick(this, it) }
        binding.galleryWordRow.setOnClickListener { openGalleryWordBlockAdd(this, it) }
        binding.galleryIdRow.setOnClickListener { openGalleryIdBlockAdd(this, it) }
        binding.galleryNickRow.setOnClickListener { openGalleryNickBlockAdd(this, it) }
        binding.galleryIpRow.setOnClickListener { openGalleryIpBlockAdd(this, it) }
        binding.galleryStrictRow.setOnClickListener { toggleGallerySubOnClick(this, it) }
        // Switch listeners capture the realm obtained in onViewCreated.
        binding.gallerySwitch.setOnCheckedChangeListener { button, isChecked ->
            onGalleryBlockToggled(realm, this, button, isChecked)
        }
        binding.galleryStrictSwitch.setOnCheckedChangeListener { button, isChecked ->
            onGallerySubToggled(realm, this, button, isChecked)
        }
        binding.globalBlockRow.setOnClickListener { toggleGlobalBlockOnClick(this, it) }
        binding.globalWordRow.setOnClickListener { openWordBlockAdd(this, it) }
        binding.globalIdRow.setOnClickListener { openIdBlockAdd(this, it) }
        binding.globalNickRow.setOnClickListener { openNickBlockAdd(this, it) }
        binding.globalIpRow.setOnClickListener { openIpBlockAdd(this, it) }
        binding.globalStrictRow.setOnClickListener { toggleGlobalSubOnClick(this, it) }
        binding.switchFirst.setOnCheckedChangeListener { button, isChecked ->
            onGlobalBlockToggled(realm, this, button, isChecked)
        }
        binding.globalStrictSwitch.setOnCheckedChangeListener { button, isChecked ->
            onGlobalSubToggled(realm, this, button, isChecked)
        }
        binding.hateSettingButton.setOnClickListener { openHateSettings(this, it) }
        binding.backupButton.setOnClickListener { openBackupScreen(this, it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentBlockPostSettingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        private fun toggleGlobalBlockOnClick(fragment: BlockPostSettingFragment, view: View) {
            val binding = fragment.getBinding()
            // Assigning a new isChecked value fires the checked-change listener from
            // bindListeners, which persists it.
            val isChecked = !binding.switchFirst.isChecked
            binding.switchFirst.isChecked = isChecked
        }

        private fun onGlobalBlockToggled(realm: Realm, fragment: BlockPostSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // executeTransaction hands its realm to the apply helper, so the field write happens
            // inside the open transaction. The change listener then redraws and sets the switch to
            // the value it already has, which does not fire the listener again.
            realm.executeTransaction {
                applyGlobalBlockToggle(fragment, isChecked, it)
            }
        }

        private fun applyGlobalBlockToggle(fragment: BlockPostSettingFragment, isChecked: Boolean, realm: Realm) {
            // Does nothing when globalBlockList is null.
            fragment.globalBlockList?.isEnabled = isChecked
        }

        private fun onGlobalSubToggled(realm: Realm, fragment: BlockPostSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            realm.executeTransaction {
                applyGlobalSubToggle(fragment, isChecked, it)
            }
        }

        private fun applyGlobalSubToggle(fragment: BlockPostSettingFragment, isChecked: Boolean, realm: Realm) {
            fragment.globalBlockList?.isStrict = isChecked
        }

        private fun openHateSettings(fragment: BlockPostSettingFragment, view: View) {
            val activity = fragment.activity ?: return
            // Passes the gallery id, never the global one, and needs an activity rather than a
            // context.
            HateWordSettingActivity.start(activity, fragment.galleryId)
        }

        private fun openBackupScreen(fragment: BlockPostSettingFragment, view: View) {
            val context = fragment.context ?: return
            BackupActivity.start(context)
        }

        private fun toggleGalleryBlockOnClick(fragment: BlockPostSettingFragment, view: View) {
            val binding = fragment.getBinding()
            val isChecked = !binding.gallerySwitch.isChecked
            binding.gallerySwitch.isChecked = isChecked
        }

        private fun onGalleryBlockToggled(realm: Realm, fragment: BlockPostSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            realm.executeTransaction {
                applyGalleryBlockToggle(fragment, isChecked, it)
            }
        }

        private fun applyGalleryBlockToggle(fragment: BlockPostSettingFragment, isChecked: Boolean, realm: Realm) {
            fragment.galleryBlockList?.isEnabled = isChecked
        }

        private fun onGallerySubToggled(realm: Realm, fragment: BlockPostSettingFragment, buttonView: CompoundButton, isChecked: Boolean) {
            realm.executeTransaction {
                applyGallerySubToggle(fragment, isChecked, it)
            }
        }

        private fun applyGallerySubToggle(fragment: BlockPostSettingFragment, isChecked: Boolean, realm: Realm) {
            fragment.galleryBlockList?.isStrict = isChecked
        }

        private fun openGalleryWordBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            // global defaults to false, so the entry is added under galleryId.
            fragment.openBlockItemAdd("word")
        }

        private fun openGalleryIdBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("id")
        }

        private fun openGalleryNickBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("nick")
        }

        private fun openGalleryIpBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("ip")
        }

        private fun toggleGallerySubOnClick(fragment: BlockPostSettingFragment, view: View) {
            val binding = fragment.getBinding()
            val isChecked = !binding.galleryStrictSwitch.isChecked
            binding.galleryStrictSwitch.isChecked = isChecked
        }

        /**
         * The change set is ignored; every change redraws all of the gallery list's views.
         */
        private fun onGalleryListChanged(fragment: BlockPostSettingFragment, block: Block, set: ObjectChangeSet?) {
            fragment.updateGalleryCounts()
        }

        private fun onGlobalListChanged(fragment: BlockPostSettingFragment, block: Block, set: ObjectChangeSet?) {
            fragment.updateGlobalCounts()
        }

        private fun toggleGlobalSubOnClick(fragment: BlockPostSettingFragment, view: View) {
            val binding = fragment.getBinding()
            val isChecked = !binding.globalStrictSwitch.isChecked
            binding.globalStrictSwitch.isChecked = isChecked
        }

        private fun openWordBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            // true makes openBlockItemAdd use the global id instead of galleryId.
            fragment.openBlockItemAdd("word", true)
        }

        private fun openIdBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("id", true)
        }

        private fun openNickBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("nick", true)
        }

        private fun openIpBlockAdd(fragment: BlockPostSettingFragment, view: View) {
            fragment.openBlockItemAdd("ip", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read again each time the view is created.
        galleryId = arguments?.getString("galleryId")
        galleryName = arguments?.getString("galleryName")
        // A blank or missing gallery id shows a message and returns before anything loads, so no
        // listeners are bound and the rows do nothing.
        if (StringUtils.isBlank(galleryId)) {
            ToastUtils.showToast(context, 2132083549)
            return
        }

        // Any exception from requireRealm is handled the same way as having no realm.
        val realm = try {
            this.requireRealm()
        } catch (e: Exception) {
            null
        }

        if (realm == null) {
            ToastUtils.showToast(context, 2132083549)
            return
        }

        // The global list is fetched under the same id that openBlockItemAdd passes for global
        // rows.
        globalBlockList = Block.findOrCreate(realm, "")
        galleryBlockList = Block.findOrCreate(realm, galleryId)

        // Only the gallery list is checked here. A null global list leaves the global views
        // unfilled, and the safe calls turn its writes into no-ops.
        if (galleryBlockList == null) {
            ToastUtils.showToast(context, 2132083549)
            return
        }

        // Realm calls this after each commit that touches the object, including commits from the
        // switch handlers here and entries added on other screens.
        galleryBlockList!!.addChangeListener<Block> { block, changeSet ->
            onGalleryListChanged(this@BlockPostSettingFragment, block, changeSet)
        }

        globalBlockList?.addChangeListener<Block> { block, changeSet ->
            onGlobalListChanged(this@BlockPostSettingFragment, block, changeSet)
        }

        // Runs only after both lists are loaded and observed.
        bindListeners(realm)
    }

    override fun onDestroyView() {
        // Listeners are removed before the fields are cleared, so no Realm callback reaches this
        // fragment after its view is gone.
        galleryBlockList?.removeAllChangeListeners()
        globalBlockList?.removeAllChangeListeners()

        // The remaining references are dropped after super returns, with binding cleared last.
        super.onDestroyView()
        galleryBlockList = null
        globalBlockList = null
        galleryId = null
        galleryName = null
        binding = null
    }
}
