/*
 * Opens MainActivity with extra_allow_login_session set and clears the task so Back cannot return
 * to login. The login activity is then finished.
 */
package com.github.kr328.clash

import android.content.Intent

/**
 * 登录成功后跳转主界面：携带会话标记并清栈
 */
fun startMainAfterLogin(activity: LoginActivity) {
    val mainIntent = Intent(activity, MainActivity::class.java).apply {
        putExtra("extra_allow_login_session", true)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    activity.startActivity(mainIntent)
    activity.finish()
}
