package com.zenderia.app.barcode

import android.content.Intent
import android.os.Bundle
import com.google.android.gms.vision.barcode.Barcode
import com.zenderia.app.R
import com.zenderia.app.base.BaseActivity

/**
 * The QR scan screen, as a plain stand-in: the camera and the detector that would feed [tracker]
 * are a device this host lacks, so the screen waits for a detection handed to the tracker. The
 * first barcode found goes back under [EXTRA_BARCODE_VALUE].
 */
class BarcodeCaptureActivity : BaseActivity(), BarcodeTracker.Listener {

    companion object {
        const val EXTRA_BARCODE_VALUE = "EXTRA_BARCODE_VALUE"
    }

    val tracker = BarcodeTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_capture)
        tracker.setListener(this)
    }

    override fun onBarcodeDetected(id: Int, item: Barcode?) {
        val value = item?.rawValue ?: return
        tracker.setListener(null)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_BARCODE_VALUE, value))
        finish()
    }
}
