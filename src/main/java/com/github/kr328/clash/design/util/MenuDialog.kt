/*
 * Builds an AlertDialog whose whole content is the supplied view, and shows it only after the
 * caller's callback has stored the dialog.
 */
package com.github.kr328.clash.design.util

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Shows [content] as a menu; [bind] hands the dialog to the menu first, so that an item can close it. */
fun Context.showMenuDialog(content: View, bind: (Dialog) -> Unit) {
    val dialog = AlertDialog.Builder(this).setView(content).create()
    bind(dialog)
    dialog.show()
}
