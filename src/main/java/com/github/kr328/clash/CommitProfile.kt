/*
 * Commits an already created profile and hands each fetch callback value to the activity. If
 * commit fails with an Exception, it logs the error and shows a toast instead of rethrowing; the
 * loading dialog is hidden afterwards on both paths.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.utity.LoadingDialog
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun IProfileManager.commitProfile(
    uuid: UUID,
    design: MainDesign,
    scope: CoroutineScope,
    activity: MainActivity,
    updateStatus: suspend (FetchStatus) -> Unit
) {
    try {
        // Each callback value is handled in a new coroutine on scope, first by onProfileFetched
        // and then by FetchStatusHandler, so the callback returns without waiting.
        commit(uuid) { scope.launch { activity.onProfileFetched(uuid, updateStatus, it); FetchStatusHandler(activity)(it) } }
    } catch (e: Exception) {
        LoadingDialog.hide()
        val errorLog = "[首次登录-错误] commit异常: ${e.message}"
        println(errorLog)
        System.out.println(errorLog)
        e.printStackTrace()
        design.showExceptionToast("初始化节点数据失败，请检查网络重试")
    }
    coroutineScope {
        LoadingDialog.hide()
    }
}
