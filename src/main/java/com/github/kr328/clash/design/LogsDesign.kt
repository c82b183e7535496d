/*
 * Lists saved log files and turns user actions into requests: tapping a file in the adapter sends
 * OpenFile with that file, while StartLogcat and DeleteAll come from the layout, which reaches
 * this design through binding.self.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.adapter.LogFileAdapter
import com.github.kr328.clash.design.databinding.DesignLogsBinding
import com.github.kr328.clash.design.model.File
import com.github.kr328.clash.design.util.layoutInflater

class LogsDesign(context: Context) : Design<LogsDesign.Request>(context) {
    sealed class Request {
        object StartLogcat : Request()
        object DeleteAll : Request()
        data class OpenFile(val file: File) : Request()
    }

    private val binding = DesignLogsBinding.inflate(context.layoutInflater, null, false)
    private val adapter = LogFileAdapter { request(Request.OpenFile(it)) }

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.recyclerList.adapter = adapter
    }

    fun patchFiles(files: List<File>) {
        adapter.currentTime.update()
        adapter.files = files
        // The whole list is redrawn, since the new file list may differ from the old one anywhere.
        adapter.notifyDataSetChanged()
    }
}
