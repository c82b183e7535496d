/*
 * Lists the files in one profile's directory and lets the user replace a file with a document
 * chosen in the system picker. main looks up the profile by the intent's uuid and finishes if
 * there is none; profile.pending decides which directory is used. An Import request launches the
 * picker and suspends until the result arrives on the documents channel. It then copies the
 * document over the named file on the IO dispatcher and lists the files again.
 */
package com.github.kr328.clash

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.github.kr328.clash.common.util.uuid
import com.github.kr328.clash.design.FilesDesign
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.profileDir
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

/** The files of one profile: its pending copy's while it has one, else its imported ones. */
class FilesActivity : BaseActivity<FilesDesign>() {
    /**
     * The channel is conflated, so it keeps only the latest picker result and hands it to the
     * Import branch that waits on receive.
     */
    private val documents = Channel<Uri?>(Channel.CONFLATED)
    /**
     * The launcher is registered as a field so it exists before the activity starts, as the
     * activity result API requires.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { documents.trySend(it) }

    override suspend fun main() {
        val uuid = intent.uuid
        val design = FilesDesign(this)

        setContentDesign(design)

        val profile = withProfile { queryByUUID(uuid) } ?: return finish()
        val dir = profileDir(uuid, profile.pending)
        // Only a file profile's pending configuration can be replaced; a URL profile's is fetched.
        val editable = profile.pending && profile.type == Profile.Type.File
        val files = {
            // The configuration is listed even before it exists, so that it can be imported.
            (dir.listFiles().orEmpty().toList() + java.io.File(dir, "config.yaml")).distinct().sortedBy { it.name }
                .map { File(it.name, it.length(), it.lastModified(), it.isDirectory) }
        }

        design.patchFiles(files(), editable)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        is FilesDesign.Request.Import -> {
                            picker.launch("*/*")
                            // A cancelled pick sends null, which ends this request without copying
                            // anything.
                            val uri = documents.receive() ?: return@onReceive
                            val target = java.io.File(dir, it.file.name)
                            withContext(Dispatchers.IO) {
                                // mkdirs lets the copy work when the directory doesn't exist yet.
                                // outputStream truncates any existing file of the same name before
                                // writing.
                                dir.mkdirs()
                                contentResolver.openInputStream(uri)!!.use { input ->
                                    target.outputStream().use { output -> input.copyTo(output) }
                                }
                            }
                            design.patchFiles(files(), editable)
                        }
                    }
                }
            }
        }
    }
}
