/*
 * Shows log messages in one of two modes, chosen by the EXTRA_FILE_NAME extra. With a file name,
 * it reads that file from the logs directory, turns each line into a message, shows them all, and
 * returns. Without one, it subscribes to the core's log stream and queues each message on an
 * unbounded channel. The loop then shows each message and appends its line to a new file named
 * after the time the screen started.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.design.LogcatDesign
import com.github.kr328.clash.util.logsDir
import com.github.kr328.clash.util.toLogLine
import com.github.kr328.clash.util.toLogMessage
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The live log, saved to a new file as it comes; with [EXTRA_FILE_NAME], a saved log file instead. */
class LogcatActivity : BaseActivity<LogcatDesign>() {
    override suspend fun main() {
        val fileName = intent.getStringExtra(EXTRA_FILE_NAME)
        val design = LogcatDesign(this, fileName == null)

        setContentDesign(design)

        if (fileName != null) {
            design.appendMessages(withContext(Dispatchers.IO) {
                File(logsDir, fileName).readLines().map { it.toLogMessage() }
            })
            return
        }

        // The pattern puts the year first and the seconds last, so the file names sort in start
        // order.
        val file = File(logsDir, SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ROOT).format(Date()) + ".log")
        val messages = Channel<LogMessage>(Channel.UNLIMITED)

        // The callback only queues the message, so messages are shown and written one at a time in
        // the loop below.
        withClash { subscribeLogs { messages.trySend(it) } }
        try {
            while (isActive) {
                select<Unit> {
                    events.onReceive {
                        when (it) {
                            else -> {}
                        }
                    }
                    messages.onReceive {
                        design.appendMessages(listOf(it))
                        withContext(Dispatchers.IO) {
                            logsDir.mkdirs()
                            // mkdirs does nothing when the directory already exists, and
                            // appendText creates the file on its first write.
                            file.appendText(it.toLogLine())
                        }
                    }
                }
            }
        } finally {
            // NonCancellable lets the unsubscribe run even though the scope is being cancelled, so
            // the core stops calling the callback once the screen has gone.
            withContext(NonCancellable) { withClash { subscribeLogs(null) } }
        }
    }

    companion object {
        const val EXTRA_FILE_NAME = "file_name"
    }
}
