package com.github.kr328.clash

import com.github.kr328.clash.utity.LoadingDialog

/**
 * Hides the loading dialog through its object, needing no dialog instance or context.
 */
private fun hideLoadingDialog() {
    LoadingDialog.hide()
}
