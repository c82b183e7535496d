/*
 * Shows a long Toast with the text normalizeLoginApiMessage returns for a null message.
 */
package com.github.kr328.clash

import android.widget.Toast

/** 登录失败时用统一话术 Toast（与 normalizeLoginApiMessage 一致） */
fun showLoginErrorToast(activity: LoginActivity) {
    Toast.makeText(activity, activity.normalizeLoginApiMessage(null), Toast.LENGTH_LONG).show()
}
