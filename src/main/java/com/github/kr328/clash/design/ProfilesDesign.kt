package com.github.kr328.clash.design

import android.app.Dialog
import android.content.Context
import com.github.kr328.clash.service.model.Profile

abstract class ProfilesDesign(context: Context) : Design<ProfilesDesign.Request>(context) {
    sealed class Request {
        object UpdateAll : Request()
        object Create : Request()
        data class Update(val profile: Profile) : Request()
        data class Edit(val profile: Profile) : Request()
        data class Duplicate(val profile: Profile) : Request()
        data class Delete(val profile: Profile) : Request()
    }

    fun requestUpdateAll() {
        request(Request.UpdateAll)
    }

    fun requestCreate() {
        request(Request.Create)
    }

    // The four below come from a profile's menu dialog, which closes once an action is chosen.
    fun requestUpdate(dialog: Dialog, profile: Profile) {
        request(Request.Update(profile))
        dialog.dismiss()
    }

    fun requestEdit(dialog: Dialog, profile: Profile) {
        request(Request.Edit(profile))
        dialog.dismiss()
    }

    fun requestDuplicate(dialog: Dialog, profile: Profile) {
        request(Request.Duplicate(profile))
        dialog.dismiss()
    }

    fun requestDelete(dialog: Dialog, profile: Profile) {
        request(Request.Delete(profile))
        dialog.dismiss()
    }
}
