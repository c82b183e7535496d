/*
 * Shows the given text as a long Toast; call it from the main thread.
 */
package com.github.kr328.clash

import android.widget.Toast

/** Toast 提示（长时长） */
fun showToast(activity: LoginActivity, toastText: String) {
    Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show()
}
