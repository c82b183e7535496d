/*
 * Shows the core's providers and updates them on request. The list is read at start and again
 * after a profile load or a core stop. UpdateAll takes a fresh list and updates each provider in
 * turn, each with its own error toast, so one failure does not stop the rest.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.ProvidersDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

class ProvidersActivity : BaseActivity<ProvidersDesign>() {
    override suspend fun main() {
        val design = ProvidersDesign(this)

        setContentDesign(design)

        design.patchProviders(withClash { queryProviders() })

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        Event.ProfileLoaded, Event.ClashStop -> design.patchProviders(withClash { queryProviders() })
                        else -> {}
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProvidersDesign.Request.UpdateAll ->
                            withClash { queryProviders() }.forEach { provider -> update(design, provider) }
                        is ProvidersDesign.Request.Update -> update(design, it.provider)
                    }
                }
            }
        }
    }

    /** Updates one provider, then shows the providers again with their new update times. */
    private suspend fun update(design: ProvidersDesign, provider: Provider) {
        design.setUpdating(provider)
        try {
            withClash { updateProvider(provider.type, provider.name) }
        } catch (e: Exception) {
            design.showToast("更新 ${provider.name} 失败：${e.message}", ToastDuration.Long)
        }
        // This runs after success and failure alike, so the list is read from the core again after
        // every attempt.
        design.patchProviders(withClash { queryProviders() })
    }
}
