/*
 * Lists files and offers a per-file menu that can import one. patchFiles replaces the adapter's
 * data and redraws it. A tap calls showMenu, whose dialog binding gets this design as master, the
 * dialog as self and the file, so the menu can call requestImport.
 */
package com.github.kr328.clash.design

import android.app.Dialog
import android.content.Context
import android.view.View
import com.github.kr328.clash.design.adapter.FileAdapter
import com.github.kr328.clash.design.databinding.DesignFilesBinding
import com.github.kr328.clash.design.databinding.DialogFilesMenuBinding
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.showMenuDialog

class FilesDesign(context: Context) : Design<FilesDesign.Request>(context) {
    sealed class Request {
        data class Import(val file: File) : Request()
    }

    private val binding = DesignFilesBinding.inflate(context.layoutInflater)
    private val adapter = FileAdapter(context, ::showMenu)

    override val root: View
        get() = binding.root

    init {
        binding.mainList.recyclerList.adapter = adapter
    }

    /** Shows [files]; their menu is offered only when [configurationEditable]. */
    fun patchFiles(files: List<File>, configurationEditable: Boolean) {
        adapter.files = files
        adapter.editable = configurationEditable
        adapter.currentTime.update()
        // Every row is redrawn, since the list, editability and time reference may all have
        // changed.
        adapter.notifyDataSetChanged()
    }

    fun requestImport(dialog: Dialog, file: File) {
        // Queues Import for the activity, then closes the menu it came from.
        request(Request.Import(file))
        dialog.dismiss()
    }

    private fun showMenu(file: File) {
        val menu = DialogFilesMenuBinding.inflate(context.layoutInflater)
        context.showMenuDialog(menu.root) {
            menu.master = this
            menu.self = it
            menu.file = file
        }
    }
}
