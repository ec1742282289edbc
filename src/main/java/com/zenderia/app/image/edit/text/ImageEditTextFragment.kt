/*
 * Each change to the text list redraws the preview from the image file; save draws the same texts
 * on a fresh decode and writes it to the cache. The image file is the one the previous tool saved.
 * The fragment owns the preview bitmap and recycles it when it is replaced or the view goes.
 */
package com.zenderia.app.image.edit.text

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderia.app.R
import com.zenderia.app.image.edit.ImageEditActivity
import com.zenderia.app.image.edit.ImageEditBaseFragment
import com.zenderia.app.image.edit.emoji.EmojiAdapter
import com.zenderia.app.internal.compressToFile
import com.zenderia.app.util.CacheDirectory
import java.io.File

/**
 * Puts texts and emojis on the image: a typed text is added with the button, an emoji with a tap
 * in the grid. They are drawn one under another across the middle of the image.
 */
class ImageEditTextFragment : ImageEditBaseFragment(), EmojiAdapter.Listener {
    /**
     * Null while there is no view, so adapter callbacks after onDestroyView draw nothing.
     */
    private var previewView: ImageView? = null
    private val textAdapter = ImageEditTextAdapter { showPreview() }
    /**
     * The bitmap that previewView shows now.
     */
    private var preview: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.image_edit_text, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById(R.id.image_edit_text_preview)
        view.findViewById<RecyclerView>(R.id.image_edit_text_list).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = textAdapter
        }
        view.findViewById<RecyclerView>(R.id.image_edit_text_emojis).apply {
            // Eight emojis per row.
            layoutManager = GridLayoutManager(context, 8)
            adapter = EmojiAdapter(this@ImageEditTextFragment, imagePath())
        }
        val input = view.findViewById<EditText>(R.id.image_edit_text_input)
        view.findViewById<View>(R.id.image_edit_text_add).setOnClickListener {
            // Blank input is ignored; the field is cleared only after a text was added.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                textAdapter.add(text)
                input.text = null
            }
        }
        // Draws whatever texts the adapter holds; the adapter is a field, so texts outlive a
        // recreated view.
        showPreview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        previewView = null
        preview?.recycle()
        preview = null
    }

    override fun onEmojiSelected(emoji: String) {
        textAdapter.add(emoji)
    }

    private fun showPreview() {
        val previewView = previewView ?: return
        // Decoded fresh from the file each time so earlier texts are not drawn twice; inMutable is
        // needed for the Canvas. If decoding fails, the previous preview stays.
        val bitmap = BitmapFactory.decodeFile(imagePath(), BitmapFactory.Options().apply { inMutable = true }) ?: return
        previewView.setImageBitmap(drawTexts(bitmap))
        // The old bitmap is recycled only after the view has the new one.
        preview?.recycle()
        preview = bitmap
    }

    /**
     * Draws on the given bitmap itself and returns it; each text is centred, a tenth of the width
     * high, with baselines at height*(i+1)/(n+1): two texts on a 900-high image sit at 300 and
     * 600.
     */
    private fun drawTexts(bitmap: Bitmap): Bitmap {
        val texts = textAdapter.texts
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = bitmap.width / 10f
            setShadowLayer(4f, 0f, 0f, Color.BLACK)
        }
        texts.forEachIndexed { index, text ->
            canvas.drawText(text, bitmap.width / 2f, bitmap.height * (index + 1f) / (texts.size + 1f), paint)
        }
        return bitmap
    }

    /**
     * Without the editor activity nothing happens; a failed decode, a missing cache directory or a
     * failed write all pass null, which cancels or moves on to the next tool.
     */
    override fun save() {
        val activity = activity as? ImageEditActivity ?: return
        val bitmap = BitmapFactory.decodeFile(imagePath(), BitmapFactory.Options().apply { inMutable = true })
        val directory = CacheDirectory.IMAGE_EDIT.resolve()
        if (bitmap == null || directory == null) {
            activity.finishWithResult(null)
            return
        }
        val file = File(directory, "${System.nanoTime()}.fix")
        val saved = drawTexts(bitmap).compressToFile(file)
        // The file is written by now, so the bitmap can go.
        bitmap.recycle()
        activity.finishWithResult(if (saved) file.path else null)
    }
}
