/*
 * Keeps the routing of user-centre requests outside the activity. Each request calls one
 * ProfileActivity method, and that method does the work.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.ProfileDesign

/**
 * Dispatches a user-centre request to the screen action it names.
 */
fun handleRequest(activity: ProfileActivity, request: ProfileDesign.Request) {
    when (request) {
        ProfileDesign.Request.OpenTelegram -> activity.openTelegramUrl()
        ProfileDesign.Request.CheckUpdate -> activity.checkAppUpdateManually()
        ProfileDesign.Request.EditNickname -> activity.showNicknameEditor()
        ProfileDesign.Request.PickAvatar -> activity.showAvatarPicker()
    }
}
