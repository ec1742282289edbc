/*
 * Counts the values a Compose preview parameter provider yields by walking its whole sequence on
 * every call. getProviderCount only delegates, so an endless sequence would never return a count.
 */
package app.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public final class PreviewParameterCount {
  public static int countProviderValues(PreviewParameterProvider $this$countProviderValues) {
    return SequencesKt.count($this$countProviderValues.getValues());
  }

  public static int getProviderCount(PreviewParameterProvider $this$providerCount) {
    return countProviderValues($this$providerCount);
  }
}
