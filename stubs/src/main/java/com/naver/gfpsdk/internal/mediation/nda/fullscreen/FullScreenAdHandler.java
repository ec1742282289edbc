// Stand-in for the Naver GFP SDK's full-screen ad handler: what FullScreenActivity attaches to for
// its channel id. The SDK registers one per shown ad; the stand-in SDK loads no ad, so the
// registry stays empty unless a caller registers a handler.
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public interface FullScreenAdHandler {
    Registry REGISTRY = new Registry();

    /** Lays the ad out in the activity that was started for it. */
    void attach(Activity activity, Bundle args);

    final class Registry {
        private final ConcurrentHashMap<String, Entry> entries = new ConcurrentHashMap<>();

        public void put(String channelId, FullScreenAdHandler handler, Bundle args) {
            entries.put(channelId, new Entry(handler, args));
        }

        public Entry get(String channelId) {
            return entries.get(channelId);
        }

        public void remove(String channelId) {
            entries.remove(channelId);
        }

        public static final class Entry {
            private final FullScreenAdHandler handler;
            private final Bundle args;

            Entry(FullScreenAdHandler handler, Bundle args) {
                this.handler = handler;
                this.args = args;
            }

            public FullScreenAdHandler getHandler() {
                return handler;
            }

            public Bundle getArgs() {
                return args;
            }
        }
    }
}
