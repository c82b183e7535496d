package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reacts to every [FetchStatus] reported while a profile is being fetched.
 *
 * Each status is printed; once the fetch reaches `Action.Verifying`, the active
 * profile is applied and the server is started in the background.
 */
class FetchStatusHandler(
  private val activity: MainActivity,
) {
  suspend operator fun invoke(status: FetchStatus) {
    println("applyFrom ${status.progress}  $status")
    when (status.action) {
      FetchStatus.Action.Verifying -> {
        // Fire and forget on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
          // The new scope is not tied to the caller, so invoke returns before these run, and
          // startServer starts only after activeProfile returns.
          activity.activeProfile()
          activity.startServer()
        }
      }
      // Other actions are only printed.
      else -> Unit
    }
  }
}
