package com.zenderia.app.image.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageEditorBinding
import com.zenderia.app.base.BaseActivity
import com.zenderia.app.image.edit.filter.ImageEditFilterFragment
import com.zenderia.app.image.edit.menu.ImageEditMenuAdapter
import com.zenderia.app.image.edit.menu.ImageEditMenuItem
import com.zenderia.app.image.edit.text.ImageEditTextFragment

/**
 * Edits the image at [EXTRA_PATH]: the menu picks the tool (filters, or text and emoji) shown in
 * the container, and its done entry has the tool save the edited image to the cache. The saved
 * file's path comes back under [EXTRA_PATH] with RESULT_OK. Picking another tool saves the image
 * the same way first, and the next tool works on that file.
 */
class ImageEditActivity : BaseActivity(), ImageEditMenuAdapter.ItemSelectedListener {

    companion object {
        const val EXTRA_PATH = "com.zenderia.app.extra.IMAGE_EDIT_PATH"

        @JvmStatic
        fun createIntent(context: Context, path: String): Intent =
            Intent(context, ImageEditActivity::class.java).putExtra(EXTRA_PATH, path)
    }

    private lateinit var binding: ImageEditorBinding
    private val menuAdapter = ImageEditMenuAdapter(this)
    private var nextTool: ImageEditMenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = menuAdapter
        if (savedInstanceState == null) showTool(ImageEditMenuItem.FILTER)
    }

    override fun onItemSelected(position: Int) {
        val item = menuAdapter.getItem(position)
        nextTool = item.takeIf { it != ImageEditMenuItem.DONE }
        (supportFragmentManager.findFragmentById(binding.container.id) as? ImageEditBaseFragment)?.save() ?: showTool(item)
    }

    private fun showTool(item: ImageEditMenuItem) {
        val fragment = when (item) {
            ImageEditMenuItem.FILTER -> ImageEditFilterFragment()
            else -> ImageEditTextFragment()
        }
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commitNow()
    }

    /**
     * Closes the editor; a null path (nothing saved) answers RESULT_CANCELED. While another tool
     * was picked, that tool opens on the saved file instead.
     */
    fun finishWithResult(path: String?) {
        nextTool?.let {
            if (path != null) intent.putExtra(EXTRA_PATH, path)
            nextTool = null
            showTool(it)
            return
        }
        if (path == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_PATH, path))
        }
        finish()
    }
}
