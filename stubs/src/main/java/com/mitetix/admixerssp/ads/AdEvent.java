// Stand-in for the AdMixer SDK (com.mitetix.admixerssp.ads): ad events after a load.
package com.mitetix.admixerssp.ads;

public enum AdEvent {
    CLICK
}
