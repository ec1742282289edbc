/*
 * Callback that receives a non-null RecentEntry when one is selected.
 */
package com.zenderia.app.recent;

import org.jetbrains.annotations.NotNull;

public interface RecentItemCallback {
    void onItemSelected(@NotNull RecentEntry entry);
}
