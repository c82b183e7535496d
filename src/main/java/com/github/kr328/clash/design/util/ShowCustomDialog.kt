/*
 * Fills the custom_dialog layout with a title, a message and two button labels, wraps it in an
 * AlertDialog and shows it. Each button's listener dismisses that dialog before running the
 * caller's action. Only the cancel button's visibility depends on its text.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.design.databinding.CustomDialogBinding

/** 提示框（custom_dialog）：按钮先关闭对话框再执行动作；取消文字为空时只显示确定按钮。 */
fun showCustomDialog(
    context: Context,
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
) {
    val binding = CustomDialogBinding.inflate(context.layoutInflater)
    // The dialog has to exist before the listeners are attached, because each click closure
    // captures it in order to dismiss it.
    val dialog = AlertDialog.Builder(context).setView(binding.root).create()
    binding.dialogTitle.text = title
    binding.dialogMessage.text = message
    binding.positiveButton.text = positiveButtonText
    binding.positiveButton.setOnClickListener {
        dialog.dismiss()
        positiveAction()
    }
    binding.negativeButton.text = negativeButtonText
    // Only an empty label hides the button; a blank label of spaces keeps it visible.
    binding.negativeButton.visibility = if (negativeButtonText.isEmpty()) View.GONE else View.VISIBLE
    binding.negativeButton.setOnClickListener {
        dialog.dismiss()
        negativeAction()
    }
    dialog.show()
}
