/*
 * Edits a profile's name, URL and update interval, keeping the edits in the design's copy of the
 * profile until they are saved. main loads the profile by the intent's uuid and finishes if it no
 * longer exists. Each input request asks for text and replaces the copy only when the dialog
 * returns a value. BrowseFiles first writes the edits as the pending copy so the files screen can
 * see it. Commit patches and then commits through the profile manager behind a loading dialog, and
 * closes the screen on success.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.common.util.setUUID
import com.github.kr328.clash.common.util.uuid
import com.github.kr328.clash.design.PropertiesDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import java.util.concurrent.TimeUnit

class PropertiesActivity : BaseActivity<PropertiesDesign>() {
    override suspend fun main() {
        val uuid = intent.uuid
        val design = PropertiesDesign(this)

        setContentDesign(design)

        design.profile = withProfile { queryByUUID(uuid) } ?: return finish()

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    // The copy is read once per request, so each branch starts from the latest
                    // edits.
                    val profile = design.profile
                    when (it) {
                        PropertiesDesign.Request.InputName ->
                            design.requestText("名称", profile.name)?.let { name ->
                                design.profile = profile.copy(name = name)
                            }
                        PropertiesDesign.Request.InputUrl ->
                            design.requestText("订阅地址", profile.source)?.let { source ->
                                design.profile = profile.copy(source = source)
                            }
                        PropertiesDesign.Request.InputInterval ->
                            // In minutes; 0 turns automatic updates off.
                            design.requestText("自动更新 (分钟)", TimeUnit.MILLISECONDS.toMinutes(profile.interval).toString())
                                ?.toLongOrNull()?.let { minutes ->
                                    design.profile = profile.copy(interval = TimeUnit.MINUTES.toMillis(minutes))
                                }
                        PropertiesDesign.Request.BrowseFiles -> {
                            // The files screen works on the pending copy, made here from the edits so far.
                            withProfile { patch(uuid, profile.name, profile.source, profile.interval) }
                            startActivity(FilesActivity::class.intent.setUUID(uuid))
                        }
                        PropertiesDesign.Request.Commit -> try {
                            design.withProcessing { updateStatus ->
                                withProfile {
                                    patch(uuid, profile.name, profile.source, profile.interval)
                                    // launch runs each status report in the activity's scope,
                                    // where withProcessing shows it in the dialog.
                                    commit(uuid) { status -> launch { updateStatus(status) } }
                                }
                            }
                            // This is reached only when patch and commit both return without
                            // throwing.
                            finish()
                        } catch (e: Exception) {
                            // Nothing is imported; the edits stay pending for another try.
                            design.showToast("保存失败: ${e.message}", ToastDuration.Long)
                        }
                    }
                }
            }
        }
    }
}
