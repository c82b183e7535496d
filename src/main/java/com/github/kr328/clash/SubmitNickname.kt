/*
 * Passes the nickname straight to ProfileActivity.updateNickname without any validation.
 */
package com.github.kr328.clash

suspend fun submitNickname(activity: ProfileActivity, nickname: String) {
    activity.updateNickname(nickname)
}
