/*
 * Lists the saved log files and sends the user either to the live log or to one saved file. The
 * list is built again on every ActivityStart, so coming back from the live log shows any file it
 * wrote. DeleteAll removes the whole logs directory on the IO dispatcher and then lists again.
 * OpenFile passes only the file name to LogcatActivity, which reads it from the same directory.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.LogsDesign
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.util.logsDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

class LogsActivity : BaseActivity<LogsDesign>() {
    override suspend fun main() {
        val design = LogsDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        // Also on coming back from the live log, which may have saved a new file.
                        Event.ActivityStart -> design.patchFiles(queryFiles())
                        else -> {}
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        LogsDesign.Request.StartLogcat ->
                            startActivity(LogcatActivity::class.intent)
                        LogsDesign.Request.DeleteAll -> {
                            withContext(Dispatchers.IO) { logsDir.deleteRecursively() }
                            design.patchFiles(queryFiles())
                        }
                        is LogsDesign.Request.OpenFile ->
                            startActivity(LogcatActivity::class.intent.putExtra(LogcatActivity.EXTRA_FILE_NAME, it.file.name))
                    }
                }
            }
        }
    }

    /** The saved log files, newest first. */
    private suspend fun queryFiles() = withContext(Dispatchers.IO) {
        (logsDir.listFiles() ?: emptyArray()).sortedByDescending { it.lastModified() }
            .map { File(it.name, it.length(), it.lastModified(), false) }
    }
}
