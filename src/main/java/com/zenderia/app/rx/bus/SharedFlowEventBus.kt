/*
 * Routes events through one MutableSharedFlow per key in a shared concurrent map, created lazily
 * by whichever side asks first. Senders and receivers derive the key from the reified type, so
 * they meet only when both types resolve to the same key.
 */
package com.zenderia.app.rx.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

object SharedFlowEventBus {

  @Target(AnnotationTarget.CLASS)
  @Retention(AnnotationRetention.RUNTIME)
  annotation class EventName(val value: String)

  val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

  suspend inline fun <reified T : Any> send(event: T) {
    getOrCreateFlow(getKey<T>()).emit(event)
  }

  inline fun <reified T : Any> post(lifecycleOwner: LifecycleOwner, event: T) {
    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      getOrCreateFlow(getKey<T>()).emit(event)
    }
  }

  inline fun <reified T : Any> postToView(event: T, viewLifecycleOwner: LifecycleOwner) {
    // Below STARTED the event is dropped without being emitted.
    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        getOrCreateFlow(getKey<T>()).emit(event)
      }
    }
  }

  /**
   * Suspends for as long as collection runs; filterIsInstance skips values of other types sharing
   * the key.
   */
  suspend inline fun <reified T : Any> receive(
      noinline block: suspend (T) -> Unit,
  ) {
    getOrCreateFlow(getKey<T>())
        .filterIsInstance<T>()
        .collect { block(it) }
  }

  inline fun <reified T : Any> removeFlow() {
    flows.remove(getKey<T>())
  }

  fun clearFlows() {
    flows.clear()
  }

  /**
   * A default MutableSharedFlow has no replay or buffer, so events emitted with no collector are
   * lost.
   */
  fun getOrCreateFlow(key: String): MutableSharedFlow<Any> =
      flows.getOrPut(key) { MutableSharedFlow() }

  // Falls back to the class's simple name when no non-blank EventName is found.
  inline fun <reified T : Any> getKey(): String =
      resolveKey(T::class.java)?.takeIf { it.isNotBlank() } ?: T::class.java.simpleName

  /**
   * Checks the class's own annotation first, then interfaces depth-first, then the superclass
   * chain.
   */
  fun resolveKey(klass: Class<*>): String? =
      klass.getAnnotation(EventName::class.java)?.value
          ?: klass.interfaces.firstNotNullOfOrNull { resolveKey(it) }
          ?: klass.superclass?.let { resolveKey(it) }
}
