package com.github.kr328.clash

import android.content.Intent

/**
 * 登录成功后跳转主界面：携带会话标记并清栈
 */
fun startMainAfterLogin(activity: LoginActivity) {
    // MainActivity named by class name: it joins the build with the main screen.
    val mainIntent = Intent().setClassName(activity, "com.github.kr328.clash.MainActivity").apply {
        putExtra("extra_allow_login_session", true)
        // Clearing the task drops LoginActivity, so Back cannot return to the login screen.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    activity.startActivity(mainIntent)
    activity.finish()
}
