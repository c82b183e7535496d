/*
 * Works like showToast: shows the given text as a long Toast on the login activity.
 */
package com.github.kr328.clash

import android.widget.Toast

fun showToastMessage(activity: LoginActivity, toastText: String) {
    Toast.makeText(activity, toastText, Toast.LENGTH_LONG).show()
}
