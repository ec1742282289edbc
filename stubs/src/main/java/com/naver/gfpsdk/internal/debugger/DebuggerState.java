// Stand-in for the Naver GFP SDK's ad debugger state: the ad events, log lines and filters the
// debugger screens list, the executor that reads cached ads, and the screen listening for changes.
// The stand-in SDK records nothing, so the lists stay empty.
package com.naver.gfpsdk.internal.debugger;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

public final class DebuggerState {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static List<?> filters = CollectionsKt.emptyList();
    public static List<?> events = CollectionsKt.emptyList();
    public static List<?> logs = CollectionsKt.emptyList();
    public static Runnable listener;

    private DebuggerState() {
    }
}
