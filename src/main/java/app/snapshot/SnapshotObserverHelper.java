/*
 * Static hooks for Compose snapshot observers. Register, unregister and update have empty bodies,
 * and findObservers returns null for any input, so callers get no observer set and no state is
 * kept between calls.
 */
package app.snapshot;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotInstanceObservers;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnapshotObserverHelper {
  public static void registerObserver(
      SnapshotObserver observer,
      @NotNull Snapshot snapshot,
      @NotNull Set recordedStateReads
  ) {
  }

  public static void unregisterObserver(
      SnapshotObserver observer,
      @NotNull Snapshot snapshot
  ) {
  }

  /**
   * All four arguments are ignored, including a null previous snapshot or observer set.
   */
  public static void updateObservers(
      SnapshotObserver observer,
      @NotNull Snapshot anchorSnapshot,
      @Nullable Snapshot previousSnapshot,
      @Nullable SnapshotInstanceObservers observers
  ) {
  }

  /**
   * Callers must handle a null result; with this body, every snapshot and isInCompose value gives
   * null.
   */
  @Nullable
  public static SnapshotInstanceObservers findObservers(
      SnapshotObserver observer,
      @Nullable Snapshot snapshot,
      boolean isInCompose
  ) {
    return null;
  }
}
