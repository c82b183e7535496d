/*
 * Edits a profile's properties: the layout shows the profile through binding.self and sends a
 * request for each field, for file browsing and for committing. Two suspend helpers serve the
 * caller: requestText asks for a string, and withProcessing shows fetch progress while work runs.
 * Both tie a dialog's lifetime to the calling coroutine, so the dialog closes when that coroutine
 * ends or is cancelled.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.databinding.DesignPropertiesBinding
import com.github.kr328.clash.design.databinding.DialogFetchStatusBinding
import com.github.kr328.clash.design.databinding.DialogTextFieldBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.service.model.Profile
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PropertiesDesign(context: Context) : Design<PropertiesDesign.Request>(context) {
    enum class Request {
        InputName, InputUrl, InputInterval, BrowseFiles, Commit
    }

    private val binding = DesignPropertiesBinding.inflate(context.layoutInflater)

    override val root: View
        get() = binding.root

    /** The profile as edited so far; the fields show it. */
    var profile: Profile
        get() = binding.profile!!
        set(value) {
            binding.profile = value
        }

    init {
        binding.self = this
    }

    /** Runs [block] behind the fetch status dialog, which shows each step [block] reports. */
    suspend fun withProcessing(block: suspend (suspend (FetchStatus) -> Unit) -> Unit) {
        val status = DialogFetchStatusBinding.inflate(context.layoutInflater)
        // Not cancellable, so the user cannot close it while block runs.
        val dialog = AlertDialog.Builder(context).setView(status.root).setCancelable(false).show()
        // processing is true only while block runs.
        binding.processing = true
        try {
            // Each status that block reports replaces the one the dialog shows.
            block { status.state = it }
        } finally {
            // Runs on return, exception or cancellation, so processing goes back to false and the
            // dialog closes in every case.
            binding.processing = false
            dialog.dismiss()
        }
    }

    /** Asks for a text with [title], starting from [initial]; null when the dialog is cancelled. */
    suspend fun requestText(title: String, initial: String): String? = suspendCancellableCoroutine { cont ->
        val field = DialogTextFieldBinding.inflate(context.layoutInflater)
        field.textField.setText(initial)
        // The continuation resumes only once: OK resumes with the text, or an empty string if
        // there is none, and the dismiss that follows finds it inactive; only Cancel, back or an
        // outside tap reach the dismiss listener while it is active and resume with null.
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(field.root)
            .setPositiveButton("确定") { _, _ -> cont.resume(field.textField.text?.toString().orEmpty()) }
            .setNegativeButton("取消", null)
            .setOnDismissListener { if (cont.isActive) cont.resume(null) }
            .show()
        // Cancelling the coroutine closes the dialog; the dismiss listener then finds the
        // continuation inactive and does nothing.
        cont.invokeOnCancellation { dialog.dismiss() }
    }

    fun inputName() {
        request(Request.InputName)
    }

    fun inputUrl() {
        request(Request.InputUrl)
    }

    fun inputInterval() {
        request(Request.InputInterval)
    }

    fun requestBrowseFiles() {
        request(Request.BrowseFiles)
    }

    fun requestCommit() {
        request(Request.Commit)
    }
}
