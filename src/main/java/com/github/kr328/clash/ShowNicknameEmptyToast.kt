/*
 * Warns the user that the nickname is empty.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.ui.ToastDuration

suspend fun showNicknameEmptyToast(activity: ProfileActivity) {
    // Nothing is shown while design is null.
    activity.design?.showToast("昵称不能为空", ToastDuration.Long)
}
