/*
 * Passes each newly tracked barcode and its id from a Mobile Vision tracker to one replaceable
 * listener, while the other tracker callbacks keep the base Tracker behavior.
 */
package com.zenderia.app.barcode;

import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards newly detected barcodes to the registered listener.
 */
public final class BarcodeTracker extends Tracker<Barcode> {

    @Nullable
    private Listener listener;

    @Override
    public void onNewItem(final int id, @Nullable final Barcode item) {
        // With no listener set, the detection is dropped rather than kept for a listener
        // registered later.
        if (listener != null) {
            listener.onBarcodeDetected(id, item);
        }
    }

    public final void setListener(@Nullable final Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        void onBarcodeDetected(final int id, @Nullable final Barcode item);
    }
}
