/*
 * Lists profiles and turns user actions into requests. Tapping a profile sends Active, and its
 * menu opens a dialog whose layout gets this design, the dialog and the profile. That layout calls
 * the four per-profile request methods, each of which sends its request and then closes the
 * dialog. UpdateAll and Create come from the main layout through binding.self.
 */
package com.github.kr328.clash.design

import android.app.Dialog
import android.content.Context
import android.view.View
import com.github.kr328.clash.design.adapter.ProfileAdapter
import com.github.kr328.clash.design.databinding.DesignProfilesBinding
import com.github.kr328.clash.design.databinding.DialogProfilesMenuBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.showMenuDialog
import com.github.kr328.clash.service.model.Profile

class ProfilesDesign(context: Context) : Design<ProfilesDesign.Request>(context) {
    sealed class Request {
        object UpdateAll : Request()
        object Create : Request()
        data class Active(val profile: Profile) : Request()
        data class Update(val profile: Profile) : Request()
        data class Edit(val profile: Profile) : Request()
        data class Duplicate(val profile: Profile) : Request()
        data class Delete(val profile: Profile) : Request()
    }

    private val binding = DesignProfilesBinding.inflate(context.layoutInflater)
    /**
     * The first callback activates the tapped profile; the second opens that profile's menu.
     */
    private val adapter = ProfileAdapter(context, { request(Request.Active(it)) }, ::showMenu)

    override val root: View
        get() = binding.root

    init {
        binding.self = this
        binding.mainList.recyclerList.adapter = adapter
    }

    fun patchProfiles(profiles: List<Profile>) {
        // The list is replaced whole and redrawn, so any change in the caller's list shows after
        // one call.
        adapter.profiles = profiles
        adapter.notifyDataSetChanged()
    }

    fun updateElapsed() {
        adapter.currentTime.update()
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

    private fun showMenu(profile: Profile) {
        // A fresh menu binding is inflated for every opening, so the values set below belong to
        // this profile only.
        val menu = DialogProfilesMenuBinding.inflate(context.layoutInflater)
        context.showMenuDialog(menu.root) {
            // master gives the layout this design's request methods, self is the block's argument
            // and profile is the chosen item, the values the layout passes back to those methods.
            menu.master = this
            menu.self = it
            menu.profile = profile
        }
    }
}
