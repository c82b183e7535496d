/*
 * Dismisses the loading indicator through LoadingDialog.hide, which takes no Activity reference.
 */
package com.github.kr328.clash

import com.github.kr328.clash.utity.LoadingDialog

/** 隐藏加载对话框 */
fun hideLoadingDialog() {
    LoadingDialog.hide()
}
