// Stand-in for the Naver GFP SDK's ad debugger capture: saves what an ad container shows as a JPEG
// named after the ad call id in the cache folder, where the cached ad detail screen reads it.
package com.naver.gfpsdk.internal.debugger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ContainerRunnable implements Runnable {
    private final View container;
    private final int quality;
    private final String adCallId;
    private final File cacheDir;

    public ContainerRunnable(View container, int quality, String adCallId, File cacheDir) {
        this.container = container;
        this.quality = quality;
        this.adCallId = adCallId;
        this.cacheDir = cacheDir;
    }

    @Override
    public void run() {
        if (container.getWidth() == 0 || container.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, adCallId))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException ignored) {
            // A capture that can't be written is skipped; the ad itself is unaffected.
        }
    }
}
