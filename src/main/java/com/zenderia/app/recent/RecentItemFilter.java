/*
 * Predicate that decides whether a given non-null RecentEntry is accepted.
 */
package com.zenderia.app.recent;

import org.jetbrains.annotations.NotNull;

public interface RecentItemFilter {
    boolean test(@NotNull RecentEntry entry);
}
